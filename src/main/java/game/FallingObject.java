package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An egg dropped by a hen: it falls by speed pixels on every paint. Type 1 gives a life when
 * caught, so it has an image of its own; the can argument is not used by this class.
 */
public class FallingObject {
	private String imgs[] = {
			"/images/egg.png", "/images/golden-egg.png", "/images/egg.png", "/images/egg.png",
			};
	private Sprite sprite;
	private int xCord, yCord, type, speed;

	public FallingObject(MainSkyCanvas can, int x, int y, int type, int speed) {
		try {
			sprite = new Sprite(Image.createImage(imgs[type]));
		} catch (Exception e) {

		}
		xCord = x;
		yCord = y;
		this.type = type;
		this.speed = speed;
		sprite.setPosition(xCord, yCord);
	}

	public void doPaint(Graphics g) {
		yCord += speed;
		sprite.setPosition(xCord, yCord);
		sprite.paint(g);
	}

	public int getCordY() {
		return yCord;
	}

	public Sprite getSprite() {
		return sprite;
	}

	/**
	 * After this, getSprite() returns null.
	 */
	public void deletSprite() {
		sprite = null;
	}

	public int getType() {
		return type;
	}
}
