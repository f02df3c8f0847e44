package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A shot from the player: it rises by speed pixels on every paint. The can and screen size
 * arguments are not used by this class.
 */
public class Bullet {
	private Sprite sprite;
	private int xCord, yCord, speed;

	public Bullet(MainSkyCanvas can, int x, int y, int speed, int screenwidth, int screenheight) {
		try {
			sprite = new Sprite(Image.createImage("/images/bullet.png"));
		} catch (Exception e) {

		}
		xCord = x - sprite.getWidth() / 2;
		yCord = y;
		this.speed = speed;
		sprite.setPosition(xCord, yCord);
	}

	public void doPaint(Graphics g) {
		yCord -= speed;
		sprite.setPosition(xCord, yCord);
		sprite.paint(g);
	}

	public int getYcor() {
		return yCord;
	}

	public int getHeight() {
		return sprite.getHeight();
	}

	public Sprite getSprite() {
		return sprite;
	}
}
