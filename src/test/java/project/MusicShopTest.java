/*
 * Opens the Music Shop page before each test, with categories in a grid and three items per
 * category in row 1. It checks the charge, mark and workStreak gain of a purchase, the refusals
 * for an owned item or too little cash, and each of the 24 items' price and effects.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

public class MusicShopTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
        choose(1, 1);
    }

    @Test
    public void buyingTakesThePriceAndMarksTheItemButNotTwiceNorWithoutCash() throws Exception {
        // Headphones are category 3. Amateur costs 50, taking the starting 100 cash to 50, and
        // adds one to workStreak.
        choose(3, 1);   // Headphones
        choose(1, 1);   // Amateur $50
        assertEquals(50, num("cash"));
        assertEquals("You buy this item and / rehearsing improves", message());
        assertEquals(1, num("workStreak"));
        assertEquals(1, sprites(SpriteManager.shopMarkSpriteId));

        choose(1, 1);
        assertEquals("You already own this? / Choose another item", message());
        assertEquals(50, num("cash"));

        // The refused purchase leaves cash, the flag and the single mark unchanged.
        choose(2, 1);   // Semi-Pro $175
        assertEquals("You don't have enough / Cash $ to buy this item", message());
        assertEquals(50, num("cash"));
        assertEquals(false, get("item08Bought"));
        assertEquals(1, sprites(SpriteManager.shopMarkSpriteId));

        // Leaving and reopening the category rebuilds the mark from the bought flag, still in
        // column 1 where Amateur sits.
        choose(1, 2);
        choose(3, 1);
        assertEquals(1, sprites(SpriteManager.shopMarkSpriteId));
        for (int[] slot : SpriteManager.slots) {
            if (slot[SpriteManager.INDEX_KIND] == SpriteManager.shopMarkSpriteId) assertEquals(SpriteManager.columnX1, slot[SpriteManager.INDEX_X]);
        }
    }

    @Test
    public void everyItemTakesThePriceInItsNameAndAppliesItsEffect() throws Exception {
        // fans, workStreak and rehearsal goal each item adds
        int[][] effects = {
            {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 1, 0}, {0, 1, 0}, {0, 2, 0}, {0, 1, 0}, {0, 1, 0},
            {0, 1, 0}, {0, 1, 0}, {0, 1, 0}, {0, 1, 0}, {0, 0, 0}, {500, 0, 0}, {1000, 1, 0}, {45, 0, 0},
            {150, 0, 0}, {300, 1, 0}, {0, 0, 0}, {0, 0, 1}, {500, 1, 2}, {50, 0, 0}, {250, 0, 0}, {500, 1, 0},
        };
        // effects row item−1 holds the expected gains in fans, workStreak and rehearsalGoal for
        // that item.
        for (int item = 1; item <= 24; item++) {
            // The text after '$' in the item's name is its price, so "Laptop PC $695" parses to
            // 695.
            String name = GameText.shopItemNames[14 + item];
            // Categories are numbered from 0, so item 20 is category 6, which sits at column 1,
            // row 3.
            int category = (item - 1) / 3;
            choose(category % 3 + 1, category / 3 + 1);
            set("cash", 100000);
            int fans = num("fans"), workStreak = num("workStreak"), goal = num("rehearsalGoal");
            // An item's position in its category picks the column, and all three share row 1.
            choose((item - 1) % 3 + 1, 1);
            int price = Integer.parseInt(name.substring(name.indexOf('$') + 1));
            assertEquals(name, 100000 - price, num("cash"));
            assertEquals(name, true, get(String.format("item%02dBought", item)));
            // messageLine2 carries the item's number for each purchase.
            assertEquals(name, item, num("messageLine2"));
            assertEquals(name, effects[item - 1][0], num("fans") - fans);
            assertEquals(name, effects[item - 1][1], num("workStreak") - workStreak);
            assertEquals(name, effects[item - 1][2], num("rehearsalGoal") - goal);
            // Go Back returns to the shop for the next category.
            choose(1, 2);
        }
        assertFalse(GameCanvas.paused);
    }
}
