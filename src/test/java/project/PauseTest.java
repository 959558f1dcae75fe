/*
 * Checks both soft keys from the main page: the left one pauses and resumes, and the right one
 * asks Are You Sure? and a second press ends the game. During a gig the pause also mutes the tune
 * through a recording VolumeControl and changes screenState.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PauseTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
    }

    @Test
    public void leftSoftKeyPausesAndContinuesTheGameAndTheGig() throws Exception {
        press(SOFT_LEFT);
        assertTrue(GameCanvas.paused);
        assertTrue(frame().contains("Pause"));
        // While paused, cursor moves and Select are ignored.
        press(RIGHT, FIRE);
        assertEquals(1, SpriteManager.cursorColumn);
        assertEquals(0, SpriteManager.menuPage);
        press(SOFT_LEFT);
        assertFalse(GameCanvas.paused);
        assertFalse(frame().contains("Pause"));

        // Venues and then the first venue start a gig. needsRefresh going false marks the tune as
        // started, and only then is the volume control swapped.
        choose(2, 1);
        choose(1, 1);
        waitFor("the venue tune", () -> !SpriteManager.needsRefresh);
        int[] level = recordVolume();
        // Pausing the gig sets the volume to 0 and screenState to 5. Resuming restores 50 and
        // screenState 4.
        press(SOFT_LEFT);
        assertEquals(0, level[0]);
        press(FIRE);
        assertEquals(5, GameCanvas.screenState);
        press(SOFT_LEFT);
        assertEquals(50, level[0]);
        press(FIRE);
        assertEquals(4, GameCanvas.screenState);
    }

    @Test
    public void rightSoftKeyAsksAreYouSureAndASecondPressReturnsToTheTitle() throws Exception {
        press(SOFT_RIGHT);
        String menu = frame();
        for (String line : new String[] {"Are You Sure?", "Cont.", "Menu"}) assertTrue(line, menu.contains(line));
        // The left soft key cancels the question.
        press(SOFT_LEFT);
        assertFalse(GameCanvas.exiting);
        assertFalse(frame().contains("Are You Sure?"));

        choose(2, 1);
        choose(1, 1);
        press(SOFT_RIGHT);
        assertTrue(frame().contains("Are You Sure?"));
        press(SOFT_RIGHT);
        waitForTitle();
    }

    @Test
    public void quitCurrentGameAsksTheSame() throws Exception {
        choose(3, 2);
        assertTrue(frame().contains("Are You Sure?"));
        press(SOFT_RIGHT);
        waitForTitle();
    }
}
