/*
 * Checks the main page and its sub-pages through the cursor. The frame text names the item under
 * the cursor, and the cursor's slot position matches the grid constants. Select opens a page and
 * Go Back returns. A table of twelve pages walks each one from the main page and pins where the
 * cursor stops along row 1 and at the last item. The last test buys a keyboard and an amp to
 * unlock rehearsing.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

public class MainPageTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
    }

    @Test
    public void cursorNamesTheItemUnderItSelectOpensItsPageAndGoBackReturns() throws Exception {
        // The cursor starts on the first item. Each move changes the name the frame draws.
        assertTrue(frame().contains("The Music Shop"));
        press(RIGHT);
        assertTrue(frame().contains("Venues & Promoters Etc."));
        press(DOWN, LEFT);
        assertTrue(frame().contains("Holidays & Toys"));
        // Row 2 of the grid sits at rowY4, not rowY2. The rows array below maps rows 1 to 3 onto
        // rowY1, rowY4 and rowY7.
        assertEquals(SpriteManager.columnX4, cursorX());
        assertEquals(SpriteManager.rowY4, cursorY());

        choose(1, 1);
        assertEquals(1, SpriteManager.menuPage);
        assertEquals(SpriteManager.columnX1, cursorX());
        assertEquals(SpriteManager.rowY1, cursorY());
        assertTrue(frame().contains("Computers"));
        // Music Shop (menuPage 1) shows one sprite for each of kinds 9 to 16 and 41, and selecting
        // takes the cursor back to column 1, row 1.
        for (int kind : new int[] {9, 10, 11, 12, 13, 14, 15, 16, 41}) assertEquals(1, sprites(kind));

        // Column 3, row 3 of page 1 is Go Back. The main page then shows kinds 2 to 7 once each.
        choose(3, 3);
        assertEquals(0, SpriteManager.menuPage);
        for (int kind = 2; kind <= 7; kind++) assertEquals(1, sprites(kind));
    }

    @Test
    public void cursorStopsAtTheLastItemOfEveryPage() throws Exception {
        // page, path of choices from the main page, item sprites, last place along row 1, last place of all
        Object[][] pages = {
            {0, new int[0], 6, "Promo CD & Labels", 3, 2, "Quit Current Game"},
            {1, new int[] {1, 1}, 9, "Headphones", 3, 3, "Go Back"},
            {2, new int[] {1, 1, 1, 1}, 4, "Laptop PC $695", 1, 2, "Go Back"},
            {5, new int[] {1, 1, 1, 2}, 4, "32-Track Digital $3995", 1, 2, "Go Back"},
            {9, new int[] {1, 1, 2, 3}, 4, "250 T-Shirts $2995", 1, 2, "Go Back"},
            {10, new int[] {2, 1}, 4, "Hire Bandmember", 1, 2, "Go Back"},
            {11, new int[] {2, 1, 2, 1}, 7, "Hire Swervey Helen 25%", 1, 3, "Go Back"},
            {12, new int[] {2, 1, 3, 1}, 7, "Hire Phat Psymon $25K", 1, 3, "Go Back"},
            {13, new int[] {3, 1}, 4, "Position in Music Chart", 1, 2, "Go Back"},
            {14, new int[] {3, 1, 2, 1}, 7, "Trance Recordings", 1, 3, "Go Back"},
            {15, new int[] {1, 2}, 3, "Go Back", 3, 1, "Go Back"},
            {16, new int[] {1, 2, 2, 1}, 6, "Mansion $2M", 3, 2, "Go Back"},
        };
        // Index 0 is unused so the 1-based column and row in the table index these arrays
        // directly.
        int[] columns = {0, SpriteManager.columnX1, SpriteManager.columnX2, SpriteManager.columnX3};
        int[] rows = {0, SpriteManager.rowY1, SpriteManager.rowY4, SpriteManager.rowY7};
        for (Object[] page : pages) {
            String name = "page " + page[0];
            // home resets to page 0 without key presses, so each path is replayed from the main
            // page as column and row pairs.
            home();
            int[] path = (int[]) page[1];
            for (int i = 0; i < path.length; i += 2) choose(path[i], path[i + 1]);
            assertEquals(name, page[0], SpriteManager.menuPage);
            int items = 0;
            for (int[] slot : SpriteManager.slots) {
                // Item sprites are the kinds strictly between ON and 83, which leaves out the
                // cursor and the marks.
                if (slot[SpriteManager.INDEX_KIND] > SpriteManager.ON && slot[SpriteManager.INDEX_KIND] < 83) items++;
            }
            assertEquals(name, page[2], items);

            // Four presses are more than any row holds, so the cursor stops at the last item of
            // row 1. Four DOWN and then four RIGHT then reach the last item of all; on page 15
            // that is column 3 of row 1.
            press(RIGHT, RIGHT, RIGHT, RIGHT);
            assertTrue(name, frame().contains((String) page[3]));
            press(DOWN, DOWN, DOWN, DOWN, RIGHT, RIGHT, RIGHT, RIGHT);
            assertEquals(name, page[4], SpriteManager.cursorColumn);
            assertEquals(name, page[5], SpriteManager.cursorRow);
            assertEquals(name, columns[(Integer) page[4]], cursorX());
            assertEquals(name, rows[(Integer) page[5]], cursorY());
            assertTrue(name, frame().contains((String) page[6]));
        }
    }

    @Test
    public void bandRehearsesOnlyWithASynthAndAnAmp() throws Exception {
        // Rehearse, at column 2, row 2, is refused without a synth and an amp, and rehearsalsDone
        // stays 0.
        choose(2, 2);
        assertEquals("You require a basic / Synth and Amp first!", message());
        assertEquals(0, num("rehearsalsDone"));

        set("cash", 1000);
        choose(1, 1);
        choose(2, 1);
        choose(1, 1);   // Mini Keyboard
        choose(1, 2);
        choose(2, 2);
        choose(1, 1);   // 250Watts
        choose(1, 2);
        choose(3, 3);
        // A different Player after rehearsing shows the game replaced the current tune with the
        // Rehearse tune.
        Player tune = (Player) get("player");
        choose(2, 2);
        assertEquals("The band rehearse and / are ready to play live", message());
        assertEquals(1, num("rehearsalsDone"));
        assertEquals(true, get("rehearsing"));
        assertNotSame("the Rehearse tune plays once", tune, get("player"));
    }
}
