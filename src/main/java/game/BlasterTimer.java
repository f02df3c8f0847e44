package game;

import java.util.TimerTask;

/**
 * The game screen's 500 ms tick: while a round runs it sinks the enemies, and on alternate ticks
 * picks a hen and then drops that hen's egg.
 */
public class BlasterTimer extends TimerTask {
	private MainSkyCanvas can;
	private int tick;

	public BlasterTimer(MainSkyCanvas can) {
		this.can = can;
	}

	public void run() {
		if (MainSkyCanvas.isTimerRunning) {
			can.moveEnemy();
			if (tick % 2 == 0) {
				can.genrateFallingObject();
			} else {
				can.getFObjct();
			}
			tick++;
		}
	}
}
