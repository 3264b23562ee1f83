/*
 * Checks drawing, hit-testing and movement of the scene classes. Drawing tests pass a TraceGL2
 * recorder, which forwards each call to the offscreen context and prints it to a byte buffer;
 * calls and vertices then parse that text into call names or coordinates to compare. The other
 * tests call pointInside, setPoints and update directly, on objects with no parent or under an
 * offset parent.
 */
package Pelvoza;

import static org.junit.jupiter.api.Assertions.*;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.TraceGL2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class SceneTest
{
	private static final double[] WHITE = {1, 1, 1, 1};
	private ByteArrayOutputStream trace = new ByteArrayOutputStream();
	/**
	 * OffscreenGL.current must have made a context current before TraceGL2 wraps it; each test
	 * instance gets a fresh buffer, so a trace holds only that test's calls.
	 */
	private GL2 recorder = new TraceGL2(OffscreenGL.current(), new PrintStream(trace, true));
	
	// The traced calls but colours and vertices, as "glBegin(0x9)"
	private List<String> calls()
	{
		// Removes any word in angle brackets with the space after it, and drops colour and vertex
		// calls, so the sequence checks stay apart from colours and point counts.
		return trace.toString().lines().map(String::trim).map(line -> line.replaceAll("<\\w+> ", ""))
			.filter(line -> !line.startsWith("glColor4d") && !line.startsWith("glVertex2d")).toList();
	}
	
	private List<double[]> vertices()
	{
		// substring(10) skips the ten letters of glVertex2d; keeping only digits, dots, commas and
		// minus signs leaves a comma list such as 1.0,0.0 to split into {1.0, 0.0}.
		return trace.toString().lines().map(String::trim).filter(line -> line.startsWith("glVertex2d"))
			.map(line -> Arrays.stream(line.substring(10).replaceAll("[^0-9.,-]", "").split(",")).mapToDouble(Double::parseDouble).toArray()).toList();
	}
	
	/**
	 * Pairs a flat list of coordinates into points; an odd count throws on the last index.
	 */
	private static List<double[]> points(double... coordinates)
	{
		List<double[]> points = new ArrayList<double[]>();
		for (int i = 0; i < coordinates.length; i += 2)
			points.add(new double[] {coordinates[i], coordinates[i + 1]});
		return points;
	}
	
	@Test
	public void treeDrawPlacesChildAtParentThenFillsAndOutlines()
	{
		GameObject parent = new GameObject(null);
		parent.setPosition(2, 3);
		new PolygonalGameObject(parent, points(0, 0, 1, 0, 0, 1), WHITE, WHITE);
		
		parent.draw(recorder);
		
		// GL_FRONT_AND_BACK is 0x408, GL_FILL 0x1B02, GL_LINE 0x1B01 and GL_POLYGON 0x9
		String fill = "glPolygonMode(0x408, 0x1B02)";
		// The parent translates by (2, 3) and the child by its own (0, 0) inside it; the child
		// fills, outlines with the same polygon, then puts the mode back to fill before both
		// matrices pop.
		assertEquals(List.of("glPushMatrix()", "glTranslated(2.0, 3.0, 0.0)", "glPushMatrix()", "glTranslated(0.0, 0.0, 0.0)",
			fill, "glBegin(0x9)", "glEnd()", "glPolygonMode(0x408, 0x1B01)", "glBegin(0x9)", "glEnd()", fill,
			"glPopMatrix()", "glPopMatrix()"), calls());
		// Three points, sent once for the fill and once for the outline.
		assertEquals(6, vertices().size());
	}
	
	@Test
	public void hitTestsGoThroughTheParentsOffset()
	{
		GameObject parent = new GameObject(null);
		parent.setPosition(10, 0);
		PolygonalGameObject square = new PolygonalGameObject(parent, points(0, 0, 1, 0, 1, 1, 0, 1), WHITE, null);
		// The parent's (10, 0) is taken off first: (10.5, 0.5) is (0.5, 0.5) in the square, while
		// the unshifted (0.5, 0.5) is (-9.5, 0.5), outside.
		assertTrue(square.pointInside(new double[] {10.5, 0.5}));
		assertFalse(square.pointInside(new double[] {10.5, -1}));
		assertFalse(square.pointInside(new double[] {0.5, 0.5}));
		
		CircularGameObject circle = new CircularGameObject(parent, 1, WHITE, null);
		// Radius 1: (0.6, 0.6) lies about .85 from the centre and (0.8, 0.8) about 1.13, either
		// side of the 32-sided polygon's edges, which stay at least cos(π/32), about .995, from
		// it.
		assertTrue(circle.pointInside(new double[] {10.6, 0.6}));
		assertFalse(circle.pointInside(new double[] {10.8, 0.8}));
		
		LineGameObject diagonal = new LineGameObject(parent, 0, 0, 2, 2, WHITE);
		// Along (0, 0) to (2, 2), local (1, 1.00005) is off the line by .00005 yet counts as on
		// it; (3, 3) lies on the line past its end, so hits stop at the segment.
		assertTrue(diagonal.pointInside(new double[] {11, 1.00005}));
		assertFalse(diagonal.pointInside(new double[] {11, 1.5}));
		assertFalse(diagonal.pointInside(new double[] {13, 3}));
		
		LineGameObject vertical = new LineGameObject(parent, 1, 0, 1, 2, WHITE);
		// A vertical segment, where x stays 1: (1, 1) is on it and (1.5, 1) is half a unit off.
		assertTrue(vertical.pointInside(new double[] {11, 1}));
		assertFalse(vertical.pointInside(new double[] {11.5, 1}));
	}
	
	@Test
	public void lineKeepsItsPointsForAListThatIsNotTwoPoints()
	{
		LineGameObject line = new LineGameObject(null, WHITE);
		line.setPoints(points(0, 0, 1, 1, 2, 2));
		line.setPoints(List.of(new double[] {0, 0}, new double[] {1, 1, 1}));
		// Neither the three-point list nor the pair with a three-coordinate point replaced the
		// points from construction, whose second point is (1, 0).
		assertArrayEquals(new double[] {1, 0}, line.getPoints().get(1));
		
		line.setPoints(points(0, 0, 3, 4));
		assertArrayEquals(new double[] {3, 4}, line.getPoints().get(1));
	}
	
	@Test
	public void springZigzagsAlongTheAxis()
	{
		new SpringGameObject(null, 2, WHITE).draw(recorder);
		List<double[]> vertices = vertices();
		
		// Ten points give nine segments of two vertices each
		assertEquals(18, vertices.size());
		// A spring of length 2 runs from (-1, 0) to (1, 0) about its origin.
		assertArrayEquals(new double[] {-1, 0}, vertices.get(0), 1e-9);
		assertArrayEquals(new double[] {1, 0}, vertices.get(17), 1e-9);
		for (int i = 1; i < 17; i += 2)
		{
			// Each segment ends where the next begins, and those inner points alternate .15 above
			// and below the axis, starting above.
			assertArrayEquals(vertices.get(i), vertices.get(i + 1));
			assertEquals(i % 4 == 1 ? .15 : -.15, vertices.get(i)[1], 1e-9);
		}
	}
	
	@Test
	public void playerThrustIsOneFrameNormalisedAndSlowedByFriction()
	{
		PlayerObject player = new PlayerObject(null, WHITE);
		player.horizontalInput(1);
		player.update(.1);
		// A thrust of 1 gives a speed of 1.5, moving .15 over .1 s.
		assertEquals(.15, player.getPosition()[0], 1e-9);
		
		// No key: the speed of 1.5 loses .25 * dt
		player.update(.1);
		// 1.5 less .025 is 1.475, and over .1 s that adds .1475; the first frame's input does not
		// carry over.
		assertEquals(.15 + .1475, player.getPosition()[0], 1e-9);
		
		PlayerObject diagonal = new PlayerObject(null, WHITE);
		diagonal.horizontalInput(1);
		diagonal.verticalInput(1);
		diagonal.update(.1);
		// Both axes at once still move .15 in all, split equally at about .106 each, so the thrust
		// is normalised.
		assertEquals(.15, MathUtil.euclideanNorm(diagonal.getPosition()), 1e-9);
		assertEquals(diagonal.getPosition()[0], diagonal.getPosition()[1], 1e-9);
	}
}
