/*
 * Follows start-up from the first splash screen to the title menu. It waits for screen state -2 to
 * finish its transition, keeps that image, then waits for state -1 with a different image, so the
 * two logos are told apart by image identity rather than by timing. The sound hint must appear
 * only on the first splash. The title must show all four menu entries, a zero fan count and a
 * started tune player.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

public class StartTest extends GameTestBase {
    @Test
    public void publisherLogoThenEngineLogoThenTitleWithHiScoresAndTune() throws Exception {
        // The transition flag must be clear, so the frame is taken after the fade has ended.
        waitFor("the publisher logo", () -> GameCanvas.screenState == -2 && !GameCanvas.transitioning);
        final Image publisherLogo = SpriteManager.screenImage;
        assertNotNull(publisherLogo);
        assertTrue(frame().contains("Key * Toggles Sound"));

        // Comparing against the saved reference proves the image was replaced, not just the state
        // number changed.
        waitFor("the engine logo", () -> GameCanvas.screenState == -1 && SpriteManager.screenImage != publisherLogo);
        assertFalse(frame().contains("Key * Toggles Sound"));

        waitForTitle();
        String title = frame();
        for (String line : new String[] {"New Game", "Help", "About", "Quit", "Hi Fans = 0"}) {
            assertTrue(line, title.contains(line));
        }
        // The title tune is checked through the player held in the game's own field.
        assertEquals(Player.STARTED, ((Player) get("player")).getState());
    }
}
