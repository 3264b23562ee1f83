package Pelvoza;

/**
 * An object moved by the player's keys: each call sets one axis of thrust.
 */
public interface ControllableObject
{
	public void horizontalInput(double magnitude);
	
	public void verticalInput(double magnitude);
}
