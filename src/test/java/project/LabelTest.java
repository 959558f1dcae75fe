/*
 * Opens the Promo CD & Labels page, column 3 and row 1 of the main page, before each test. It
 * covers sending promo CDs, waiting for a label offer, the chart page, the marks and firing on the
 * labels page, and buying the band's own label. Four label flags keep one index order across
 * LABELS, OFFERS and the grid, and a fired or released label refuses to sign again.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class LabelTest extends GameTestBase {
    /**
     * Label k sits at column k%3+1 and row k/3+1 of the labels page, so labelD, index 3, is at
     * column 1, row 2.
     */
    static final String[] LABELS = {"labelA", "labelB", "labelC", "labelD"};
    static final String[] OFFERS = {
        "Huge Hit records sign / the bands new tracks!", "Anthemic Discs love / and sign your music!",
        "Trance recordings are / keen to get you No.1", "Dance Discs sign you / in a media frenzy!"};

    @Before
    public void startGame() throws Exception {
        newGame();
        choose(3, 1);
    }

    /** The label that signed the band, waiting for drawScreen's offer at venue 4 after enough work. */
    static int labelOffer() throws Exception {
        // Planting venue 4, workStreak 20 and 50000 fans lets the emulator's own frames make an
        // offer, which shows as workStreak dropping to 10. The first set flag in LABELS order is
        // taken as the signing label, and an AssertionError is thrown if none is set.
        setAll("venue", 4, "workStreak", 20, "fans", 50000);
        waitFor("a label offer", () -> num("workStreak") == 10);
        for (int label = 0; label < 4; label++) {
            if ((Boolean) get(LABELS[label])) return label;
        }
        throw new AssertionError("no label signed");
    }

    @Test
    public void promoCdNeedsAComputerAndTenDollars() throws Exception {
        // At the starting cash of 100, with no computer (item01Bought), the CD is refused and
        // nothing is charged.
        choose(1, 1);
        assertEquals("You need a computer to / make your band Promo CD", message());
        assertEquals(100, num("cash"));

        set("item01Bought", true);
        // With a computer a send costs 10, 100 to 90, and adds one to workStreak. With only 5 cash
        // it is refused.
        choose(1, 1);
        assertEquals("You send the CD for $10 / and hope for the best!?", message());
        assertEquals(90, num("cash"));
        assertEquals(1, num("workStreak"));

        set("cash", 5);
        choose(1, 1);
        assertEquals("You don't have enough / spare cash to do this!", message());
        assertEquals(5, num("cash"));
    }

    @Test
    public void promoCdWhileSignedIsSuedForOnceTheBandHasWorkedThirteenTimes() throws Exception {
        own("item01Bought", "labelB");
        // workStreak 12 lets the first send pass while labelB is still held and raise the streak
        // to 13. The second send is sued: 30000 − 10 − 25000 = 4990. That send charges only the
        // suit, not a second 10. labelB is then cleared and marked used.
        setAll("cash", 30000, "workStreak", 12);
        choose(1, 1);
        assertEquals("You send the CD for $10 / and hope for the best!?", message());
        assertEquals(true, get("labelB"));
        choose(1, 1);
        assertEquals("You're already signed!? / Current label sues 25K!", message());
        assertEquals(30000 - 10 - 25000, num("cash"));
        assertEquals(false, get("labelB"));
        assertEquals(true, get("labelBUsed"));
    }

    @Test
    public void labelOfferIsMarkedTellsWhoSignedShowsTheChartAndCanBeFired() throws Exception {
        // Column 3, row 1 of this page is the chart item, which has nothing to show before any
        // label offer.
        choose(3, 1);
        assertEquals("You don't have a single / in the music charts?", message());

        int label = labelOffer();
        assertEquals(OFFERS[label], message());
        // A new signing enters the chart at No.50, which the chart item then draws.
        assertEquals(50, num("chartPosition"));
        choose(3, 1);
        assertEquals("Your single has reached / this chart position", message());
        assertTrue(frame().contains("No.50"));

        // Column 2, row 1 opens the labels page, where only the signed label carries a mark.
        choose(2, 1);
        assertEquals(1, sprites(SpriteManager.labelMarkSpriteId));
        for (int other = 0; other < 4; other++) {
            choose(other % 3 + 1, other / 3 + 1);
            assertEquals(other == label ? "The band is currently / signed to this label" : "The band is not signed / to this recording label", message());
        }
        // Column 3, row 2 fires the label. chartPosition becomes 101, the mark goes, and the same
        // label then refuses to sign.
        choose(3, 2);
        assertEquals("You fire your current / recording label!", message());
        assertEquals(false, get(LABELS[label]));
        assertEquals(101, num("chartPosition"));
        assertEquals(0, sprites(SpriteManager.labelMarkSpriteId));
        choose(label % 3 + 1, label / 3 + 1);
        assertEquals("This label refuses to / sign your band now!", message());
        choose(3, 2);
        assertEquals("You're not signed to / to a recording label", message());
    }

    @Test
    public void ownLabelCostsQuarterMillionAndReleasesTheOther() throws Exception {
        // The own label is labelE at column 2, row 2 of the labels page. Before buying it only
        // says it isn't owned.
        choose(2, 1);
        choose(2, 2);
        assertEquals("You don't own your own / recording label yet", message());
        assertEquals(false, get("labelE"));

        int label = labelOffer();
        set("cash", 300000);
        choose(2, 2);
        assertEquals("You've managed to buy / your own record label!", message());
        assertEquals(50000, num("cash"));
        assertEquals(true, get("labelE"));
        assertEquals(false, get(LABELS[label]));
        assertEquals(1, sprites(SpriteManager.labelMarkSpriteId));
        choose(2, 2);
        assertEquals("You have your own cool / music recording label!", message());
        choose(label % 3 + 1, label / 3 + 1);
        assertEquals("This label refuses to / sign your band now!", message());
    }
}
