package Pelvoza;

import java.util.ArrayList;
import java.util.List;

/**
 * A circle about its origin, drawn and hit-tested as a polygon of POINT_COUNT points.
 */
public class CircularGameObject extends PolygonalGameObject
{
	// Cached variables
	private static final int POINT_COUNT = 32;
	
	// -- Constructors -- //
	public CircularGameObject(GameObject parent, double radius, double[] fillColour, double[] lineColour)
	{
		super(parent, circlePoints(radius), fillColour, lineColour);
	}
	
	private static List<double[]> circlePoints(double radius)
	{
		List<double[]> points = new ArrayList<double[]>(POINT_COUNT);
		
		for (int i = 0; i < POINT_COUNT; i++)
		{
			double angle = 2 * Math.PI * i / POINT_COUNT;
			points.add(new double[] {radius * Math.cos(angle), radius * Math.sin(angle)});
		}
		
		return points;
	}
}
