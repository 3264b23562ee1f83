package Pelvoza;

/**
 * One of MyCoolGameObject's wheels: a circle of the given radius about its origin.
 */
public class WheelGameObject extends CircularGameObject
{
	// -- Constructors -- //
	public WheelGameObject(GameObject parent, double radius, double[] fillColour, double[] lineColour)
	{
		super(parent, radius, fillColour, lineColour);
	}
}
