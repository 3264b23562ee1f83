/*
 * Draws two text overlays with TextRenderer each frame, a status message near the top-left and a
 * score at the bottom-left, using whatever strings the setters last stored.
 */
package Pelvoza;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.util.awt.TextRenderer;

import java.awt.Font;

import javax.swing.JFrame;

public class UIManager extends GameObject
{
	private TextRenderer scoreLabel;
	private TextRenderer mainMessageLabel;
	private JFrame jFrame;
	private String scoreText = "";
	private String mainText = "";
	
	public UIManager(GameObject parent, JFrame jFrame)
	{
		super(parent);
		this.scoreLabel = new TextRenderer(new Font("Verdana", Font.BOLD, 16));
		this.mainMessageLabel = new TextRenderer(new Font("Verdana", Font.BOLD, 20));
		this.jFrame = jFrame;
		setScoreText(0);
		setMainMessageText("Quickly tap WASD or IJKL to move");
	}
	
	@Override
	public void drawSelf(GL2 gl)
	{
		super.drawSelf(gl);
		
		drawMainLabel(gl);
		drawScoreLabel(gl);
	}
	
	private void drawScoreLabel(GL2 gl)
	{
		// The window size is read on every draw, so pixel coordinates, measured from the
		// bottom-left, follow resizes.
		scoreLabel.beginRendering(jFrame.getWidth(), jFrame.getHeight());
		scoreLabel.setColor(1.0f, 0.5f, 1.0f, 1.0f);
		scoreLabel.setSmoothing(true);
		scoreLabel.draw(scoreText, 40, 15);
		scoreLabel.endRendering();
	}
	
	private void drawMainLabel(GL2 gl)
	{
		mainMessageLabel.beginRendering(jFrame.getWidth(), jFrame.getHeight());
		mainMessageLabel.setColor(1.0f, 0.5f, 1.0f, 1.0f);
		mainMessageLabel.setSmoothing(true);
		// Placed 35 pixels below the top edge; a 600-pixel-tall frame puts it at y = 565.
		mainMessageLabel.draw(mainText, 40, jFrame.getHeight() - 35);
		mainMessageLabel.endRendering();
	}

	public void setScoreText(int score)
	{
		this.scoreText = "Current score: " + score;
	}
	
	/**
	 * Replaces the whole text, so no score prefix is added.
	 */
	public void setScoreText(String text)
	{
		this.scoreText = text;
	}
	
	public void setMainMessageText(String text)
	{
		this.mainText = text;
	}
	
	/**
	 * An empty string leaves the top label blank while its renderer still runs each frame.
	 */
	public void clearMainMessageText()
	{
		this.mainText = "";
	}
}
