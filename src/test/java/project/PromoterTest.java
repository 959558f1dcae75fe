/*
 * Sets cash to 100000 and opens the Venues & Promoters page before each test. One test covers
 * promoters on page 11 and the other bandmembers on page 12. In both, column 3, row 2 fires,
 * hiring a second one makes the first leave, and a dropped one refuses to return. The cash, flags
 * and marks are checked after each step.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PromoterTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
        set("cash", 100000);
        choose(2, 1);
    }

    @Test
    public void onePromoterAtATimeEachWithItsEffectAndAFiredOneWontReturn() throws Exception {
        // Column 2, row 1 opens the promoters page. At the starting venue the promoters at column
        // 2, rows 1 and 2 refuse.
        choose(2, 1);
        assertEquals(11, SpriteManager.menuPage);
        choose(3, 2);
        assertEquals("You don't currently / have a promoter?", message());
        choose(2, 1);
        assertEquals("This promoter is not / interested in you yet!", message());
        choose(2, 2);
        assertEquals("This promoter is not / interested in you yet!", message());

        // Promoter A supplies the computer (item01Bought) and takes a 50 cut.
        choose(1, 1);
        assertEquals("You hire this promoter / who supplies a Computer", message());
        assertEquals(true, get("item01Bought"));
        assertEquals(50, num("promoterCut"));
        assertEquals(1, sprites(SpriteManager.promoterMarkSpriteId));
        choose(1, 1);
        assertEquals("You already have this / promoter for the band?", message());

        // Hiring C while A is active costs 1000 plus 200: 100000 − 1200 = 98800. Afterwards
        // neither A nor C is active.
        choose(3, 1);
        assertEquals("Hiring a 2nd Promoter / causes the 1st to sue!", message());
        assertEquals(100000 - 1000 - 200, num("cash"));
        assertEquals(false, get("promoAActive"));
        assertEquals(false, get("promoCActive"));
        assertEquals(0, sprites(SpriteManager.promoterMarkSpriteId));
        choose(1, 1);
        assertEquals("This promoter won't / work with you anymore!", message());

        // Hired alone, C adds 200 to 349 cash, so only a range is checked.
        choose(3, 1);
        assertEquals("You hire this promoter / who gives you some Cash", message());
        assertTrue(num("cash") >= 98800 + 200 && num("cash") < 98800 + 350);
        int cash = num("cash");
        choose(3, 2);
        assertEquals("Your Promoter quits the / band taking a $200 fee!", message());
        assertEquals(cash - 200, num("cash"));
        assertEquals(false, get("promoCActive"));
        assertEquals(0, sprites(SpriteManager.promoterMarkSpriteId));

        set("venue", 3);
        choose(1, 2);
        assertEquals("You hire this promoter / who gets you a 250W Amp", message());
        assertEquals(true, get("item13Bought"));
        choose(3, 2);
        choose(2, 2);
        assertEquals("You hire this promoter / who prints your Flyers", message());
        assertEquals(true, get("item22Bought"));
        choose(3, 2);
        choose(2, 1);
        assertEquals("You hire this promoter / who gets you more Fans", message());
        assertEquals(15, num("promoterCut"));

        // Go Back and reopening the page redraw the one mark for the hired promoter.
        choose(1, 3);
        choose(2, 1);
        assertEquals(1, sprites(SpriteManager.promoterMarkSpriteId));
    }

    @Test
    public void bandmembersCostTenToFiftyThousandAndTheOtherOneQuits() throws Exception {
        // Column 3, row 1 opens the bandmembers page. With 5000 cash, hiring A is refused.
        choose(3, 1);
        assertEquals(12, SpriteManager.menuPage);
        choose(3, 2);
        assertEquals("You don't currently / have a new bandmember?", message());
        set("cash", 5000);
        choose(1, 1);
        assertEquals("Not enough Cash $ to / hire this bandmember!", message());

        // Bandmember A costs 10000 and raises workStreak from 0 to 4. The mark shown is
        // promoterMarkSpriteId.
        setAll("cash", 100000, "workStreak", 0);
        choose(1, 1);
        assertEquals("You hire the bandmember / and see how you get on", message());
        assertEquals(90000, num("cash"));
        assertEquals(4, num("workStreak"));
        assertEquals(1, sprites(SpriteManager.promoterMarkSpriteId));
        choose(1, 1);
        assertEquals("You already have this / bandmember in the band?", message());

        int goal = num("rehearsalGoal");
        // Hiring B while A is in leaves neither in and charges nothing, and rehearsalGoal falls by
        // 2.
        choose(2, 1);
        assertEquals("The other bandmember is / unhappy and quits!", message());
        assertEquals(false, get("bandmemberA"));
        assertEquals(false, get("bandmemberB"));
        assertEquals(90000, num("cash"));
        assertEquals(goal - 2, num("rehearsalGoal"));
        assertEquals(0, sprites(SpriteManager.promoterMarkSpriteId));
        choose(1, 1);
        assertEquals("This bandmember refuses / to join your band now!", message());

        int fans = num("fans");
        // Bandmember C costs 25000, 90000 to 65000, and brings 500 fans. Once fired, C refuses to
        // rejoin.
        choose(3, 1);
        assertEquals("You hire the bandmember / who is good all round", message());
        assertEquals(65000, num("cash"));
        assertEquals(fans + 500, num("fans"));
        choose(3, 2);
        assertEquals("You fire your extra / bandmember who leaves!", message());
        assertEquals(false, get("bandmemberC"));
        choose(3, 1);
        assertEquals("This bandmember refuses / to join your band now!", message());

        goal = num("rehearsalGoal");
        // The member at column 2, row 2 costs 50000, 65000 to 15000, and raises rehearsalGoal by
        // 5.
        choose(2, 2);
        assertEquals("You hire the bandmember / & performance improves", message());
        assertEquals(15000, num("cash"));
        assertEquals(goal + 5, num("rehearsalGoal"));
        choose(1, 3);
        choose(3, 1);
        assertEquals(1, sprites(SpriteManager.promoterMarkSpriteId));
    }
}
