/*
 * Each test starts from Harness.game(), so the one game canvas holds a fresh level-1 round while
 * the menu is in front. The test then drives it directly through keys, taps and reflection. Frames
 * advance only through Harness.paint onto a 240x320 offscreen image, so a test controls exactly
 * how many frames pass. The timer tick still runs on its own once a paint has started it.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** Play on the game screen, then the rules it rests on, on a fresh round of level 1 that only the test paints. */
public class GameTest {
	private MainSkyCanvas c;
	private Player player;
	/**
	 * Indexed row * 9 + column, as MenuTest checks against the level grid; this is the canvas's
	 * own array, so storing null here removes a hen from play.
	 */
	private Enemy[] enemy;

	@Before
	public void freshRound() throws Exception {
		c = Harness.game();
		player = (Player) Harness.get(c, "player");
		enemy = (Enemy[]) Harness.get(c, "enemy");
	}

	@Test
	public void thePlayerMovesWhileHeldAndStaysOnScreen() throws Exception {
		int x = player.getXcord();
		c.keyPressed(-4);
		// At 4 pixels every 40 ms, 200 ms moves the player about 20 pixels, so stopped must be
		// greater than x.
		Thread.sleep(200);
		c.keyReleased(-4);
		int stopped = player.getXcord();
		assertTrue(stopped > x);
		Thread.sleep(200);
		// Release sets direction to 0, so the player's frame loop stops changing xCord.
		assertEquals(stopped, player.getXcord());
		// a tap in the lower left corner moves left until the edge
		c.pointerPressed(70, 250);
		Harness.waitFor(() -> player.getXcord() == 0);
		Thread.sleep(200);
		c.pointerReleased(70, 250);
		// The clamp keeps xCord at 0 while left is still held.
		assertEquals(0, player.getXcord());
	}

	@Test
	public void aHitRemovesTheHenScoresTenAndDropsAFallingHen() throws Exception {
		// The lowest hen of column 2 is in row 3.
		Enemy hen = enemy[29];
		// Centres the player under the hen, so the bullet rises through its middle.
		player.setXCord(hen.getXCord() + hen.getEnemyWidth() / 2 - player.getPlayerWidth() / 2);
		c.keyPressed(-5);
		// Paints until the hit, with a cap of 100 frames so a miss fails instead of looping.
		for (int i = 0; i < 100 && enemy[29] != null; i++) {
			Harness.paint(c, 1);
		}
		assertNull(enemy[29]);
		// enemy[20] is row 2 of the same column, so only the struck hen goes.
		assertNotNull(enemy[20]);
		assertEquals(10, Harness.get(c, "score"));
		Animation falling = ((Animation[]) Harness.get(c, "animation"))[0];
		assertEquals(hen.getYCord(), falling.getY());
	}

	@Test
	public void theHensSinkOnEveryTick() throws Exception {
		Harness.paint(c, 1);
		int y = enemy[20].getYCord();
		// 1100 ms covers two 500 ms ticks, so the hen sinks on at least one of them.
		Thread.sleep(1100);
		int sunk = enemy[20].getYCord() - y;
		assertTrue(sunk >= 2 && sunk % 2 == 0);
	}

	@Test
	public void aHenDropsAnEggThatChangesLifeWhenCaught() throws Exception {
		do {
			// Repeats until the chosen index c.num names a hen that is still alive.
			c.genrateFallingObject();
		} while (enemy[c.num] == null);
		c.getFObjct();
		FallingObject egg = ((FallingObject[]) Harness.get(c, "fallingObject"))[0];
		// Puts the player in that hen's column so the egg lands on it.
		player.setXCord(enemy[c.num].getXCord());
		int type = egg.getType();
		for (int i = 0; i < 300 && (int) Harness.get(c, "life") == 3; i++) {
			Harness.paint(c, 1);
		}
		// Type 1 raises life from 3 to 4; every other type lowers it to 2.
		assertEquals(type == 1 ? 4 : 2, Harness.get(c, "life"));
		ShowFlyingInfo info = ((ShowFlyingInfo[]) Harness.get(c, "showFlyingInfos"))[0];
		assertEquals(type == 1 ? "Life up" : "Life down", Harness.get(info, "str"));
	}

