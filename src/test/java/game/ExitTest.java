package game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import MovingBall.ApplicationMidlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The menu on start, and Exit from it. */
public class ExitTest {
	@Test
	public void theMenuShowsOnStartAndExitEndsTheMidlet() throws Exception {
		ApplicationMidlet midlet = Harness.start();
		assertSame(midlet.mainCanvas, Harness.display().getCurrent());
		Harness.waitFor(() -> midlet.flag == 1);
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		midlet.mainCanvas.keyPressed(-7);
		// MicroEmulator drops the context of a MIDlet that has ended.
		Harness.waitFor(() -> MIDletBridge.getMIDletContext(midlet) == null);
	}
}
