/*
 * Runs the game's event checks by planting field values between two frames, drawing one frame and
 * reading the message and fields that change. The event helper feeds name and value pairs to
 * setAll, runs one frame and returns the two message lines. Events are picked by venue and
 * turnCount, and the tests check each field the event changes. The other tests drive the broke
 * ending and the chart-topping win to the title, where the hiPhase field picks which hi-score line
 * is drawn.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class EventsTest extends GameTestBase {
    @Before
    public void startGame() throws Exception {
        newGame();
    }

    /** Sets the state between two frames, runs a frame and returns the message it raised. */
    static String event(Object... state) throws Exception {
        // Zeroing both message lines first means a frame that raises no event can't return the
        // previous event's message.
        setAll("messageLine1", 0, "messageLine2", 0);
        setAll(state);
        frame();
        return message();
    }

    @Test
    public void eachEventHappensAtItsVenueAndTurn() throws Exception {
        // At venue 1, turn 6 the frame must leave the 1000 cash alone, so the thief at turn 5 is
        // the only cause of the later loss.
        event("venue", 1, "turnCount", 6, "cash", 1000);
        assertEquals(1000, num("cash"));
        assertEquals("A thief steals some of / your Cash & runs off!", event("turnCount", 5));
        int cash = num("cash");
        assertTrue(cash > 500);
        // Ten plain frames and one more event frame at turn 10 give any repeat of the theft a
        // chance to show up in cash.
        for (int i = 0; i < 10; i++) frame();
        event("turnCount", 10);
        assertEquals("the thief steals once", cash, num("cash"));

        // item13Bought is set so there is an amplifier to lose, and the event clears the flag.
        assertEquals("The 250W Amplifier you / were given blows up!?", event("turnCount", 11, "item13Bought", true));
        assertEquals(false, get("item13Bought"));

        // A quarter of the fans leave, 1000 to 750, and the frame also moves turnCount back from
        // 15 to 13.
        assertEquals("Some of your Fans get / get bored and leave!", event("venue", 2, "turnCount", 15, "fans", 1000, "cash", 1000));
        assertEquals(750, num("fans"));
        assertEquals(13, num("turnCount"));

        // The promoter with a 40 cut takes all 1000 cash, is dropped and the cut returns to 0.
        assertEquals("Craft Kev has vanished / with lots of your Cash", event("venue", 3, "promoDActive", true, "promoterCut", 40, "cash", 1000));
        assertEquals(false, get("promoDActive"));
        assertEquals(0, num("promoterCut"));
        assertEquals(0, num("cash"));

        assertEquals("All your flyers were / dumped in a river!?", event("venue", 4, "turnCount", 17, "item22Bought", true, "fans", 1000));
        assertEquals(false, get("item22Bought"));
        assertEquals(500, num("fans"));

        assertEquals("Bandmember Sue Mee / fails to turn up!?", event("venue", 6, "turnCount", 23, "bandmemberB", true));
        assertEquals(false, get("bandmemberB"));

        // The lawsuit halves cash, 20000000 to 10000000, and costs 100 fans, 1600 to 1500.
        assertEquals("The Laser flash blinds / a Fan who sues $10M!!!",
            event("venue", 8, "turnCount", 33, "item18Bought", true, "cash", 20000000, "fans", 1600));
        assertEquals(10000000, num("cash"));
        assertEquals(1500, num("fans"));

        // Venue stays at 8 from the step above: cash falls to a quarter, 10000000 to 2500000, fans
        // drop by 100 and the venue goes back to 7.
        assertEquals("Obsessed by fame your / shows go over budget!", event("turnCount", 35, "fans", 800));
        assertEquals(2500000, num("cash"));
        assertEquals(700, num("fans"));
        assertEquals(7, num("venue"));
    }

    @Test
    public void brokeEndsTheGameAndTheTitleShowsTheNewHiScores() throws Exception {
        // One frame runs with these distinctive totals before cash goes negative, and the title
        // checks below expect exactly these numbers.
        setAll("fans", 4321000, "cash", 98765432);
        frame();
        set("cash", -1);
        assertTrue(frame().contains("Oh No! You're Broke!"));
        assertTrue(GameCanvas.paused && GameCanvas.exiting && SpriteManager.updatesPaused);
        assertEquals(0, sprites(SpriteManager.ON));
        // While the broke screen is up, neither key unpauses the game.
        press(SOFT_LEFT, FIRE);
        assertTrue(GameCanvas.paused);

        press(SOFT_RIGHT);
        waitForTitle();
        set("hiPhase", 1);
        assertTrue(frame().contains("Hi Fans = 4321000"));
        set("hiPhase", 2);
        assertTrue(frame().contains("Hi Cash = $98765432"));
    }

    @Test
    public void chartNumberOneWithAllFiveLuxuriesWins() throws Exception {
        own("luxuryA", "luxuryB", "luxuryC", "luxuryD", "luxuryE");
        // The same setup as the label offer in LabelTest. workStreak falling from 20 to 10 marks
        // the offer, and the paused sprite updates then mark the win.
        setAll("venue", 4, "workStreak", 20, "fans", 150000);
        waitFor("a label offer", () -> num("workStreak") == 10);
        waitFor("the win", () -> SpriteManager.updatesPaused);
        assertEquals(1, num("chartPosition"));
        assertTrue(frame().contains("You've Made It WOW!"));

        press(SOFT_RIGHT);
        waitForTitle();
        set("hiPhase", 3);
        assertTrue(frame().contains("Hi Chart Pos. = No.1"));
    }
}
