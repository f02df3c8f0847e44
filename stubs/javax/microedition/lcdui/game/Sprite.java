/*
 * Stand-in for MicroEmulator's Sprite, which the game's classes load in its place. In
 * MicroEmulator 2.0.1 to 2.0.4, a pixel-level collision finds a frame's pixels through the number
 * of frame rows instead of the number of frame columns, so with a strip of frames side by side
 * (the hens) it throws for every frame but the first. This class holds only the members the game
 * calls; the reference pixel stays at the top left corner.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {
	private Image img;
	private int cols, frame;

	public Sprite(Image img) {
		this(img, img.getWidth(), img.getHeight());
	}

	public Sprite(Image img, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		this.img = img;
		cols = img.getWidth() / frameWidth;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void setRefPixelPosition(int x, int y) {
		setPosition(x, y);
	}

	public final void paint(Graphics g) {
		if (isVisible()) {
			g.drawRegion(img, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(), Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * With pixelLevel, the sprites collide where an opaque pixel of one lies on an opaque pixel of
	 * the other; without, where their frames overlap.
	 */
	public final boolean collidesWith(Sprite s, boolean pixelLevel) {
		int left = Math.max(getX(), s.getX()), top = Math.max(getY(), s.getY());
		int w = Math.min(getX() + getWidth(), s.getX() + s.getWidth()) - left;
		int h = Math.min(getY() + getHeight(), s.getY() + s.getHeight()) - top;
		if (!isVisible() || !s.isVisible() || w <= 0 || h <= 0) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		int[] mine = pixels(left, top, w, h), theirs = s.pixels(left, top, w, h);
		for (int i = 0; i < mine.length; i++) {
			if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
				return true;
			}
		}
		return false;
	}

	private int[] pixels(int left, int top, int w, int h) {
		int[] rgb = new int[w * h];
		img.getRGB(rgb, 0, w, frameX() + left - getX(), frameY() + top - getY(), w, h);
		return rgb;
	}

	private int frameX() {
		return frame % cols * getWidth();
	}

	private int frameY() {
		return frame / cols * getHeight();
	}
}
