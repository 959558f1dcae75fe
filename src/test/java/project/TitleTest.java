/*
 * Exercises the title menu: the help and about screens, the star key's sound toggle, and starting
 * a new game. Each test begins on the title with the cursor on New Game, so key sequences count
 * DOWN presses from there. Screen states used are 0 for the title, 1 for help, 2 for about, 3 for
 * instructions and 4 for the first game page.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

public class TitleTest extends GameTestBase {
    @Before
    public void onNewGame() throws Exception {
        // The three UP presses that follow leave New Game selected before each test, which every
        // DOWN count below relies on.
        toTitle();
        press(UP, UP, UP);
    }

    @Test
    public void helpShowsTheHelpScreenAndSelectFiveOrEitherSoftKeyReturns() throws Exception {
        // Each round opens help again, so all four keys are checked as ways back to the title.
        for (int key : new int[] {FIRE, Canvas.KEY_NUM5, SOFT_LEFT, SOFT_RIGHT}) {
            press(DOWN, FIRE);
            assertEquals(1, GameCanvas.screenState);
            // LEFT is not an exit key, so the state must still be 1.
            press(LEFT);
            assertEquals(1, GameCanvas.screenState);
            press(key);
            assertEquals(0, GameCanvas.screenState);
            assertTrue(frame().contains("New Game"));
            // Help leaves the cursor on its entry; one UP puts it back on New Game for the next
            // round.
            press(UP);
        }
    }

    @Test
    public void aboutShowsTheCreditsOverScrollingTilesAndAKeyClearsThem() throws Exception {
        press(DOWN, DOWN, FIRE);
        assertEquals(2, GameCanvas.screenState);
        String about = frame();
        for (String line : new String[] {"PIXEL TEMPO", "CHART QUEST", "UK v1.0 Build Type (4)", "Press SELECT To Exit"}) {
            assertTrue(line, about.contains(line));
        }
        // Sprite kinds 83 to 86 are the background tiles; exactly 16 must be placed.
        int tiles = 0;
        for (int[] slot : SpriteManager.slots) {
            if (slot[SpriteManager.INDEX_KIND] >= 83 && slot[SpriteManager.INDEX_KIND] <= 86) tiles++;
        }
        assertEquals(16, tiles);
        // One extra frame must move the first slot's x, showing the tiles scroll.
        int x = SpriteManager.slots[0][SpriteManager.INDEX_X];
        frame();
        assertNotEquals(x, SpriteManager.slots[0][SpriteManager.INDEX_X]);

        press(FIRE);
        assertEquals(0, GameCanvas.screenState);
        // Leaving about must reset every sprite slot to kind 0.
        for (int[] slot : SpriteManager.slots) assertEquals(0, slot[SpriteManager.INDEX_KIND]);
    }

    @Test
    public void starMutesTheTuneAndRestoresItButNotWhilePaused() throws Exception {
        assertEquals(Player.STARTED, ((Player) get("player")).getState());
        // The returned array's first element tracks the last volume level set, so each star press
        // can be read back.
        int[] level = recordVolume();
        press(Canvas.KEY_STAR);
        // First press mutes to 0; second restores 50.
        assertEquals(0, level[0]);
        press(Canvas.KEY_STAR);
        assertEquals(50, level[0]);

        newGame();
        press(SOFT_LEFT);
        assertTrue(GameCanvas.paused);
        // While paused the star key is ignored, so the music flag stays true.
        press(Canvas.KEY_STAR);
        assertEquals(true, get("musicOn"));
    }

    @Test
    public void newGameShowsTheInstructionsThenStartsWithHundredDollars() throws Exception {
        press(FIRE);
        waitFor("the instructions", () -> GameCanvas.screenState == 3 && !GameCanvas.transitioning);
        assertEquals(Player.STARTED, ((Player) get("player")).getState());

        // Key 5 leaves the instructions and enters the game, which starts with $100, no fans,
        // chart position 101 and venue 1.
        press(Canvas.KEY_NUM5);
        assertEquals(4, GameCanvas.screenState);
        assertEquals(100, num("cash"));
        assertEquals(0, num("fans"));
        assertEquals(101, num("chartPosition"));
        assertEquals(1, num("venue"));
        assertEquals("Save up to buy a Synth / and Amp by Busking!", message());
        assertEquals(0, SpriteManager.menuPage);
        // The cursor sprite sits on the first column and first row of page 0.
        assertEquals(SpriteManager.columnX1, SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X]);
        assertEquals(SpriteManager.rowY1, SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y]);
        String page = frame();
        assertTrue(page.contains("The Music Shop"));
        assertTrue(page.contains("$100"));
        assertFalse(GameCanvas.paused);
    }
}
