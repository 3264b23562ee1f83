package Pelvoza;

/**
 * Holds the game's state and rules: the two players, the score, and whether the game is under
 * way. Its players are its children, so they update before it checks them for a touch.
 */
public class GameManager extends GameObject
{
	private UIManager myUI;
	private InputHandler myInput;
	private PlayerObject myPlayerOne;
	private PlayerObject myPlayerTwo;
	private double[] myPlayerOneColour;
	private double[] myPlayerTwoColour;
	private volatile boolean myActive = false;
	private int myScore = 0;
	private boolean myTouching = false;
	
	// Cached variables
	private static final double[] PLAYER_ONE_START = {-3, 0};
	private static final double[] PLAYER_TWO_START = {3, 0};
	private static final double PUSH_SPEED = 2;	// Speed each player is given away from the other on a touch
	
	// -- Constructors -- //
	public GameManager(GameObject parent, UIManager ui, InputHandler input, double[] playerOneColour, double[] playerTwoColour)
	{
		super(parent);
		myUI = ui;
		myInput = input;
		myPlayerOneColour = playerOneColour;
		myPlayerTwoColour = playerTwoColour;
		myInput.setManager(this);
		placePlayers();
	}
	
	// -- Game state -- //
	public boolean gameActive()
	{
		return myActive;
	}
	
	public void startGame()
	{
		myActive = true;
		myUI.clearMainMessageText();
	}
	
	/**
	 * Puts new players at rest at the start positions and the score back to 0. Synchronised
	 * with update, which runs on the animator's thread.
	 */
	public synchronized void restartGame()
	{
		myPlayerOne.destroy();
		myPlayerTwo.destroy();
		placePlayers();
		myScore = 0;
		myTouching = false;
		myUI.setScoreText(myScore);
	}
	
	private void placePlayers()
	{
		myPlayerOne = new PlayerObject(this, myPlayerOneColour);
		myPlayerTwo = new PlayerObject(this, myPlayerTwoColour);
		myPlayerOne.setPosition(PLAYER_ONE_START[0], PLAYER_ONE_START[1]);
		myPlayerTwo.setPosition(PLAYER_TWO_START[0], PLAYER_TWO_START[1]);
		myInput.setPlayerOne(myPlayerOne);
		myInput.setPlayerTwo(myPlayerTwo);
	}
	
	// -- Update -- //
	/**
	 * A touch (centres closer than two radii) scores once, however many frames it lasts, and
	 * pushes the players apart along the line between their centres.
	 */
	@Override
	public synchronized void update(double dt)
	{
		super.update(dt);
		
		double[] one = myPlayerOne.getPosition();
		double[] two = myPlayerTwo.getPosition();
		double[] apart = {two[0] - one[0], two[1] - one[1]};
		double distance = MathUtil.euclideanNorm(apart);
		boolean touching = distance < 2 * PlayerObject.RADIUS;
		
		if (myActive && touching && !myTouching)
		{
			myUI.setScoreText(++myScore);
			double pushX = apart[0] / distance * PUSH_SPEED;
			double pushY = apart[1] / distance * PUSH_SPEED;
			myPlayerOne.accelerate(-pushX, -pushY);
			myPlayerTwo.accelerate(pushX, pushY);
		}
		
		myTouching = touching;
	}
}