	@Test
	public void touchingAHenEndsTheRoundAndTryAgainRestartsTheLevel() throws Exception {
		Harness.set(c, "LEVEL", 2);
		Harness.set(c, "score", 30);
		// Setting both coordinates puts the hen right on the player.
		enemy[20].xCord = player.getXcord();
		enemy[20].setyCord(player.getYcord());
		Image screen = Harness.paint(c, 2);
		assertEquals(true, Harness.get(c, "isGameOver"));
		assertTrue("Game Over is drawn", blackPixels(screen) > 0);
		// the Try again button
		c.pointerPressed(10, 310);
		assertEquals(false, Harness.get(c, "isGameOver"));
		assertEquals(2, Harness.get(c, "LEVEL"));
		assertEquals(0, Harness.get(c, "score"));
		assertEquals(3, Harness.get(c, "life"));
		// LEVEL counts from 0, so LEVEL 2 reloads level_3.txt.
		assertTrue(Arrays.deepEquals(new LevelManager().loadLevel("/Level/level_3.txt", 9, 6), c.arr));
		assertNotNull(enemy[10]);
	}

	@Test
	public void clearingEveryHenLeadsToTheNextLevel() throws Exception {
		clearLevelAndGoOn();
		assertEquals(1, Harness.get(c, "LEVEL"));
		assertTrue(Arrays.deepEquals(new LevelManager().loadLevel("/Level/level_2.txt", 9, 6), c.arr));
		assertNotNull(enemy[10]);
	}

	// The rules play rests on.

	@Test
	public void aLevelFileIsReadIntoRowsOfColumns() {
		int[][] arr = new LevelManager().loadLevel("/Level/level_4.txt", 9, 6);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 1, 0, 0, 0, 0 }, arr[0]);
		assertArrayEquals(new int[] { 0, 1, 1, 1, 1, 1, 1, 1, 0 }, arr[3]);
		// new int[9] is nine zeros: the last row is empty.
		assertArrayEquals(new int[9], arr[5]);
	}

	@Test
	public void theSinkStepGrowsWithTheLevelAndTheBandEndsTheRound() throws Exception {
		Harness.set(c, "LEVEL", 2);
		int y = enemy[20].getYCord();
		c.moveEnemy();
		// At LEVEL 2, one step sinks the hen by 6 pixels.
		assertEquals(y + 6, enemy[20].getYCord());
		enemy[20].setyCord(320 - 25 - player.getPlayerHeight());
		c.moveEnemy();
		Harness.paint(c, 1);
		assertEquals(true, Harness.get(c, "isGameOver"));
	}

	@Test
	public void onlyTypeOneGivesALifeAndLifeZeroEndsTheRound() throws Exception {
		// Starting at life 3: type 0 gives 2, type 1 gives 3, type 2 gives 2 and type 3 gives 1.
		int[] lifeAfter = { 2, 3, 2, 1 };
		for (int type = 0; type < 4; type++) {
			catchEgg(type);
			assertEquals(lifeAfter[type], Harness.get(c, "life"));
		}
		catchEgg(0);
		assertEquals(true, Harness.get(c, "isGameOver"));
		// Once the round ends, life is back at 3.
		assertEquals(3, Harness.get(c, "life"));
	}

	@Test
	public void pastTheSeventhLevelTheSeventhFileRepeats() throws Exception {
		int[][] seventh = new LevelManager().loadLevel("/Level/level_7.txt", 9, 6);
		// LEVEL 6 is the seventh file; going on makes LEVEL 7, which finds no eighth file.
		Harness.set(c, "LEVEL", 6);
		clearLevelAndGoOn();
		assertEquals(7, Harness.get(c, "LEVEL"));
		assertTrue(Arrays.deepEquals(seventh, c.arr));
		Harness.set(c, "isGameOver", true);
		c.keyPressed(-6);
		assertTrue(Arrays.deepEquals(seventh, c.arr));
	}

	private void clearLevelAndGoOn() throws Exception {
		// With every hen gone, the next paint finds the level cleared, and -6 then goes on.
		Arrays.fill(enemy, null);
		Harness.paint(c, 1);
		c.keyPressed(-6);
		Harness.paint(c, 1);
	}

	private void catchEgg(int type) throws Exception {
		FallingObject[] fallingObject = (FallingObject[]) Harness.get(c, "fallingObject");
		// Speed 1 at the player's own place, so two paints catch the egg.
		fallingObject[0] = new FallingObject(c, player.getXcord(), player.getYcord(), type, 1);
		Harness.paint(c, 2);
	}

	private static int blackPixels(Image screen) {
		int[] rgb = new int[240 * 320];
		screen.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		int n = 0;
		for (int p : rgb) {
			// The mask drops alpha, so only the colour must be black.
			if ((p & 0xffffff) == 0) {
				n++;
			}
		}
		return n;
	}
}
