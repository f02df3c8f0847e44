/*
 * Stand-in for the smapps ad SDK, an outside service that is not available here: only the
 * members the game calls. It shows no ads: banners take no room and draw nothing, and there is
 * never a full-screen ad, so the caller runs its own callback at once.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {
	public static int skipAddCode = 1;
	private static Advertisements instance;

	public static Advertisements getInstanse(MIDlet midlet, int width, int height, AdvertisementsListner listner, Canvas canvas, boolean isRFWP) {
		if (instance == null) {
			instance = new Advertisements();
		}
		return instance;
	}

	public int getTopAddHeight() {
		return 0;
	}

	public int getBottomAddHeight() {
		return 0;
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public void selectAdds(boolean vertical, boolean select) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
