package game;

import javax.microedition.lcdui.Graphics;

/**
 * A short message that rises from where it was shown; its owner drops it once yCord is below 0.
 */
public class ShowFlyingInfo {
	private int xCord;
	int yCord;
	private String str;
	private int color;

	public ShowFlyingInfo(int x, int y, String str, int color) {
		xCord = x;
		yCord = y;
		this.str = str;
		this.color = color;
	}

	public void paint(Graphics g) {
		g.setColor(color);
		g.drawString(str, xCord, yCord, Graphics.LEFT | Graphics.TOP);
		yCord -= 3;
	}
}
