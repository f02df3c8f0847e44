package MovingBall;

import game.MainSkyCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * Main menu: Play opens the game screen, Exit ends the MIDlet after the full-screen ad.
 */
public class MainCanvas extends Canvas implements AdvertisementsListner {
	public static boolean isTouchEnable;
	private Image backgroundimage;
	private Advertisements advertisements;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private int screenwidth, screenheight;
	// 2 while the full-screen ad before exit is requested
	private int showfulladdscreen = 0;

	public MainCanvas() {
		setFullScreenMode(true);
		isTouchEnable = hasPointerEvents();
		screenwidth = getWidth();
		screenheight = getHeight();
		advertisements = Advertisements.getInstanse(ApplicationMidlet.midlet, screenwidth, screenheight, this, this, ApplicationMidlet.isRFWP);
		try {
			backgroundimage = CommanFunctions.scale(Image.createImage("/templateRes/Background.png"), screenwidth, screenheight);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		ApplicationMidlet.midlet.flag = 1;
		// A paint of the game screen that was queued before the switch may have set this again;
		// the enemies must not sink while the menu shows.
		MainSkyCanvas.isTimerRunning = false;
		g.drawImage(backgroundimage, 0, 0, 0);
		if (showfulladdscreen == 2) {
			if (!advertisements.drawFullScreenAdd(g)) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
			return;
		}
		g.setFont(font);
		g.setColor(0x000000);
		g.drawString("Play", screenwidth / 2, screenheight / 2 - font.getHeight(), Graphics.HCENTER | Graphics.TOP);
		g.drawString("Exit", screenwidth / 2, screenheight / 2 + font.getHeight(), Graphics.HCENTER | Graphics.TOP);
		advertisements.drawAdds(g, 0, 0);
	}

	public void keyPressed(int keyCode) {
		if (keyCode == -5 || keyCode == -6) {
			ApplicationMidlet.midlet.callGameCanvas();
		} else if (keyCode == -7) {
			showfulladdscreen = 2;
		}
		advertisements.keyPressed(keyCode);
		repaint();
	}

	public void pointerPressed(int x, int y) {
		int h = font.getHeight();
		if (y >= screenheight / 2 - h && y < screenheight / 2) {
			keyPressed(-6);
		} else if (y >= screenheight / 2 + h && y < screenheight / 2 + 2 * h) {
			keyPressed(-7);
		}
		advertisements.pointerPressed(x, y);
	}

	public void advertisementsCallBack(int i) {
		showfulladdscreen = 0;
		ApplicationMidlet.midlet.notifyDestroyed();
	}

	public void doRepaint() {
		repaint();
	}
}
