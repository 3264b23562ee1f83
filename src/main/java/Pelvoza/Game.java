package Pelvoza;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.GLProfile;
import com.jogamp.opengl.awt.GLCanvas;
import com.jogamp.opengl.util.FPSAnimator;

import javax.swing.JFrame;

/**
 * The start: a window whose canvas builds the scene on ROOT, then updates and draws it each frame.
 */
public class Game implements GLEventListener
{
	private JFrame myFrame;
	private GLCanvas myCanvas;
	private long myLastTime;
	
	// Cached variables
	private static final double VIEW_HALF_SIZE = 5;	// The view shows at least -5..5 on both axes
	private static final double[] PLAYER_ONE_COL = {0.35, 0.85, 0.35, 1};
	private static final double[] PLAYER_TWO_COL = {0.98, 0.65, 0.15, 1};
	
	public static void main(String[] args)
	{
		new Game();
	}
	
	// -- Constructors -- //
	public Game()
	{
		myCanvas = new GLCanvas(new GLCapabilities(GLProfile.get(GLProfile.GL2)));
		myCanvas.addGLEventListener(this);
		myFrame = new JFrame("Pelvoza");
		myFrame.setSize(800, 600);
		myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		myFrame.add(myCanvas);
		myFrame.setVisible(true);
		myCanvas.requestFocusInWindow();
		new FPSAnimator(myCanvas, 60).start();
	}
	
	// -- GLEventListener implementation -- //
	@Override
	public void init(GLAutoDrawable drawable)
	{
		// UIManager's text renderers need the current GL context, so the scene is built here
		UIManager ui = new UIManager(GameObject.ROOT, myFrame);
		new MyCoolGameObject();
		InputHandler input = new InputHandler(null, null, null);
		new GameManager(GameObject.ROOT, ui, input, PLAYER_ONE_COL, PLAYER_TWO_COL);
		myCanvas.addKeyListener(input);
		myLastTime = System.nanoTime();
	}
	
	@Override
	public void display(GLAutoDrawable drawable)
	{
		long now = System.nanoTime();
		GameObject.ROOT.update((now - myLastTime) / 1e9);
		myLastTime = now;
		
		GL2 gl = drawable.getGL().getGL2();
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL2.GL_COLOR_BUFFER_BIT);
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		GameObject.ROOT.draw(gl);
	}
	
	/**
	 * Widens the longer axis so that circles stay round.
	 */
	@Override
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height)
	{
		double aspect = (double) width / Math.max(height, 1);
		double halfWidth = VIEW_HALF_SIZE * Math.max(aspect, 1);
		double halfHeight = VIEW_HALF_SIZE * Math.max(1 / aspect, 1);
		GL2 gl = drawable.getGL().getGL2();
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrtho(-halfWidth, halfWidth, -halfHeight, halfHeight, -1, 1);
	}
	
	@Override
	public void dispose(GLAutoDrawable drawable)
	{
		return;
	}
}
