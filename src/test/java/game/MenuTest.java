/*
 * The tests walk the menu's taps and keys into the game screen and back, reading the canvas's
 * state by reflection. Each one starts from Harness.game(), a fresh level-1 round with the menu
 * already painted.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import MovingBall.ApplicationMidlet;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

/** The menu and the ways between it and the game screen. */
public class MenuTest {
	@Before
	public void freshRound() throws Exception {
		Harness.game();
	}

	@Test
	public void aTapOnPlayOpensLevelOne() throws Exception {
		// With font height h, Play's band is 160 - h to 160, so 160 - h/2 lies in its middle.
		ApplicationMidlet.midlet.mainCanvas.pointerPressed(120, 160 - Font.getFont(0, Font.STYLE_BOLD, Font.SIZE_LARGE).getHeight() / 2);
		Harness.waitFor(() -> Harness.display().getCurrent() == MainSkyCanvas.mainSkyCanvas);
		MainSkyCanvas c = MainSkyCanvas.mainSkyCanvas;
		int[][] level = new LevelManager().loadLevel("/Level/level_1.txt", 9, 6);
		Enemy[] enemy = (Enemy[]) Harness.get(c, "enemy");
		for (int i = 0; i < 54; i++) {
			// A hen exists exactly where the level file has a 1.
			assertEquals(level[i / 9][i % 9] == 1, enemy[i] != null);
		}
		assertEquals(3, Harness.get(c, "life"));
		assertEquals(0, Harness.get(c, "score"));
	}

	@Test
	public void backDuringPlayKeepsTheRoundUntilPlay() throws Exception {
		MainSkyCanvas c = Harness.play();
		Enemy[] enemy = (Enemy[]) Harness.get(c, "enemy");
		Harness.set(c, "score", 10);
		// Both steps run in one event-thread task, so no paint comes between them.
		Harness.onEventThread(() -> {
			enemy[20] = null;
			c.keyPressed(-7);
		});
		Harness.waitFor(() -> Harness.display().getCurrent() == ApplicationMidlet.midlet.mainCanvas);
		int y = enemy[21].getYCord();
		// Two 500 ms ticks pass, and the menu's paint keeps the tick from sinking hens.
		Thread.sleep(1100);
		assertEquals("the hens sank while the menu showed", y, enemy[21].getYCord());
		// Play shows the same canvas again, with its round resumed as it was left.
		assertSame(c, Harness.play());
		assertNull(enemy[20]);
		assertEquals(10, Harness.get(c, "score"));
	}

	@Test
	public void backFromGameOverGoesToLevelOneAndTheMenu() throws Exception {
		MainSkyCanvas c = Harness.play();
		Harness.set(c, "LEVEL", 3);
		Harness.set(c, "isGameOver", true);
		// On game over, the lower right corner is Back.
		Harness.onEventThread(() -> c.pointerPressed(230, 310));
		Harness.waitFor(() -> Harness.display().getCurrent() == ApplicationMidlet.midlet.mainCanvas);
		// LEVEL 0 means level 1.
		assertEquals(0, Harness.get(c, "LEVEL"));
		assertEquals(false, Harness.get(c, "isGameOver"));
	}
}
