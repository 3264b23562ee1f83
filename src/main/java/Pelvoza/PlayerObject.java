package Pelvoza;

public class PlayerObject extends CircularGameObject implements ControllableObject
{
	// GameObject state
	private double[] myVelocity = {0, 0};
	private double[] myAcceleration = {0, 0};
	
	// Cached variables
	private static final double ACCEL_RATE = 15;
	private static final double NEG_ACCEL_RATE = .25;	// Used for friction; decelerates object when not accelerating
	public static final double RADIUS = .3;
	private static final double[] WHITE = {1, 1, 1, 1};	// Line colour
	
	// -- Constructor -- //
	public PlayerObject(GameObject parent, double[] fillColour)
	{
		super(parent, RADIUS, fillColour, WHITE);
	}
	
	// -- Methods -- //
	public void accelerate(double x, double y)
	{
		// Adds straight to velocity as an instant impulse, not scaled by dt.
		myVelocity[0] += x;
		myVelocity[1] += y;
	}
	
	// -- Update -- //
	@Override
	public void update(double dt)
	{
		super.update(dt);
		
		// Normalising keeps diagonal thrust the same size as single-axis: (1,1) becomes
		// (0.707,0.707), so speed still grows by 15*dt.
		double accelMagnitude = MathUtil.euclideanNorm(myAcceleration);
		
		// If we're accelerating, do so
		if (accelMagnitude != 0)
		{
			myAcceleration[0] /= accelMagnitude;
			myAcceleration[1] /= accelMagnitude;
			myVelocity[0] += myAcceleration[0] * ACCEL_RATE * dt;
			myVelocity[1] += myAcceleration[1] * ACCEL_RATE * dt;
			// Cleared after one update, so each key release gives a single frame of thrust.
			myAcceleration[0] = 0;
			myAcceleration[1] = 0;
		}
		else
		{	
			// If we're not accelerating, we're naturally decelerating due to friction
			myVelocity[0] -= Math.signum(myVelocity[0]) * Math.min(Math.abs(myVelocity[0]), NEG_ACCEL_RATE * dt);
			myVelocity[1] -= Math.signum(myVelocity[1]) * Math.min(Math.abs(myVelocity[1]), NEG_ACCEL_RATE * dt);
		}
		
		// Update position with velocity
		double[] nextPosition = getPosition();
		nextPosition[0] += myVelocity[0] * dt;
		nextPosition[1] += myVelocity[1] * dt;
		setPosition(nextPosition[0], nextPosition[1]);
	}

	// -- ControllableObject implementation -- //
	@Override
	public void horizontalInput(double magnitude)
	{
		myAcceleration[0] = magnitude;
		return;
	}

	@Override
	public void verticalInput(double magnitude)
	{
		myAcceleration[1] = magnitude;
		return;
	}
}
