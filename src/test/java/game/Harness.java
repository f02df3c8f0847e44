package game;

import static org.junit.Assert.assertTrue;

import MovingBall.ApplicationMidlet;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's Headless host, once per JVM (each test class has a JVM
 * of its own), and reaches into the canvases' private state.
 */
final class Harness {
	static ApplicationMidlet start() throws Exception {
		if (ApplicationMidlet.midlet == null) {
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320", "MovingBall.ApplicationMidlet" });
			waitFor(() -> display().getCurrent() != null);
		}
		return ApplicationMidlet.midlet;
	}

	static Display display() {
		return Display.getDisplay(ApplicationMidlet.midlet);
	}

	/** Play from the menu, and the game screen in front. */
	static MainSkyCanvas play() throws Exception {
		start().mainCanvas.keyPressed(-5);
		waitFor(() -> display().getCurrent() == MainSkyCanvas.mainSkyCanvas);
		return MainSkyCanvas.mainSkyCanvas;
	}

	/**
	 * A fresh round of level 1, through Back from game over, with the menu in front and painted:
	 * from here on only the test paints the game screen, and the enemies' tick waits for its paint.
	 */
	static MainSkyCanvas game() throws Exception {
		MainSkyCanvas c = play();
		set(c, "isGameOver", true);
		ApplicationMidlet.midlet.flag = 0;
		onEventThread(() -> c.keyPressed(-7));
		waitFor(() -> display().getCurrent() == ApplicationMidlet.midlet.mainCanvas && ApplicationMidlet.midlet.flag == 1);
		// An empty task runs after whatever the switch to the menu queued before it.
		onEventThread(() -> {
		});
		return c;
	}

	/** Keys and taps reach a shown canvas on the event thread, between its paints. */
	static void onEventThread(Runnable r) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		display().callSerially(() -> {
			r.run();
			done.countDown();
		});
		assertTrue("timed out", done.await(5, TimeUnit.SECONDS));
	}

	static Image paint(MainSkyCanvas c, int times) {
		Image screen = Image.createImage(240, 320);
		for (int i = 0; i < times; i++) {
			c.paint(screen.getGraphics());
		}
		return screen;
	}

	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
