/*
 * Drives the game without a window: keys reach the InputHandler as release events, and frames are
 * stepped by calling root.update with a fixed time. Results are read back by reflection, from
 * UIManager's text fields and from the players InputHandler holds, which GameManager's constructor
 * and restartGame set through placePlayers. JUnit makes a new test instance for each method, so
 * each test starts from its own scene.
 */
package Pelvoza;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The game as Game joins it: a UIManager, the GameManager with its players and the InputHandler.
 */
public class GameManagerTest
{
	private static final double[] WHITE = {1, 1, 1, 1};
	/**
	 * A root of its own keeps these scenes apart from the static GameObject.ROOT.
	 */
	private GameObject root = new GameObject(null);
	/**
	 * Built with nulls; GameManager's constructor then hands it the manager and both players.
	 */
	private InputHandler input = new InputHandler(null, null, null);
	private UIManager ui;
	private GameManager manager;
	
	@BeforeEach
	public void buildScene()
	{
		// UIManager's text renderers need a current GL context
		OffscreenGL.current();
		ui = new UIManager(root, new JFrame());
		// The manager puts its players at (-3, 0) and (3, 0), the starts the tests compare
		// against.
		manager = new GameManager(root, ui, input, WHITE, WHITE);
	}
	
	/**
	 * getDeclaredField sees only fields declared on the object's own class, not inherited ones;
	 * any reflective failure becomes an AssertionError, so the test fails at this call.
	 */
	private static Object field(Object object, String name)
	{
		try
		{
			var field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
	
	/**
	 * Sends only a key release from a throwaway Canvas, so these tests rely on InputHandler acting
	 * on releases.
	 */
	private void tap(int keyCode)
	{
		input.keyReleased(new KeyEvent(new Canvas(), KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}
	
	/**
	 * Read afresh each time, since a restart gives InputHandler new players.
	 */
	private PlayerObject player(String name)
	{
		return (PlayerObject) field(input, name);
	}
	
	@Test
	public void aKeyStartsAnIdleGameAndMovesItsPlayer()
	{
		assertFalse(manager.gameActive());
		assertEquals("Quickly tap WASD or IJKL to move", field(ui, "mainText"));
		
		// Key, player, x and y of the thrust
		Object[][] keys = {{KeyEvent.VK_W, "playerOne", 0, 1}, {KeyEvent.VK_A, "playerOne", -1, 0},
			{KeyEvent.VK_S, "playerOne", 0, -1}, {KeyEvent.VK_D, "playerOne", 1, 0}, {KeyEvent.VK_I, "playerTwo", 0, 1},
			{KeyEvent.VK_J, "playerTwo", -1, 0}, {KeyEvent.VK_K, "playerTwo", 0, -1}, {KeyEvent.VK_L, "playerTwo", 1, 0}};
		// Space first puts fresh players at their starts, so each key's move is measured from
		// there.
		for (Object[] key : keys)
		{
			tap(KeyEvent.VK_SPACE);
			tap((Integer) key[0]);
			assertTrue(manager.gameActive());
			assertEquals("", field(ui, "mainText"));
			root.update(.1);
			
			double[] start = key[1].equals("playerOne") ? new double[] {-3, 0} : new double[] {3, 0};
			// A key's thrust of 1 moves its player .15 in the .1 s frame, as SceneTest's player
			// test also finds, so W takes player one from (-3, 0) to (-3, .15).
			double[] moved = {start[0] + .15 * (Integer) key[2], start[1] + .15 * (Integer) key[3]};
			assertArrayEquals(moved, player((String) key[1]).getPosition(), 1e-9);
			// The other player stays at its start, the mirror of this one's x.
			assertArrayEquals(new double[] {-start[0], 0}, player(key[1].equals("playerOne") ? "playerTwo" : "playerOne").getPosition(), 1e-9);
		}
	}
	
	@Test
	public void spaceRestartsWithNewPlayersAtRestAndNoScore()
	{
		// Half a unit apart the players touch, and D both starts the idle game and lets the next
		// frame score the touch.
		PlayerObject one = player("playerOne");
		one.setPosition(0, 0);
		player("playerTwo").setPosition(.5, 0);
		tap(KeyEvent.VK_D);
		root.update(.1);
		assertEquals("Current score: 1", field(ui, "scoreText"));
		
		tap(KeyEvent.VK_SPACE);
		// Taken after the restart: the old player was destroyed, so root.update no longer reaches
		// it and its position stays put.
		double[] left = one.getPosition();
		root.update(.1);
		
		// The old player has left the scene: it no longer moves
		assertArrayEquals(left, one.getPosition());
		assertNotSame(one, player("playerOne"));
		assertArrayEquals(new double[] {-3, 0}, player("playerOne").getPosition());
		assertArrayEquals(new double[] {3, 0}, player("playerTwo").getPosition());
		assertEquals("Current score: 0", field(ui, "scoreText"));
	}
	
	@Test
	public void aTouchScoresOnceWhileActiveAndPushesThePlayersApart()
	{
		PlayerObject one = player("playerOne");
		PlayerObject two = player("playerTwo");
		one.setPosition(0, 0);
		two.setPosition(0, .5);
		// While inactive the touch does not score, but the manager still records the players as
		// touching.
		root.update(.01);
		assertEquals("Current score: 0", field(ui, "scoreText"));
		
		manager.startGame();
		// Parting them for one frame clears that record; without this frame the next touch would
		// not count as new and the score would stay 0.
		two.setPosition(0, 2);
		root.update(.01);
		two.setPosition(0, .5);
		root.update(.01);
		// A second frame of the same touch adds nothing, so the score is 1.
		root.update(.01);
		assertEquals("Current score: 1", field(ui, "scoreText"));
		
		// Pushed along the line between the centres, one down and the other up
		assertEquals(0, one.getPosition()[0], 1e-9);
		assertTrue(one.getPosition()[1] < 0);
		assertTrue(two.getPosition()[1] > .5);
	}
}
