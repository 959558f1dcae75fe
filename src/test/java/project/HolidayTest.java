/*
 * Opens the Holidays & Toys page, the main page's item at column 1 and row 2, before each test. It
 * checks the band break and the five luxury purchases: their prices, fan gains, marks and
 * refusals.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class HolidayTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
        choose(1, 2);
    }

    @Test
    public void bandBreakCostsByVenueAndRestsTheBand() throws Exception {
        // At venue 2 the break costs 150. It clears rehearsalsDone and sends the menu back to the
        // main page, which is menuPage 0.
        setAll("venue", 2, "rehearsalsDone", 4, "cash", 1000);
        choose(1, 1);
        assertEquals("The band take a break / and return well rested!", message());
        assertEquals(1000 - 150, num("cash"));
        assertEquals(0, num("rehearsalsDone"));
        assertEquals(0, SpriteManager.menuPage);
    }

    @Test
    public void luxuriesCostQuarterMillionToTenMillionAndBringFans() throws Exception {
        // The item at column 2, row 1 opens luxury page 16. At the starting cash the first luxury
        // is refused.
        choose(2, 1);
        assertEquals(16, SpriteManager.menuPage);
        choose(1, 1);
        assertEquals("Not enough Cash $ to / buy this luxury item!", message());
        assertEquals(false, get("luxuryA"));

        int[] prices = {250000, 500000, 2000000, 3000000, 10000000};
        int[] fans = {10000, 25000, 50000, 100000, 250000};
        String[] lines = {"You create your own / pro recording studio!", "You buy the limited / edition sports car!",
            "The Mansion house is / is a sound investment!", "The helicopter allows / quick and easy travel!",
            "The band have made it / to superstardom WOW!"};
        // Luxury i sits at column i%3+1 and row i/3+1, so i=4 is at column 2, row 2. Cash and fans
        // are reset each time, so the price and fan gain read straight off the fields. Fans must
        // land within +10% of the base gain, and the mark count grows by one per purchase.
        for (int i = 0; i < 5; i++) {
            setAll("cash", 20000000, "fans", 0);
            choose(i % 3 + 1, i / 3 + 1);
            assertEquals(lines[i], message());
            assertEquals(20000000 - prices[i], num("cash"));
            assertTrue(num("fans") >= fans[i] && num("fans") < fans[i] * 11 / 10);
            assertEquals(true, get("luxury" + "ABCDE".charAt(i)));
            assertEquals(i + 1, sprites(SpriteManager.miscMarkSpriteId));
            choose(i % 3 + 1, i / 3 + 1);
            assertEquals("You've already bought / this luxury item!?", message());
            assertEquals(20000000 - prices[i], num("cash"));
        }
        // Going back and reopening the page redraws the five marks from the luxury flags.
        choose(3, 2);
        choose(2, 1);
        assertEquals(5, sprites(SpriteManager.miscMarkSpriteId));
    }
}
