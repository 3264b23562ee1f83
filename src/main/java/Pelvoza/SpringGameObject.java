/*
 * Builds a zigzag out of LineGameObject children, kept in a list that setMyLines can rebuild; the
 * fill colour is set across every line and read back from the first one.
 */
package Pelvoza;

import com.jogamp.opengl.GL2;

import java.util.ArrayList;
import java.util.List;

/**
 * This object draws a zigzag spring <b>on the x axis</b>, centred on its origin, made of line segments.
 * @see LineGameObject
 */
public class SpringGameObject extends GameObject
{
	private List<LineGameObject> myLines;
	double myStartLength;
	
	// Cached variables
	private static final int SPRING_POINT_COUNT = 10;
	private static final double DEFAULT_SPRING_LENGTH = 2;
	private static final double DEFAULT_SPRING_HEIGHT = .3;
	private static final float DEFAULT_SPRING_THICKNESS = 2f;
	
	public SpringGameObject(GameObject parent, double[] springColour)
	{
		this(parent, DEFAULT_SPRING_LENGTH, springColour);
	}
	
	public SpringGameObject(GameObject parent, double length, double[] springColour)
	{
		super(parent);
		myStartLength = length;
		setMyLines(SPRING_POINT_COUNT, length, DEFAULT_SPRING_HEIGHT, springColour);
	}
	
	/**
	 * Segments join points spaced length/(pointCount - 1) apart, starting from (-length/2, 0);
	 * inner points alternate between +height/2 (odd i) and -height/2 (even i), and the last
	 * segment returns to (length/2, 0). With 10 points and length 2, the step is 2/9, the first
	 * segment ends at (-7/9, 0.15), and there are nine segments in all.
	 */
	public void setMyLines(int pointCount, double length, double height, double[] colour)
	{
		myLines = new ArrayList<LineGameObject>(pointCount);
		double segmentLength = length / (pointCount - 1);
		
		double baseX = -length/ 2;
		double baseY = -height / 2;
		
		double prevX = baseX;
		double prevY = 0;
		
		for (int i = 1; i < pointCount - 1; i++)
		{
			double yPos = baseY + (i % 2) * height;
			double xPos = baseX + segmentLength * i;
			myLines.add(new LineGameObject(this, prevX, prevY, xPos, yPos, colour));
			
			prevX = xPos;
			prevY = yPos;
		}
		
		// Ensures we end on the x axis
		myLines.add(new LineGameObject(this, prevX, prevY, baseX + length, 0, colour));
	}
	
	public void setFillColour(double[] colour)
	{
		for (LineGameObject line : myLines)
			line.setFillColour(colour);
	}
	
	public double[] getFillColour()
	{
		// The list always holds at least the closing segment, so index 0 exists.
		return myLines.get(0).getFillColour();
	}
	
	@Override
	public void drawSelf(GL2 gl)
	{
		super.drawSelf(gl);
		
		return;
	}
}
