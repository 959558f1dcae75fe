/*
 * Plays gigs through the menus and checks their outcome: venue level, fans, takings and the cash
 * they add. Each test starts a new game, and playVenue reaches the gig from the home page, so it
 * works wherever a previous step left the menus. Game fields are read and written directly to set
 * up owned items, rehearsal state and fan counts. The level and promoter tests compare earnings
 * against takings ranges derived from the fan count read after the gig.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

public class VenueTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
    }

    /** Play Venue on the Venues & Promoters page. */
    static void playVenue() throws Exception {
        // Starting from home makes the two choices below land on the same entries every time.
        home();
        choose(2, 1);
        choose(1, 1);
    }

    @Test
    public void gigFlashesTheVenuePlaysItsTuneAndSelectBanksTheTakings() throws Exception {
        playVenue();
        assertEquals(5, GameCanvas.screenState);
        assertEquals(1, num("venue"));
        int fans = num("fans");
        long earnings = (Long) get("earnings");
        // At venue 1 a gig brings 1 to 5 fans and takings between fans and fans plus 20.
        assertTrue(fans >= 1 && fans <= 5);
        assertTrue(earnings >= fans && earnings <= fans + 20);
        assertNotNull(SpriteManager.screenImage);
        assertNotNull(SpriteManager.flashImage);
        assertTrue(frame().contains("Press SELECT To Return"));
        // The refresh flag clears once the venue screen is drawn and its tune can be checked.
        waitFor("the venue tune", () -> !SpriteManager.needsRefresh);
        assertEquals(Player.STARTED, ((Player) get("player")).getState());

        press(FIRE);
        assertEquals(4, GameCanvas.screenState);
        assertEquals(0, SpriteManager.menuPage);
        // SELECT banks the takings onto the starting $100 and returns to page 0 of the game.
        assertEquals(100 + earnings, num("cash"));
        assertEquals("You've made this much / extra cash to spend!", message());
        assertTrue(frame().contains("+$" + earnings));
    }

    @Test
    public void fromVenueTwoAGigNeedsARehearsalAndTooManyExhaustTheBand() throws Exception {
        // These two items alone raise the venue to level 2, as the table in the next test also
        // shows.
        own("item04Bought", "item13Bought");
        playVenue();
        assertEquals(2, num("venue"));
        press(FIRE);

        // From venue 2 a second gig without rehearsing is refused and the screen stays at 4.
        playVenue();
        assertEquals(4, GameCanvas.screenState);
        assertEquals("You need to rehearse / before playing live!", message());
        // Rehearsing, the second entry of the same menu, unlocks each of gigs 2 and 3.
        for (int gig = 2; gig <= 3; gig++) {
            home();
            choose(2, 2);
            playVenue();
            assertEquals(5, GameCanvas.screenState);
            press(FIRE);
        }
        home();
        choose(2, 2);
        // After three rehearsals in all, the counter reads 6, and a fourth gig is refused as
        // exhausting.
        assertEquals(6, num("rehearsalsDone"));
        playVenue();
        assertEquals(4, GameCanvas.screenState);
        assertEquals("The band are exhausted / and need a good rest!", message());
    }

    @Test
    public void venueLevelFollowsWhatIsBoughtBookedAndSigned() throws Exception {
        String[] level8 = {"promoAActive", "bandmemberA", "labelA", "item03Bought", "item06Bought", "item09Bought", "item12Bought",
            "item15Bought", "item17Bought", "item18Bought", "item19Bought", "item20Bought", "item24Bought", "item21Bought"};
        // Each case pairs the expected venue level with the flags set to true before the gig.
        Object[][] cases = {
            {1, new String[0]},
            {1, new String[] {"item06Bought", "item22Bought", "promoAActive"}},
            {2, new String[] {"item04Bought", "item13Bought"}},
            {2, new String[] {"item04Bought", "item13Bought", "item22Bought"}},
            {3, new String[] {"item04Bought", "item13Bought", "item22Bought", "promoAActive"}},
            {3, new String[] {"item04Bought", "item07Bought", "item10Bought", "item13Bought", "item16Bought", "item22Bought", "promoAActive"}},
            {4, new String[] {"item05Bought", "item07Bought", "item10Bought", "item13Bought", "item16Bought", "item22Bought", "promoAActive"}},
            {5, new String[] {"item01Bought", "item05Bought", "item08Bought", "item11Bought", "item14Bought", "item16Bought", "item22Bought", "promoAActive"}},
            {5, new String[] {"item01Bought", "item06Bought", "item08Bought", "item11Bought", "item14Bought", "item17Bought", "item20Bought", "item22Bought", "promoAActive"}},
            {6, new String[] {"item01Bought", "item06Bought", "item08Bought", "item11Bought", "item14Bought", "item17Bought", "item20Bought", "item22Bought", "promoAActive", "bandmemberA"}},
            {7, new String[] {"item02Bought", "item06Bought", "item09Bought", "item11Bought", "item15Bought", "item17Bought", "item18Bought", "item19Bought", "item20Bought", "item23Bought", "promoAActive", "bandmemberA", "labelA"}},
            {7, java.util.Arrays.asList(level8).subList(0, 13).toArray(new String[0])},
            {8, level8},
        };
        for (Object[] c : cases) {
            String[] flags = (String[]) c[1];
            // Rehearsal state and turn count are reset each round, so no gig is blocked by the
            // rehearsal rules.
            own(flags);
            set("rehearsing", true);
            set("rehearsalsDone", 0);
            set("turnCount", 0);
            playVenue();
            // Printing the flags names the failing case.
            assertEquals(java.util.Arrays.toString(flags), c[0], num("venue"));
            press(FIRE);
        }
    }

    @Test
    public void activePromoterTakesItsCutFromVenueTwoOn() throws Exception {
        own("item04Bought", "item13Bought");
        home();
        choose(2, 1);
        choose(2, 1);
        // The promoter flag must be set by the menu itself, not by the test.
        choose(1, 1);   // Hire Unreal Roy 50%
        assertEquals(true, get("promoAActive"));

        set("fans", 10000);
        playVenue();
        assertEquals(2, num("venue"));
        // At venue 2, takings run from 75 plus five per fan to 225 plus five per fan.
        long fans = num("fans"), low = 75 + fans * 5, high = 225 + fans * 5, earnings = (Long) get("earnings");
        boolean cut = false;
        // The cut takes 50 per whole hundred of takings, with integer division: takings 50075 give
        // 50075 minus 500 times 50, that is 25075 earned. Some takings value in the range must
        // match.
        for (long takings = low; takings <= high; takings++) cut |= takings - takings / 100 * 50 == earnings;
        assertTrue(earnings + " is not half of " + low + " to " + high, cut);
        press(FIRE);

        home();
        choose(2, 1);
        choose(2, 1);
        choose(3, 2);   // Cancel Promoter
        set("rehearsing", true);
        playVenue();
        fans = num("fans");
        earnings = (Long) get("earnings");
        // With the promoter cancelled, earnings must fall inside the full takings range, uncut.
        assertTrue(earnings + " is cut", earnings >= 75 + fans * 5 && earnings <= 225 + fans * 5);
        press(FIRE);

        // With only the promoter flag given, the venue stays at level 1, where takings come out
        // uncut.
        own("promoAActive");
        set("rehearsing", true);
        playVenue();
        assertEquals(1, num("venue"));
        fans = num("fans");
        earnings = (Long) get("earnings");
        assertTrue(earnings >= fans && earnings <= fans + 20);
    }
}
