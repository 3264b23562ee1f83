package Pelvoza;

import com.jogamp.opengl.GL2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of the scene tree. Its position is relative to its parent. Children are kept in a
 * copy-on-write list, so a key handler may add or remove objects while a frame walks the tree.
 */
public class GameObject
{
	// The root of the scene; it has no parent
	public static final GameObject ROOT = new GameObject(null);
	
	private GameObject myParent;
	private List<GameObject> myChildren = new CopyOnWriteArrayList<GameObject>();
	private double[] myPosition = {0, 0};
	
	// -- Constructors -- //
	public GameObject(GameObject parent)
	{
		myParent = parent;
		
		if (parent != null)
			parent.myChildren.add(this);
	}
	
	// -- Getters and setters -- //
	public double[] getPosition()
	{
		return myPosition.clone();
	}
	
	public void setPosition(double x, double y)
	{
		myPosition = new double[] {x, y};
	}
	
	// -- Methods -- //
	/**
	 * Takes this object, and so its children, out of the scene.
	 */
	public void destroy()
	{
		if (myParent != null)
			myParent.myChildren.remove(this);
	}
	
	/**
	 * The global point in the coordinates this object's points are given in: less its own
	 * position and those of all its parents.
	 */
	public double[] transformToLocal2D(double[] globalPoint)
	{
		double[] p = {globalPoint[0], globalPoint[1]};
		
		for (GameObject o = this; o != null; o = o.myParent)
		{
			p[0] -= o.myPosition[0];
			p[1] -= o.myPosition[1];
		}
		
		return p;
	}
	
	public boolean pointInside(double[] globalPoint)
	{
		return false;
	}
	
	// -- Update -- //
	public void update(double dt)
	{
		for (GameObject child : myChildren)
			child.update(dt);
	}
	
	// -- Drawing -- //
	/**
	 * Draws this object at its position relative to its parent, then its children over it.
	 */
	public void draw(GL2 gl)
	{
		// setPosition replaces the array, so both coordinates come from the same move
		double[] position = myPosition;
		
		gl.glPushMatrix();
		gl.glTranslated(position[0], position[1], 0);
		drawSelf(gl);
		
		for (GameObject child : myChildren)
			child.draw(gl);
		
		gl.glPopMatrix();
	}
	
	/**
	 * Draws the object itself in local coordinates; nothing by default.
	 */
	public void drawSelf(GL2 gl)
	{
		return;
	}
}
