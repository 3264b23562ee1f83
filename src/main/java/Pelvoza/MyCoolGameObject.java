/*
 * Assembles a spring with a wheel at each end as its children, and adds no behaviour of its own,
 * since update only defers to GameObject.
 */
package Pelvoza;

public class MyCoolGameObject extends GameObject
{
	// Child GameObjects
	private WheelGameObject myLeftWheel;
	private WheelGameObject myRightWheel;
	private SpringGameObject mySpring;
	
	// Cached variables
	private static final double NEUTRAL_DISTANCE = .5;
	
	// Defaults
	private static final double[] DEFAULT_LEFT_COL = {0.26, 0.89, 0.96, 1};
	private static final double[] DEFAULT_RIGHT_COL = {0.96, 0.26, 0.55, 1};
	private static final double[] DEFAULT_SPRING_COL = {1, 1, 1, 1};
	
	// -- Constructors -- //
	public MyCoolGameObject()
	{
		this(ROOT, DEFAULT_LEFT_COL, DEFAULT_RIGHT_COL, DEFAULT_SPRING_COL);
	}
	
	public MyCoolGameObject(GameObject parent, double[] leftWheelColour, double[] rightWheelColour, double[] springColour)
	{
		super(parent);
		// The length .5 * 4 = 2 spans x from -1 to 1 about this origin, matching the wheel
		// positions set below, so each 0.3-radius wheel centres on one end of the spring.
		mySpring = new SpringGameObject(this, NEUTRAL_DISTANCE * 4, springColour);
		myLeftWheel = new WheelGameObject(this, 0.3, leftWheelColour, null);
		myRightWheel = new WheelGameObject(this, 0.3, rightWheelColour, null);
		myLeftWheel.setPosition(-1, 0);
		myRightWheel.setPosition(1, 0);
	}
	
	@Override
	public void update(double dt)
	{
		super.update(dt);
	}
}
