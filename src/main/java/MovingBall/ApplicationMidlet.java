package MovingBall;

import game.MainSkyCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: it opens the main menu and switches between the menu and the one game screen.
 */
public class ApplicationMidlet extends MIDlet {
	public static ApplicationMidlet midlet;
	// Only handed on to the ad SDK.
	public static boolean isRFWP;
	// 1 while the main menu paints, 2 while the game screen paints.
	public int flag;
	public MainCanvas mainCanvas;

	protected void startApp() {
		if (mainCanvas == null) {
			midlet = this;
			mainCanvas = new MainCanvas();
			callMainCanvas();
		}
	}

	public void callMainCanvas() {
		Display.getDisplay(this).setCurrent(mainCanvas);
	}

	/**
	 * The game screen is built once; showing it again resumes the round that was left.
	 */
	public void callGameCanvas() {
		if (MainSkyCanvas.mainSkyCanvas == null) {
			new MainSkyCanvas();
		}
		Display.getDisplay(this).setCurrent(MainSkyCanvas.mainSkyCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
