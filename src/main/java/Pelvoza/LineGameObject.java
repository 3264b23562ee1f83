package Pelvoza;

import com.jogamp.opengl.GL2;

import java.util.Arrays;
import java.util.List;

// Note: LineGameObjects <b>only</b> ever consist of exactly 2 points, and setting the points of a LineGameObject with 
// anything other than {{x1, y1}, {x2, y2}} is ignored.
public class LineGameObject extends PolygonalGameObject
{
	public LineGameObject(GameObject parent, double[] lineColour)
	{
		this(parent, 0, 0, 1, 0, lineColour);
	}

	public LineGameObject(GameObject parent, double x1, double y1, double x2, double y2, double[] lineColour)
	{
		// Null points and fill colour: only the line colour is drawn. The two points are then set
		// through the parent setter.
		super(parent, null, null, lineColour);
		double [][] points = {{x1, y1}, {x2, y2}};
		super.setPoints(Arrays.asList(points));
	}
	
	@Override
	public void setPoints(List<double[]> points)
	{
		// A list that isn't exactly two 2-element points is ignored and the previous points are
		// kept.
		if (points.size() != 2)
			return;

		for (double[] point : points)
			if (point.length != 2)
				return;
		
		super.setPoints(points);
	}
	
	@Override
	public void drawSelf(GL2 gl)
	{
		double[] colour;
		
		if ((colour = getLineColour()) != null)
		{
			// Line mode is restored to fill afterwards so later filled polygons aren't drawn as
			// outlines.
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_LINE);
			gl.glColor4d(colour[0], colour[1], colour[2],  colour[3]);
			gl.glBegin(GL2.GL_LINES);
			{
					for (double[] point : getPoints())
						gl.glVertex2d(point[0], point[1]);
			}
			gl.glEnd();
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
		}
		
		return;
	}
	
	/**
	 * Tests within EPSILON of the line's y at p's x, in local units. Example: line (0,0)-(2,2),
	 * p=(1,1.00005): m=1, b=0, y=1, difference 0.00005 < EPSILON gives true.
	 */
	@Override
	public boolean pointInside(double[] globalPoint)
	{
		double EPSILON = .0001;
		double[] p = transformToLocal2D(globalPoint);
		double[] lineP0 = getPoints().get(0);
		double[] lineP1 = getPoints().get(1);
		
		// P is not within the space of the line's endpoints
		if ((lineP0[0] > p[0] && lineP1[0] > p[0]) ||
			(lineP0[0] < p[0] && lineP1[0] < p[0]) ||
			(lineP0[1] > p[1] && lineP1[1] > p[1]) ||
			(lineP0[1] < p[1] && lineP1[1] < p[1]))
		{
			return false;
		}
		
		// The line is vertical
		if (lineP0[0] == lineP1[0])
		{
			if (Math.abs(lineP0[0] - p[0]) < EPSILON)
				return true;
			else
				return false;
		}
		
		// The line is non-vertical
		double m = (lineP1[1] - lineP0[1]) / (lineP1[0] - lineP0[0]);
		double b = lineP0[1] - (m * lineP0[0]);
		double yIntercept = m * p[0] + b;
		
		if (Math.abs(yIntercept - p[1]) < EPSILON)
			return true;
		else
			return false;
	}
}
