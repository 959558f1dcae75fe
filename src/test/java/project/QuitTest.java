/*
 * Checks that choosing the fourth title entry stops the game thread and hands the emulator away
 * from this MIDlet.
 */
package project;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest extends GameTestBase {
    @Test
    public void quitOnTheTitleMenuEndsTheMidlet() throws Exception {
        waitForTitle();
        // Three DOWN presses move from New Game to the fourth entry, Quit.
        press(DOWN, DOWN, DOWN, FIRE);
        assertNull("destroyApp stops the game loop", get("thread"));
        assertFalse("notifyDestroyed hands the phone back", MIDletBridge.getCurrentMIDlet() instanceof pMIDlet);
    }
}
