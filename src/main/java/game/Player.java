package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The player at the bottom of the screen. Its thread is the game screen's frame loop: about every
 * 40 ms it steps the player in the held direction and repaints the canvas.
 */
public class Player implements Runnable {
	private MainSkyCanvas can;
	private Sprite sprite;
	private int imgw, imgh;
	private int xCord, yCord;
	// -1 while left is held, 1 while right is held, 0 otherwise
	private int direction;
	private int speed = 4;

	public Player(MainSkyCanvas can, int bottomAddHeight) {
		this.can = can;
		try {
			Image img = Image.createImage("/images/player.png");
			imgw = img.getWidth();
			imgh = img.getHeight();
			sprite = new Sprite(img);
		} catch (Exception e) {

		}
		xCord = MainSkyCanvas.screenwidth / 2 - imgw / 2;
		yCord = MainSkyCanvas.screenheight - imgh - bottomAddHeight;
		new Thread(this).start();
	}

	public void run() {
		while (true) {
			// The player stays on the screen. It is left alone while no key is held, so a place set
			// meanwhile by the canvas is not overwritten.
			if (direction != 0) {
				xCord = Math.max(0, Math.min(MainSkyCanvas.screenwidth - imgw, xCord + direction * speed));
			}
			can.doRepaint();
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {

			}
		}
	}

	public void doPaint(Graphics g) {
		sprite.setPosition(xCord, yCord);
		sprite.paint(g);
	}

	public void keyPressed(int keyCode) {
		if (keyCode == -3) {
			direction = -1;
		} else if (keyCode == -4) {
			direction = 1;
		} else if (keyCode == -5) {
			can.genrateBulet();
		}
	}

	public void keyReleased(int keyCode) {
		direction = 0;
	}

	public Sprite getSprite() {
		return sprite;
	}

	public int getXcord() {
		return xCord;
	}

	public int getYcord() {
		return yCord;
	}

	public void setXCord(int xCord) {
		this.xCord = xCord;
	}

	public void setYCord(int yCord) {
		this.yCord = yCord;
	}

	public int getPlayerWidth() {
		return imgw;
	}

	public int getPlayerHeight() {
		return imgh;
	}
}
