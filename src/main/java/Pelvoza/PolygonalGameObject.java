package Pelvoza;

import com.jogamp.opengl.GL2;

import java.util.List;

/**
 * Points are in local coordinates. A null fill or line colour skips that pass.
 */
public class PolygonalGameObject extends GameObject
{
	private List<double[]> myPoints;
	private double[] myFillColour;
	private double[] myLineColour;
	
	public PolygonalGameObject(GameObject parent, List<double[]> points, double[] fillColour, double[] lineColour)
	{
		super(parent);
		// The list is stored as given, so later changes to it by the caller change the shape.
		myPoints = points;
		myFillColour = fillColour;
		myLineColour = lineColour;
	}

	public List<double[]> getPoints()
	{
		return myPoints;
	}

	public void setPoints(List<double[]> points)
	{
		this.myPoints = points;
	}

	public double[] getFillColour()
	{
		return myFillColour;
	}

	public void setFillColour(double[] fillColour)
	{
		this.myFillColour = fillColour;
	}

	public double[] getLineColour()
	{
		return myLineColour;
	}

	public void setLineColour(double[] lineColour)
	{
		this.myLineColour = lineColour;
	}

	@Override
	public void drawSelf(GL2 gl)
	{
		double[] colour;
		
		if ((colour = getFillColour()) != null)
		{
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
			gl.glColor4d(colour[0], colour[1], colour[2],  colour[3]);
			gl.glBegin(GL2.GL_POLYGON);
			{
				for (double[] point : getPoints())
					gl.glVertex2d(point[0], point[1]);
			}		
			gl.glEnd();
		}
		
		if ((colour = getLineColour()) != null)
		{
			// GL_POLYGON in line mode closes the outline back to the first point. The mode is
			// reset to fill afterwards for later objects.
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_LINE);
			gl.glColor4d(colour[0], colour[1], colour[2],  colour[3]);
			gl.glBegin(GL2.GL_POLYGON);
			{
				for (double[] point : getPoints())
					gl.glVertex2d(point[0], point[1]);
			}		
			gl.glEnd();
			gl.glPolygonMode(GL2.GL_FRONT_AND_BACK, GL2.GL_FILL);
		}
		
		return;
	}
	
	@Override
	public boolean pointInside(double[] globalPoint)
	{
		// Keeps track of whether the ray we're using to test crosses the polygon at an odd or even number of (distinct) locations
		boolean seemsInside = false;
		// Example: square (0,0),(1,0),(1,1),(0,1) with p=(0.5,0.5). The bottom side crosses at
		// y=0, below p, so no flip. The top side crosses at y=1 and flips to true. The vertical
		// sides are skipped, so the result is inside.
		double[] p = transformToLocal2D(globalPoint);
		
		// Line intersection test; project a ray upward from the point and check for intersections
		for (int i = 0; i < myPoints.size(); i++)
		{
			double[] lPoint = myPoints.get(i);
			// The modulo makes the last side join the last point back to the first.
			double[] rPoint = myPoints.get((i + 1) % myPoints.size());
				
			// If both points on this side of the polygon are on the same side, this ray cannot intersect
			if ((lPoint[0] > p[0]) != (rPoint[0] > p[0]))
			{
				// Find slope, then y-intercept, then y value at which the line represented by polygon side
				// crosses the x location of the input point
				double m = (rPoint[1] - lPoint[1]) / (rPoint[0] - lPoint[0]);
				double b = lPoint[1] - (m * lPoint[0]);
				double yIntercept = m * p[0] + b;
				
				// Using this trick, we count each "corner" as only half of an intersection - hence the if needing one condition
				// to be true that goes away once another is, which creates an "or" in effect
				// This is important because we want *distinct* locations; so hitting an exact corner becomes irrelevant
				//  because it will be counted by the sides before reaching it
				if ((seemsInside && yIntercept > p[1]) ||
					(!seemsInside && yIntercept >= p[1]))
					seemsInside = !seemsInside;
			}
		}
		
		// If there's been an odd number of intersections, we're inside the polygon
		return seemsInside;
	}
}
