/*
 * Turns key releases into game commands: releasing any key first starts the game if the manager
 * reports it inactive, then Space restarts it, W/A/S/D steer the first player and I/J/K/L the
 * second, each key setting one axis to -1 or +1. Key presses and typed keys are ignored.
 */
package Pelvoza;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class InputHandler implements KeyListener
{
	private ControllableObject playerOne;
	private ControllableObject playerTwo;
	private GameManager manager;
	
	// -- Constructors -- //
	public InputHandler(GameManager manager, ControllableObject playerOne, ControllableObject playerTwo)
	{
		this.playerOne = playerOne;
		this.playerTwo = playerTwo;
		this.manager = manager;
	}
	
	// -- Setters -- //
	public void setPlayerOne(ControllableObject playerOne)
	{
		this.playerOne = playerOne;
	}
	
	public void setPlayerTwo(ControllableObject playerTwo)
	{
		this.playerTwo = playerTwo;
	}
	
	public void setManager(GameManager manager)
	{
		this.manager = manager;
	}
	
	// -- Handlers -- //
	@Override
	public void keyPressed(KeyEvent e)
	{
		// Do nothing
	}
	
	@Override
	public void keyReleased(KeyEvent e)
	{
		// The start check runs before the switch, so the key that starts the game is also applied,
		// and keys outside the switch still start it. The manager and both players must be
		// non-null by the time any key is released.
		if (!manager.gameActive())
			manager.startGame();
		
		switch(e.getKeyCode())
		{
			case KeyEvent.VK_SPACE:
				manager.restartGame();
				break;
			case KeyEvent.VK_A:
				playerOne.horizontalInput(-1);
				break;
			case KeyEvent.VK_D:
				playerOne.horizontalInput(1);
				break;
			case KeyEvent.VK_I:
				playerTwo.verticalInput(1);
				break;
			case KeyEvent.VK_J:
				playerTwo.horizontalInput(-1);
				break;
			case KeyEvent.VK_K:
				playerTwo.verticalInput(-1);
				break;
			case KeyEvent.VK_L:
				playerTwo.horizontalInput(1);
				break;
			case KeyEvent.VK_S:
				playerOne.verticalInput(-1);
				break;
			case KeyEvent.VK_W:
				playerOne.verticalInput(1);
				break;
		}
	}
	
	@Override
	public void keyTyped(KeyEvent e)
	{
		// Do nothing
	}
}
