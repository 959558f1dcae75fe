/*
 * Runs a band-management game on an MIDP Canvas. A background thread started by start() calls
 * updateState and repaints roughly every 80 ms, drawScreen paints whichever screen screenState
 * selects, and keyPressed moves between screens and applies menu choices. Nearly all game state
 * lives in static fields shared by these three paths, so a purchase made in keyPressed appears on
 * the next painted frame. drawScreen also changes state as it paints: message timers, scrolling
 * text, clamps and high scores, game-over and win checks, random events and chance label signings.
 * Screens flow from two logos to the title menu, then through a pre-game screen into the
 * management grid (state 4) and gig screens (state 5) started by startGig, with music handled by
 * one MMAPI Player that playMidi, loopMidi, stopMidi and closeMidi create, start, stop and close.
 */
package project;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Implements Runnable so the same object is both the drawing surface and the body of the frame
 * thread; its monitor is the lock used by start, stop, updateState, drawScreen and the frame wait
 * in run.
 */
public final class GameCanvas extends Canvas implements Runnable {
    /**
     * Used by the title menu's quit row to destroy the application and tell the platform it has
     * ended.
     */
    private final pMIDlet midlet;

    /**
     * Refers to the running frame thread. run keeps looping while this field still names the
     * thread executing it, so stop ends the loop by setting it to null; volatile makes that write
     * visible to the loop, which reads it without holding the lock.
     */
    private volatile Thread thread = null;
    /**
     * Set by the constructor; keyPressed returns at once until it is true. It is static, so it
     * stays true for any canvas made later.
     */
    private static boolean initialized = false;

    /**
     * Horizontal offset of the scrolling high-score line on the title screen. It starts at the
     * right edge, moves left by DisplayConfig.scrollStep each painted frame, and wraps back to
     * screenWidth once it passes -screenWidth.
     */
    private static int scrollOffset = DisplayConfig.screenWidth;
    /**
     * Left edge of the large "+$" earnings banner on the management screen; it moves left by twice
     * scrollStep per frame and is reset to screenWidth when the banner finishes or a new gig
     * starts.
     */
    private static int cashTextX = DisplayConfig.screenWidth;
    /**
     * Left edge of the large "No." chart banner, handled the same way as cashTextX but started
     * from the label page instead of after a gig.
     */
    private static int chartTextX = DisplayConfig.screenWidth;
    /**
     * Grey level shared by the title high-score line and both banners. It steps by 16 each frame:
     * 160, 176, 192, 208, 224, 240, then 256 exceeds 255 and it restarts at 160, a six-frame
     * shimmer.
     */
    private static int textShade = 160;
    /**
     * Drawing x of the title high-score line, recomputed each frame as 4 + scrollOffset.
     */
    private static int textX = 0;
    /**
     * Which high score the title line shows: 1 for fans, 2 for cash, 3 for best chart position. It
     * advances each time the line scrolls fully off the left and wraps from 3 back to 1.
     */
    private static int hiPhase = 0;

    /**
     * Selected title-menu row, kept in 0 to menuSize - 1 by keyPressed; drawScreen derives the
     * highlight panel's y from it.
     */
    private int menuIndex = 0;
    /**
     * Number of title-menu rows; with 4 here, keyPressed keeps menuIndex between 0 and 3.
     */
    private int menuSize = 4;
    /**
     * Counts frames on the two logo screens; each logo stays up until it reaches 30, which at the
     * 80 ms frame pace is about 2.4 seconds.
     */
    private int frameCounter = 0;

    /**
     * Left edge of the title menu, set per device type in drawScreen just before the labels are
     * drawn.
     */
    private static int menuX;
    /**
     * Top of the title menu's first row, also set per device type; the other rows and the
     * highlight are offsets from it.
     */
    private static int menuY;
    /**
     * Current screen: -2 and -1 are the two logo screens, 0 the title menu, 1 the help image, 2
     * the about text over a gradient, 3 the help image shown before a new game, 4 the management
     * grid and 5 a gig. Public and static so other classes can read or switch it; pairing a switch
     * with transitioning = true makes updateState load that screen's image and music on its next
     * tick.
     */
    public static int screenState = -2;

    /**
     * Current fan count. drawScreen caps it at 9,999,999 each frame and raises hiFans to match;
     * several events subtract fractions of it with shifts.
     */
    private static int fans = 0;
    /**
     * Highest fan count seen, shown on the title screen; raised in drawScreen and again just
     * before quitting.
     */
    private static int hiFans = 0;
    /**
     * Current cash in dollars. Going below zero ends the game in drawScreen; it is capped at
     * 99,999,999 each frame.
     */
    private static int cash = 0;
    /**
     * Highest cash seen, shown on the title screen and raised to cash each frame.
     */
    private static int hiCash = 0;
    /**
     * Chart position, derived as 100 - fans / 1000 and clamped to at least 1; 101 means no chart
     * entry. For example 42,500 fans gives 100 - 42 = 58. While it holds 101 drawScreen does not
     * recompute it, and only the chance label signing in drawScreen moves it off 101.
     */
    private static int chartPosition = 0;
    /**
     * Best (lowest) chart position reached; 101 means none and the title line prints "None" for
     * it.
     */
    private static int hiChartPosition = 101;
    /**
     * Percentage of each gig's earnings kept by the active promotion: 50, 15, 25, 40 or 30 for A
     * to E, and 0 with none booked.
     */
    private static int promoterCut = 0;
    /**
     * Base of the double-booking penalty in chargePenalty, multiplied by venue; at venue 4 the
     * penalty part is 4,000.
     */
    private static int penaltyUnit = 1000;
    /**
     * Venue level 1 to 8 chosen by startGig from what is owned and booked. It selects the gig
     * images, music track, earnings formula, random events and the price of resting; 0 only before
     * the first new game.
     */
    private static int venue = 0;
    /**
     * Takings of the last gig after the promotion's cut. It is added to cash when the gig screen
     * is left and set back to 0 once the "+$" banner has scrolled away; the cut is computed in
     * long arithmetic.
     */
    private static long earnings = 0;

    /**
     * Ownership flags for the 24 shop items, three per shop page: items 1 to 3 on page 2, 4 to 6
     * on page 3, and so on to 22 to 24 on page 9. A true flag blocks a second purchase and counts
     * in startGig's venue tests; promotions A, D and E set items 1, 13 and 22, and random events
     * clear items 13 and 22.
     */
    public static boolean item01Bought = false;
    public static boolean item02Bought = false;
    public static boolean item03Bought = false;
    public static boolean item04Bought = false;
    public static boolean item05Bought = false;
    public static boolean item06Bought = false;
    public static boolean item07Bought = false;
    public static boolean item08Bought = false;
    public static boolean item09Bought = false;
    public static boolean item10Bought = false;
    public static boolean item11Bought = false;
    public static boolean item12Bought = false;
    public static boolean item13Bought = false;
    public static boolean item14Bought = false;
    public static boolean item15Bought = false;
    public static boolean item16Bought = false;
    public static boolean item17Bought = false;
    public static boolean item18Bought = false;
    public static boolean item19Bought = false;
    public static boolean item20Bought = false;
    public static boolean item21Bought = false;
    public static boolean item22Bought = false;
    public static boolean item23Bought = false;
    public static boolean item24Bought = false;

    /**
     * Which promotion is booked. The booking code in keyPressed sets one only when all five are
     * false, so it keeps at most one active; firePromoter and one random event clear them.
     */
    public static boolean promoAActive = false;
    public static boolean promoBActive = false;
    public static boolean promoCActive = false;
    public static boolean promoDActive = false;
    public static boolean promoEActive = false;
    /**
     * Set when a promotion ends through cancelling, a penalty or a random event; a used promotion
     * is refused for the rest of the game.
     */
    private static boolean promoAUsed = false;
    private static boolean promoBUsed = false;
    private static boolean promoCUsed = false;
    private static boolean promoDUsed = false;
    private static boolean promoEUsed = false;

    /**
     * Which band member is hired. Hiring requires all five to be false, and choosing another while
     * one is hired makes the current one leave instead of hiring the new one.
     */
    public static boolean bandmemberA = false;
    public static boolean bandmemberB = false;
    public static boolean bandmemberC = false;
    public static boolean bandmemberD = false;
    public static boolean bandmemberE = false;
    /**
     * Set when a band member leaves; that member can't be hired again until a new game resets
     * these flags.
     */
    private static boolean bandmemberAUsed = false;
    private static boolean bandmemberBUsed = false;
    private static boolean bandmemberCUsed = false;
    private static boolean bandmemberDUsed = false;
    private static boolean bandmemberEUsed = false;

    /**
     * Record labels. A to D are signed by chance in drawScreen; E is bought on shop page 14 for
     * 250,000 and, while owned, updateState clears A to D and marks them used on every
     * management-screen tick.
     */
    public static boolean labelA = false;
    public static boolean labelB = false;
    public static boolean labelC = false;
    public static boolean labelD = false;
    public static boolean labelE = false;
    /**
     * A used label is skipped by the chance signing and reported as used on page 14; set when a
     * label is dropped, sues or is displaced by label E.
     */
    private static boolean labelAUsed = false;
    private static boolean labelBUsed = false;
    private static boolean labelCUsed = false;
    private static boolean labelDUsed = false;

    /**
     * Luxury purchases from shop page 16. Owning all five while the chart position is 1 and the
     * main grid page is showing wins the game.
     */
    public static boolean luxuryA = false;
    public static boolean luxuryB = false;
    public static boolean luxuryC = false;
    public static boolean luxuryD = false;
    public static boolean luxuryE = false;

    /**
     * Frames left for the current two-line message. Each painted frame in states 4 and 5 lowers it
     * while not paused, and drawFadedText turns it into a grey of messageTimer * 5, so the
     * starting 51 gives 255 (white) and the text fades to black over 51 frames, about four
     * seconds.
     */
    private static int messageTimer = 51;
    /**
     * Value loaded into messageTimer whenever a new message is posted.
     */
    private static int messageDuration = 51;

    /**
     * True while play is paused: run then skips updateState, drawScreen stops the message
     * countdown, banner scrolling and blinking, and keyPressed ignores grid moves and selections.
     */
    public static boolean paused = false;
    /**
     * Set when a screen switch needs updateState to load its image or music; in states 4 and 5 it
     * also marks the exit-confirm or end overlay, during which the Continue and Main soft-key
     * labels are drawn.
     */
    public static boolean transitioning = true;
    /**
     * True while the exit-confirm prompt or an end-of-game message is up; a right soft key then
     * returns to the title.
     */
    public static boolean exiting = false;

    /**
     * Sprite model created by start and painted on the help, about, pre-game, management and gig
     * screens.
     */
    private SpriteManager model = null;
    /**
     * Last font fetched; each drawing section gets its own font before drawing, so this holds no
     * lasting state.
     */
    private static Font font;

    /**
     * Direction of the red drift in the about-screen gradient: false while red climbs toward 255,
     * true while it falls back to 0.
     */
    private static boolean gradientDown = false;
    /**
     * Blue level of the about gradient, raised 15 per row and wrapped to 0 at 255, so it repeats
     * every 17 rows.
     */
    private static int gradientBlue = 0;
    /**
     * Red level of the about gradient, moved one step each time blue wraps and kept between 0 and
     * 255.
     */
    private static int gradientRed;

    /**
     * Index into GameText.messageTexts for the first message line; GameText supplies the text,
     * this class only picks the index.
     */
    private static int messageLine1 = GameText.itemBoughtText;
    /**
     * Index into GameText.messageTexts for the second message line.
     */
    private static int messageLine2 = 0;

    /**
     * Set by a successful rehearsal. At venues above 1 a gig is refused unless it is set, and each
     * gig clears it.
     */
    private static boolean rehearsing = false;
    /**
     * Chooses the gig image: screenImage when false, flashImage when true. It toggles every
     * blinkPeriod milliseconds during a running gig and is cleared whenever the gig screen is left
     * or a new gig starts.
     */
    private static boolean flashOn = false;
    /**
     * Chooses what the top-left status shows: fans when false, chart position when true; it
     * toggles every blinkPeriod << 3 milliseconds.
     */
    private static boolean blinkOn = false;
    /**
     * True while the "+$" earnings banner scrolls after a gig; chance label signing waits until it
     * is false.
     */
    private static boolean cashShown = false;
    /**
     * True while the "No." chart banner scrolls; the earnings banner is drawn instead if both are
     * set.
     */
    private static boolean chartShown = false;

    /**
     * Counts gigs and rehearsals since the last rest. Gigs are refused once it reaches
     * rehearsalGoal, and resting on page 15 sets it back to 0.
     */
    private static int rehearsalsDone = 0;
    /**
     * Limit for rehearsalsDone: 6 at the start of a game, raised by 1 for item 20, 2 for item 21
     * and 5 for band member E, and lowered by 2 whenever a band member leaves.
     */
    private static int rehearsalGoal = 0;
    /**
     * Progress counter raised by most purchases, hires, paid actions and every gig from venue 4
     * up. At 20 or more a chance label signing is tried, which puts it back to 10; at 13 or more a
     * paid action while holding a label triggers the label's lawsuit instead.
     */
    private static int workStreak = 0;
    /**
     * Set when a label signs so startGig leaves the signing message and its timer in place;
     * drawScreen clears it once messageTimer reaches 0.
     */
    private static boolean messageLocked = false;
    /**
     * Gigs played this game, raised once per startGig; the random events in drawScreen test it,
     * and one of them steps it back.
     */
    private static int turnCount = 0;
    /**
     * Once-per-game flag for the venue 1 event that takes item 13.
     */
    private static boolean ampBlownDone = false;
    /**
     * Once-per-game flag for the venue 8 event that costs 10,000,000.
     */
    private static boolean laserSuedDone = false;
    /**
     * Once-per-game flag for the venue 1 event that takes a random share of cash.
     */
    private static boolean thiefDone = false;

    /**
     * Time of the last gig image toggle, from System.currentTimeMillis.
     */
    private static long lastFlashMillis = 0;
    /**
     * Time of the last status-line toggle between fans and chart position; a new game sets it to
     * the current time.
     */
    private static long lastBlinkMillis = 0;
    /**
     * Milliseconds between gig image toggles, 480; the status line toggles at eight times this,
     * 3,840 ms.
     */
    private static int blinkPeriod = 480;
    /**
     * Grey level of the status line. It falls by 4 per running frame from 255 and is put back to
     * 255 at each toggle or when it drops below 0.
     */
    private static int blinkShade = 255;

    /**
     * Copied from DisplayConfig.soundSetting on every updateState tick; playMidi also clears it
     * when a player can't be made, and the next tick sets it again from the setting.
     */
    private static boolean musicEnabled = true;
    /**
     * Player's mute toggle, flipped by the star key. When false the volume is held at 0 while the
     * music keeps playing.
     */
    private static boolean musicOn = true;
    /**
     * The single MIDI player; playMidi closes any existing one before making another, and
     * closeMidi sets it back to null.
     */
    private Player player;
    /**
     * Volume control of the current player, or null if the device offers none; every use checks
     * for null first.
     */
    private static VolumeControl volumeControl;
    /**
     * Level passed to VolumeControl.setLevel on its 0 to 100 scale: 50 for title, pre-game and gig
     * music, 75 while rehearsing, 0 after music is stopped.
     */
    private static int musicVolume = 50;

    public GameCanvas(pMIDlet midlet) {
        this.midlet = midlet;
        // Opens keyPressed to input; nothing else is prepared here, as start creates the thread
        // and model.
        initialized = true;
    }

    /**
     * Starts the frame thread and sprite model. Synchronized on the canvas, the same lock stop,
     * updateState and drawScreen hold.
     */
    final synchronized void start() {
        // Device types 8 and 10 stay in normal mode; all other types take the whole screen.
        if (DisplayConfig.deviceType != 8 && DisplayConfig.deviceType != 10) {
            setFullScreenMode(true);
        }

        // Storing the new thread first matters: run compares itself to this field and stops once
        // the field points elsewhere.
        thread = new Thread(this);
        thread.start();

        // The model is created after the thread starts; the logo screens the thread shows first
        // don't paint it.
        model = new SpriteManager();
    }

    /**
     * Ends the frame loop and drops images, sprite arrays and the font so their memory can be
     * reclaimed. A later start creates a new model, and the images are reloaded by the next screen
     * switch.
     */
    final synchronized void stop() {
        // Dropping the model and clearing the thread field together lets run's loop exit at its
        // next check.
        model = null;
        thread = null;

        // SpriteManager's shared images and sprite arrays are released here as well, since this
        // canvas loads them.
        SpriteManager.screenImage = null;
        SpriteManager.flashImage = null;
        SpriteManager.commonSprites = null;
        SpriteManager.activeSprites = null;
        SpriteManager.statusPanel = null;
        font = null;
    }

    /**
     * Frame loop: while this thread is still the one named by the thread field, it updates state
     * unless paused, repaints if the canvas is visible, then waits out the rest of an 80 ms frame.
     * An interrupt ends the loop quietly.
     */
    public final void run() {
        // Captured once so the loop can tell when stop or a later start has replaced the thread.
        Thread currentThread = Thread.currentThread();
        try {
            while (currentThread == thread) {
                long startTime = System.currentTimeMillis();

                // While paused, screen loading and music changes wait; painting still happens so
                // the pause overlay stays visible.
                if (!paused) {
                    updateState();
                }

                // Skipped while another Displayable is shown; serviceRepaints blocks until paint
                // has run, so the frame time measured below includes drawing.
                if (isShown()) {
                    repaint(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
                    serviceRepaints();
                }

                // Time spent on this frame's update and paint.
                long elapsed = System.currentTimeMillis() - startTime;

                // Waits for the rest of an 80 ms frame, for example 50 ms after a 30 ms frame.
                // wait needs the canvas monitor, hence the synchronized block, and it releases the
                // monitor while waiting so start and stop can take it.
                if (elapsed < 80) {
                    synchronized (this) {
                        wait(80 - elapsed);
                    }
                } else {
                    // A frame that took 80 ms or more gives other threads a turn without sleeping.
                    Thread.yield();
                }
            }
        } catch (InterruptedException e) {}
    }

    /**
     * Loads each screen's image and music once per switch, driven by screenState and
     * transitioning, and runs the logo timers. Its chain of else-ifs lets at most one of the
     * branches from the second logo onward act per tick; it is synchronized with drawScreen so a
     * screen change never lands halfway through painting.
     */
    private synchronized void updateState() {
        // Music follows the sound setting fresh on every tick.
        if (DisplayConfig.soundSetting == SpriteManager.ON) {
            musicEnabled = true;
        } else {
            musicEnabled = false;
        }

        // First logo: the image loads on the tick transitioning is set, then frameCounter runs to
        // 30 before switching to screen -1.
        if (screenState == -2 && transitioning) {
            // The old image reference is dropped before loading so both images are not held at
            // once.
            SpriteManager.screenImage = null;
            try {
                // A missing image leaves screenImage null, which drawScreen skips.
                SpriteManager.screenImage = Image.createImage("/PublisherLogo.png");
            } catch (IOException e) {}

            // Clearing transitioning moves this screen into its counting phase on the next tick.
            transitioning = false;
        } else if (screenState == -2 && !transitioning) {

            frameCounter++;

            if (frameCounter >= 30) {
                // Because screen -1's test below runs in this same call, the second logo's image
                // loads on the very tick the first logo ends.
                transitioning = true;
                frameCounter = 0;
                screenState = -1;
            }
        }

        // Second logo, loaded and timed like the first.
        if (screenState == -1 && transitioning) {
            SpriteManager.screenImage = null;
            try {
                SpriteManager.screenImage = Image.createImage("/RainbowEngineLogo.png");
            } catch (IOException e) {}

            transitioning = false;
        } else if (screenState == -1 && !transitioning) {

            // Counts this logo's display time, toward 30 as before.
            frameCounter++;

            if (frameCounter >= 30) {
                transitioning = true;
                // Switching to 0 with transitioning still true makes the next tick load the title
                // image and start its music.
                screenState = 0;
            }
        } else if (screenState == 0 && transitioning) {
            SpriteManager.screenImage = null;
            try {
                SpriteManager.screenImage = Image.createImage("/TitleScreen.png");
            } catch (IOException e) {}

            // musicVolume is set before playMidi because loopMidi applies it when starting.
            musicVolume = 50;
            playMidi("/Venue5678.mid", (byte) 0);
            // A loop count of -1 makes the MMAPI player repeat without end.
            loopMidi(-1);

            // Starts the ticker at fans, fully off the right edge.
            hiPhase = 1;
            scrollOffset = DisplayConfig.screenWidth;
            textX = 0;

            transitioning = false;
        } else if (screenState == 3 && transitioning) {
            musicVolume = 50;
            playMidi("/Misc.mid", (byte) 0);
            loopMidi(-1);

            transitioning = false;
        } else if (screenState == 4 && SpriteManager.needsRefresh) {
            transitioning = false;

        } else if (screenState == 4) {
            // owning your own label releases the other four
            if (labelE) {
                // Runs on every management tick while label E is owned, so any of A to D found set
                // is dropped and locked straight away.
                labelA = false;
                labelB = false;
                labelC = false;
                labelD = false;
                labelAUsed = true;
                labelBUsed = true;
                labelCUsed = true;
                labelDUsed = true;
            }

        } else if (screenState == 4 && SpriteManager.updatesPaused) {
            stopMidi();
            musicVolume = 0;

        } else if (screenState == 5 && SpriteManager.needsRefresh) {
            musicVolume = 50;
            switch (venue) {
                case 1: playMidi("/Venue1.mid", (byte) 0);
                    break;

                case 2: case 3: case 4: playMidi("/Venue234.mid", (byte) 0);
                    break;

                case 5: case 6: case 7: case 8: playMidi("/Venue5678.mid", (byte) 0);
                    break;
            }
            // The venue track loops until the gig screen is left, when keyPressed stops it.
            loopMidi(-1);

            SpriteManager.needsRefresh = false;
        }
    }

    /**
     * All drawing goes through the synchronized drawScreen so it can't interleave with
     * updateState.
     */
    public final void paint(Graphics graphics) {
        drawScreen(graphics);
    }

    /**
     * Paints one frame of the current screen and also advances frame-driven state: banner and
     * ticker scrolling, the message fade, the status blink, stat caps and high scores, the
     * game-over and win checks, random events and chance label signings. It holds the canvas
     * monitor throughout.
     */
    private synchronized void drawScreen(Graphics graphics) {
    // Device type 9 gets a black 176 by 16 band at y 204 painted first.
    if (DisplayConfig.deviceType == 9) {
        graphics.setColor(0x000000);
        graphics.fillRect(0, 204, 176, 16);
        }

    // The management and gig screens clip to a square of screenWidth by screenWidth; the text
    // helpers reset the clip to the full screen when drawing outside it.
    if (screenState == 4 || screenState == 5) {
        graphics.setClip(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenWidth);
        } else {
        graphics.setClip(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
        }

    // Gig screens start from black so a missing venue image leaves a black square.
    if (screenState == 5) {
        graphics.setColor(0x000000);
        graphics.fillRect(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenWidth);
        }

    // The gig image swaps every 480 ms only while the gig is running, not paused or ended.
    if (screenState == 5 && !paused && !transitioning && !SpriteManager.updatesPaused) {
        // Comparing elapsed milliseconds instead of counting frames keeps the flash rate steady
        // when frames run slow.
        if (System.currentTimeMillis() - lastFlashMillis > blinkPeriod) {
            lastFlashMillis = System.currentTimeMillis();
            flashOn = !flashOn;
        }
        }

    // flashOn is reset whenever the gig screen is left, so other screens draw screenImage; either
    // image is skipped when null.
    if (!flashOn) {
        if (SpriteManager.screenImage != null) {
            graphics.drawImage(SpriteManager.screenImage, 0, 0, Graphics.LEFT | Graphics.TOP);
            }
        } else {
        if (SpriteManager.flashImage != null) {
            graphics.drawImage(SpriteManager.flashImage, 0, 0, Graphics.LEFT | Graphics.TOP);
            }
        }

    // On the first logo, with sound on, the sound-toggle label is drawn centred at the top in
    // grey; drawFadedText uses that colour as given since it is not the fade marker.
    if (screenState == -2 && !transitioning && DisplayConfig.soundSetting == SpriteManager.ON) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        graphics.setFont(font);
        drawFadedText(graphics, GameText.menuLabels[GameText.menuSoundToggle],
                DisplayConfig.screenWidth >> 1, 2, 0x888888);
        }

    // Title screen: draws the scrolling high-score ticker, advances it, then draws the four-row
    // menu for the device type.
    if (screenState == 0 && !transitioning) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        graphics.setFont(font);
        // Full-screen clip for the title screen.
        graphics.setClip(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);

        // The ticker text starts 4 pixels past the scroll offset.
        textX = 4 + scrollOffset;

        // Each score is drawn eight times in black at one-pixel offsets and once on top in the
        // shimmering grey, giving a one-pixel outline.
        switch (hiPhase) {
            case 1:
                graphics.setColor(0x000000);
                graphics.drawString("Hi Fans = " + hiFans, textX - 1, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX + 1, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX - 1, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX + 1, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX - 1, 3, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX, 3, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Fans = " + hiFans, textX + 1, 3, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(textShade, textShade, textShade);
                graphics.drawString("Hi Fans = " + hiFans, textX, 2, Graphics.LEFT | Graphics.TOP);
                break;

            case 2:
                graphics.setColor(0x000000);
                graphics.drawString("Hi Cash = $" + hiCash, textX - 1, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX + 1, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX - 1, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX + 1, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX - 1, 3, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX, 3, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Hi Cash = $" + hiCash, textX + 1, 3, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(textShade, textShade, textShade);
                graphics.drawString("Hi Cash = $" + hiCash, textX, 2, Graphics.LEFT | Graphics.TOP);
                break;

            case 3:
                // 101 means no chart position has been reached; "None" is drawn in plain white
                // rather than the shimmering grey.
                if (hiChartPosition == 101) {
                    graphics.setColor(0x000000);
                    graphics.drawString("Hi Chart Pos. = None", textX - 1, 1, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX, 1, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX + 1, 1, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX - 1, 2, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX + 1, 2, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX - 1, 3, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX, 3, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = None", textX + 1, 3, Graphics.LEFT | Graphics.TOP);
                    graphics.setColor(0xFFFFFF);
                    graphics.drawString("Hi Chart Pos. = None", textX, 2, Graphics.LEFT | Graphics.TOP);
                } else {
                    graphics.setColor(0x000000);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX - 1, 1, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX, 1, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX + 1, 1, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX - 1, 2, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX + 1, 2, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX - 1, 3, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX, 3, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX + 1, 3, Graphics.LEFT | Graphics.TOP);
                    graphics.setColor(textShade, textShade, textShade);
                    graphics.drawString("Hi Chart Pos. = No." + hiChartPosition, textX, 2, Graphics.LEFT | Graphics.TOP);
                }
                break;
        }

        // Shimmer advances once per painted title frame.
        textShade += 16;
        if (textShade > 255) textShade = 160;

        // With a 176-pixel screen and a scrollStep of 4, the line takes (176 + 176) / 4 = 88
        // frames, about seven seconds, to cross before the next score replaces it.
        scrollOffset -= DisplayConfig.scrollStep;
        if (scrollOffset < -DisplayConfig.screenWidth) {
            scrollOffset = DisplayConfig.screenWidth;
            // hiPhase cycles 1, 2, 3, 1 as each score finishes crossing.
            hiPhase++;
            if (hiPhase > 3) hiPhase = 1;
        }

        // Menu labels use the medium font unless a device case changes it.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        graphics.setFont(font);

        // Menu position, row spacing and highlight size are fixed per device type. Each case draws
        // a green panel behind the selected row, then each label in black one pixel down and left
        // and again in white, giving a drop shadow.
        switch (DisplayConfig.deviceType) {
            case 1:
                menuX = 1;
                // Anchored 59 pixels above the bottom with 13-pixel rows; menuIndex 2 puts the
                // panel at menuY + 26.
                menuY = DisplayConfig.screenHeight - 59;
                drawPanel(graphics, menuX - 1, menuY + menuIndex * 13, 108, 15);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 2, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 2, menuY + 14, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 2, menuY + 27, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 2, menuY + 40, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 3, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 3, menuY + 13, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 3, menuY + 26, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 3, menuY + 39, Graphics.LEFT | Graphics.TOP);
                break;

            case 2:
                menuX = 1;
                // 62 pixels above the bottom with 14-pixel rows; the panel starts one pixel above
                // each row.
                menuY = DisplayConfig.screenHeight - 62;
                drawPanel(graphics, menuX - 1, menuY - 1 + menuIndex * 14, 98, 14);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 29, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 43, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 14, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 28, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 42, Graphics.LEFT | Graphics.TOP);
                break;

            case 3:
                menuX = 1;
                // Fixed top at 152 with 14-pixel rows; the panel is shifted 2 pixels down.
                menuY = 152;
                drawPanel(graphics, menuX - 1, menuY + menuIndex * 14 + 2, 98, 14);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 29, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 43, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 14, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 28, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 42, Graphics.LEFT | Graphics.TOP);
                break;

            case 4:
                menuX = 1;
                // Rows are 16 pixels apart; menuIndex << 4 is menuIndex * 16, so the third row's
                // panel sits at menuY + 3 + 32.
                menuY = 242;
                drawPanel(graphics, menuX - 1, menuY + 3 + (menuIndex << 4), 124, 15);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 17, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 33, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 49, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 16, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 32, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 48, Graphics.LEFT | Graphics.TOP);
                break;

            case 5:
                menuX = 1;
                // Fixed top at 144 with 14-pixel rows, otherwise like device type 2.
                menuY = 144;
                drawPanel(graphics, menuX - 1, menuY - 1 + menuIndex * 14, 98, 14);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 29, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 43, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 14, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 28, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 42, Graphics.LEFT | Graphics.TOP);
                break;

            case 6:
                menuX = 1;
                // Larger layout: a 212 by 24 panel stepped 23 pixels per row for labels about 22
                // pixels apart.
                menuY = 310;
                drawPanel(graphics, menuX - 1, menuY - 1 + menuIndex * 23, 212, 24);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 23, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 45, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 67, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 22, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 44, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 66, Graphics.LEFT | Graphics.TOP);
                break;

            case 7:
                menuX = 1;
                // Fixed top at 128; the panel steps 16 pixels per row and sits 1 pixel lower than
                // the row top.
                menuY = 128;
                drawPanel(graphics, menuX - 1, menuY - 1 + (menuIndex << 4) + 2, 98, 17);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 17, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 33, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 49, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 16, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 32, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 48, Graphics.LEFT | Graphics.TOP);
                break;

            case 8:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                menuX = 1;
                // Fixed top at 168 with 21-pixel rows and a 150 by 22 panel.
                menuY = 168;
                drawPanel(graphics, menuX - 1, menuY - 1 + menuIndex * 21 + 2, 150, 22);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 22, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 43, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 64, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 21, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 42, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 63, Graphics.LEFT | Graphics.TOP);
                break;

            case 9:
                // Fixed top at 128 with 15-pixel rows.
                menuX = 1;
                menuY = 128;
                drawPanel(graphics, menuX - 1, menuY + menuIndex * 15 + 2, 98, 15);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 16, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 31, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 46, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 30, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 45, Graphics.LEFT | Graphics.TOP);
                break;

            case 10:
                menuX = 1;
                // Same layout as device type 1, anchored to the bottom edge.
                menuY = DisplayConfig.screenHeight - 59;
                drawPanel(graphics, menuX - 1, menuY + menuIndex * 13, 108, 15);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 2, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 2, menuY + 14, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 2, menuY + 27, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 2, menuY + 40, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 3, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 3, menuY + 13, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 3, menuY + 26, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 3, menuY + 39, Graphics.LEFT | Graphics.TOP);
                break;

            case 11:
                menuX = 1;
                // Same layout as device type 3.
                menuY = 152;
                drawPanel(graphics, menuX - 1, menuY + menuIndex * 14 + 2, 98, 14);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 29, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 43, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 14, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 28, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 42, Graphics.LEFT | Graphics.TOP);
                break;

            case 12:
                menuX = 1;
                // Same spacing as device type 4 with the top at 220.
                menuY = 220;
                drawPanel(graphics, menuX - 1, menuY + 3 + (menuIndex << 4), 124, 15);

                graphics.setColor(0x000000);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 9, menuY + 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 9, menuY + 17, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 9, menuY + 33, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 9, menuY + 49, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(0xFFFFFF);
                graphics.drawString(GameText.menuLabels[GameText.menuNewGame], menuX + 10, menuY, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuHelp], menuX + 10, menuY + 16, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuAbout], menuX + 10, menuY + 32, Graphics.LEFT | Graphics.TOP);
                graphics.drawString(GameText.menuLabels[GameText.menuQuit], menuX + 10, menuY + 48, Graphics.LEFT | Graphics.TOP);
                break;
        }
    } else if (screenState == 1) {
        // Help screen: the help image is drawn above as screenImage and the sprite model paints
        // over it.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        graphics.setFont(font);

        model.paint(graphics);
    } else if (screenState == 2) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        graphics.setFont(font);

        // Fills screenWidth one-pixel rows. Green follows the row index capped at 255; blue rises
        // 15 per row and wraps every 17 rows, each wrap nudging red one step up or down. The
        // gradient fields persist between frames, so on a 176-pixel screen red moves about 10
        // steps per frame and the colours drift.
        for (int i = 0; i < DisplayConfig.screenWidth; i++) {

            int g = i;
            if (g > 255) g = 255;

            graphics.setColor(gradientRed, g, gradientBlue);
            graphics.fillRect(0, i, DisplayConfig.screenWidth, 1);

            gradientBlue += 15;

            if (gradientBlue >= 255) {
                gradientBlue = 0;
                if (!gradientDown) {
                    gradientRed++;
                    if (gradientRed >= 255) {
                        gradientRed = 255;
                        gradientDown = true;
                    }
                } else {
                    gradientRed--;
                    if (gradientRed <= 0) {
                        gradientRed = 0;
                        gradientDown = false;
                    }
                }
            }
        }

        // Sprites paint over the gradient and under the text.
        model.paint(graphics);

        // Eight about lines start a quarter tile down and are spaced five-eighths of a tile apart;
        // with 16-pixel tiles that is y 4, 14, 24 and so on to 74.
        int startY = DisplayConfig.tileSize >> 2;
        int lineSpacing = (DisplayConfig.tileSize >> 1) + (DisplayConfig.tileSize >> 3);

        // drawCenteredText draws white centre text, so these lines don't fade with messageTimer.
        drawCenteredText(graphics, GameText.aboutTexts[GameText.titleBandName], startY + lineSpacing * 0);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.titleChartQuest], startY + lineSpacing * 1);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.buildTypeLabel], startY + lineSpacing * 2);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.copyrightLabel], startY + lineSpacing * 3);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.publisherLabel], startY + lineSpacing * 4);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.creditsLabel], startY + lineSpacing * 5);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.websiteLabel], startY + lineSpacing * 6);
        drawCenteredText(graphics, GameText.aboutTexts[GameText.exitHintLabel], startY + lineSpacing * 7);
    } else if (screenState == 3) {
        // Pre-game screen: the help image as background with the model on top; the next key press
        // in keyPressed starts the game.
        model.paint(graphics);
    } else if (screenState == 4 || screenState == 5) {

        // Management and gig screens share everything below: sprites, message lines, banners,
        // soft-key labels, end checks, status line and random events.
        model.paint(graphics);

        // Once the game has ended (updatesPaused), the overlay is held on and paused cleared so
        // the end message and Main label stay up while messageTimer keeps counting down.
        if (SpriteManager.updatesPaused) {
            transitioning = true;
            paused = false;
        }

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        graphics.setFont(font);

        // The two message lines fade together: their outline is black and the centre uses the fade
        // marker, so the text dims from white as messageTimer counts down.
        if (messageTimer > 0) {
            String text = GameText.messageTexts[messageLine1];
            // With a 176-pixel screen: 88 + 44 + 11 + 5 = 148 for line one; line two's sum below
            // gives 88 + 44 + 22 + 5 + 2 = 161.
            int messageY = (DisplayConfig.screenWidth >> 1) + (DisplayConfig.screenWidth >> 2) + (DisplayConfig.screenWidth >> 4) + (DisplayConfig.screenWidth >> 5);
            // Device type 7 lifts line one by 6 pixels and line two by 3.
            if (DisplayConfig.deviceType == 7) messageY -= 6;
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY, 0x10000000);

            text = GameText.messageTexts[messageLine2];
            messageY = (DisplayConfig.screenWidth >> 1) + (DisplayConfig.screenWidth >> 2) + (DisplayConfig.screenWidth >> 3) + (DisplayConfig.screenWidth >> 5) + (DisplayConfig.screenWidth >> 6);
            if (DisplayConfig.deviceType == 7) messageY -= 3;
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY, 0x10000000);
        }

        // At most one banner is drawn per frame, the earnings banner first; each also needs a
        // message still showing.
        if (cashShown && messageTimer > 0) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
            graphics.setFont(font);

            int x = cashTextX;
            // Banner y is three quarters of the screen width less half a tile.
            int y = (DisplayConfig.screenWidth >> 1) + (DisplayConfig.screenWidth >> 2) - (DisplayConfig.tileSize >> 1);

            graphics.setColor(0x000000);
            graphics.drawString("+$" + earnings, x - 1, y + 1, Graphics.LEFT | Graphics.TOP);
            graphics.setColor(textShade, textShade, textShade);
            graphics.drawString("+$" + earnings, x, y, Graphics.LEFT | Graphics.TOP);

            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            graphics.setFont(font);

            // Banners scroll at twice the ticker speed, and only while play runs.
            if (!paused && !transitioning && !SpriteManager.updatesPaused) {
                textShade += 16;
                if (textShade > 255) textShade = 160;
                cashTextX -= DisplayConfig.scrollStep << 1;
            }

            // After crossing the screen the banner resets and the gig takings are cleared; they
            // were already added to cash when the gig screen closed.
            if (cashTextX < -DisplayConfig.screenWidth) {
                cashTextX = DisplayConfig.screenWidth;
                cashShown = false;
                earnings = 0;
            }
        } else if (chartShown && messageTimer > 0) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
            graphics.setFont(font);

            int x = chartTextX;
            int y = (DisplayConfig.screenWidth >> 1) + (DisplayConfig.screenWidth >> 2) - (DisplayConfig.tileSize >> 1);

            graphics.setColor(0x000000);
            graphics.drawString("No." + chartPosition, x - 1, y + 1, Graphics.LEFT | Graphics.TOP);
            graphics.setColor(textShade, textShade, textShade);
            graphics.drawString("No." + chartPosition, x, y, Graphics.LEFT | Graphics.TOP);

            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            graphics.setFont(font);

            if (!paused && !transitioning && !SpriteManager.updatesPaused) {
                textShade += 16;
                if (textShade > 255) textShade = 160;
                chartTextX -= DisplayConfig.scrollStep << 1;
            }

            // The chart banner just resets; it carries no value to clear.
            if (chartTextX < -DisplayConfig.screenWidth) {
                chartTextX = DisplayConfig.screenWidth;
                chartShown = false;
            }
        }

        // Counts down per painted frame, so a paused game keeps its message at the same
        // brightness.
        if (!paused) {
            messageTimer--;
        }

        // Clamped at 0; reaching it releases messageLocked so the next gig can post its own
        // message.
        if (messageTimer <= 0) {
            messageTimer = 0;
            messageLocked = false;
        }

        // Soft-key labels per device type. During play with paused set and no overlay, the Pause
        // label shows bottom left; with the overlay up, Continue shows bottom left unless the game
        // has ended, and Main shows bottom right.
        switch (DisplayConfig.deviceType) {
            case 1:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Labels sit 11 pixels above the bottom edge; Main starts 33 pixels from the
                    // right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 4, DisplayConfig.screenHeight - 8 - 3);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 4, DisplayConfig.screenHeight - 8 - 3);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 30 - 3, DisplayConfig.screenHeight - 8 - 3);
                }
                break;

            case 2:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Fixed label row at y 137; Main starts 35 pixels from the right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 6, 137);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 6, 137);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 36 + 1, 137);
                }
                break;

            case 3:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Large font, label row at y 189; Main starts 49 pixels from the right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 189);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 189);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 50 + 1, 189);
                }
                break;

            case 4:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Label row at y 267; Main starts 58 pixels from the right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 267);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 267);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 50 - 8, 267);
                }
                break;

            case 5:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Label row at y 185, below the square clip, which drawOutlinedText resets.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 185);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 185);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 50 + 1, 185);
                }
                break;

            case 6:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Label row at y 370; Main starts 83 pixels from the right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 370);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 370);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 84 + 1, 370);
                }
                break;

            case 7:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Label row at y 181; Main starts 39 pixels from the right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 181);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 181);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 40 + 1, 181);
                }
                break;

            case 8:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Medium font, label row at y 239.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 239);

                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 239);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 54 + 1, 239);
                }
                break;

            case 9:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Label row at y 183; Main starts 49 pixels from the right edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 183);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 183);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 50 + 1, 183);
                }
                break;

            case 10:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                graphics.setFont(font);

                if (!transitioning && paused) {
                    // Same placement as device type 1, relative to the bottom edge.
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 4, DisplayConfig.screenHeight - 8 - 3);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 4, DisplayConfig.screenHeight - 8 - 3);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 30 - 3, DisplayConfig.screenHeight - 8 - 3);
                }

                break;

            case 11:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                // Same placement as device type 3.
                if (!transitioning && paused) {
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 189);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 189);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 50 + 1, 189);
                }
                break;

            case 12:
                font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
                graphics.setFont(font);

                // Label row at y 261; Main starts 58 pixels from the right edge.
                if (!transitioning && paused) {
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuPause], 8, 261);
                }

                if (transitioning) {
                    if (!SpriteManager.updatesPaused) {
                        drawOutlinedText(graphics, GameText.menuLabels[GameText.menuContinue], 8, 261);
                    }
                    drawOutlinedText(graphics, GameText.menuLabels[GameText.menuMain], DisplayConfig.screenWidth - 50 - 8, 261);
                }
                break;
        }

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        graphics.setFont(font);

        // During a gig, unless the exit prompt is up, a white hint sits at w/2 + w/8 + w/16 (121
        // on a 176-pixel screen); its white centre doesn't fade.
        if (screenState == 5 && !exiting) {
            String text = GameText.messageTexts[GameText.returnHintText];
            int messageY = (DisplayConfig.screenWidth >> 1) + (DisplayConfig.screenWidth >> 3) + (DisplayConfig.screenWidth >> 4);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY - 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, messageY + 1, 0x000000);
            drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), messageY, 0xFFFFFF);
        }

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        graphics.setFont(font);

        // Once the band has a chart position it follows fans: 100 - fans / 1000, so 42,500 fans
        // gives 58, and the clamp further down keeps it at 1 or more. While it is 101 this step
        // leaves it alone.
        if (chartPosition != 101) {
            chartPosition = 100 - (fans / 1000);
        }

        // Game over when cash is negative: sprites cleared, play frozen, music stopped, and the
        // broke message redrawn each frame. It is tested first, so going broke takes precedence
        // over the win test.
        if (cash < 0) {
            SpriteManager.clearAllSlots();

            transitioning = true;
            paused = true;
            exiting = true;
            // updatesPaused marks the game as ended: the left soft key no longer resumes it and
            // only the right soft key leads out.
            SpriteManager.updatesPaused = true;

            drawMiddleText(graphics, GameText.menuLabels[GameText.msgBroke]);

            stopMidi();
            musicVolume = 0;
        } else if (screenState == 4 && SpriteManager.menuPage == 0 && chartPosition <= 1 && luxuryA && luxuryB && luxuryC && luxuryD && luxuryE) {
            SpriteManager.clearAllSlots();

            // Message timer and both banners are reset so the win message stands alone.
            messageTimer = 0;
            cashTextX = DisplayConfig.screenWidth;
            chartTextX = DisplayConfig.screenWidth;

            transitioning = true;
            paused = true;
            exiting = true;
            SpriteManager.updatesPaused = true;

            drawMiddleText(graphics, GameText.menuLabels[GameText.msgWin]);

            stopMidi();
            musicVolume = 0;
        } else if (exiting) {
            drawMiddleText(graphics, GameText.menuLabels[GameText.msgConfirm]);
        }

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        graphics.setFont(font);

        // Full-screen clip again for the status line and the cell names at the top.
        graphics.setClip(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);

        // Caps and high scores are applied every frame, so changes from key presses and events are
        // folded in here.
        if (fans > 9999999) fans = 9999999;
        if (hiFans > 9999999) hiFans = 9999999;
        if (fans > hiFans) hiFans = fans;
        if (cash > 99999999) cash = 99999999;
        if (hiCash > 99999999) hiCash = 99999999;
        if (cash > hiCash) hiCash = cash;
        // hiChartPosition is only lowered by a real position; a chartPosition of 101 can't beat an
        // existing 101.
        if (chartPosition < 1) chartPosition = 1;
        if (hiChartPosition < 1) hiChartPosition = 1;
        if (chartPosition < hiChartPosition) hiChartPosition = chartPosition;

        // Status blink advances only while play runs.
        if (!paused && !transitioning && !SpriteManager.updatesPaused) {
            blinkShade -= 4;
            if (blinkShade < 0) blinkShade = 255;

            // blinkPeriod << 3 is 3,840 ms; at the 80 ms pace about 48 frames pass per toggle, so
            // the shade falls to about 63 before being put back to 255.
            if (System.currentTimeMillis() - lastBlinkMillis > blinkPeriod << 3) {
                lastBlinkMillis = System.currentTimeMillis();
                blinkOn = !blinkOn;
                blinkShade = 255;
            }
        }

        // Fans and chart position take turns in the top-left corner, outlined in black around the
        // dimming grey.
        if (!blinkOn) {
            graphics.setColor(0x000000);
            graphics.drawString("Fans " + fans, 1, 0, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 2, 0, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 3, 0, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 1, 1, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 3, 1, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 1, 2, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 2, 2, Graphics.LEFT | Graphics.TOP);
            graphics.drawString("Fans " + fans, 3, 2, Graphics.LEFT | Graphics.TOP);
            graphics.setColor(blinkShade, blinkShade, blinkShade);
            graphics.drawString("Fans " + fans, 2, 1, Graphics.LEFT | Graphics.TOP);
        } else {
            // With no chart position the status reads "Chart None".
            if (chartPosition == 101) {
                graphics.setColor(0x000000);
                graphics.drawString("Chart None", 1, 0, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 2, 0, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 3, 0, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 1, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 3, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 1, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 2, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart None", 3, 2, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(blinkShade, blinkShade, blinkShade);
                graphics.drawString("Chart None", 2, 1, Graphics.LEFT | Graphics.TOP);
            } else {
                graphics.setColor(0x000000);
                graphics.drawString("Chart " + chartPosition, 1, 0, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 2, 0, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 3, 0, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 1, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 3, 1, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 1, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 2, 2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("Chart " + chartPosition, 3, 2, Graphics.LEFT | Graphics.TOP);
                graphics.setColor(blinkShade, blinkShade, blinkShade);
                graphics.drawString("Chart " + chartPosition, 2, 1, Graphics.LEFT | Graphics.TOP);
            }
        }

        // Cash sits just right of centre: 88 + 11 = 99 on a 176-pixel screen.
        int cashX = (DisplayConfig.screenWidth >> 1) + (DisplayConfig.screenWidth >> 4);

        graphics.setColor(0x000000);
        graphics.drawString("$" + cash, cashX - 1, 0, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX, 0, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX + 1, 0, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX - 1, 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX + 1, 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX - 1, 2, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX, 2, Graphics.LEFT | Graphics.TOP);
        graphics.drawString("$" + cash, cashX + 1, 2, Graphics.LEFT | Graphics.TOP);
        graphics.setColor(0xFFFFFF);
        graphics.drawString("$" + cash, cashX, 1, Graphics.LEFT | Graphics.TOP);

        // On the management screen the name of the cell under the cursor is shown at the top.
        // Cells are addressed by 1-based column and row, matching SpriteManager.cursorColumn and
        // cursorRow as keyPressed keeps them.
        if (screenState == 4) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            graphics.setFont(font);

            graphics.setColor(0xFFFFFF);

            int column = SpriteManager.cursorColumn;
            int row = SpriteManager.cursorRow;

            // Main page names are hidden once the game has ended.
            if (SpriteManager.menuPage == 0 && !SpriteManager.updatesPaused) {
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel0]);
                else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel1]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel2]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel3]);
                } else if (column == 2 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel4]);
                } else if (column == 3 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel5]);
                }
            } else if (SpriteManager.menuPage == 1) {
                // Shop index: eight item pages in a 3 by 3 grid with the back entry in the last
                // cell.
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel6]);
                } else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel7]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel8]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel9]);
                } else if (column == 2 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel10]);
                } else if (column == 3 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel11]);
                } else if (column == 1 && row == 3) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel12]);
                } else if (column == 2 && row == 3) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel13]);
                } else if (column == 3 && row == 3) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 2) {
                // Item pages show three names in row one and the back entry at column 1, row 2.
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel15]);
                if (column == 2 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel16]);
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel17]);
                    } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 3) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel18]);
                }
                if (column == 2 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel19]);
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel20]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 4) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel21]);
                }
                if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel22]);
                }
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel23]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 5) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel24]);
                }
                if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel25]);
                }
                if (column == 3 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel26]);
                else if (column == 1 && row == 2) drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
            } else if (SpriteManager.menuPage == 6) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel27]);
                }
                if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel28]);
                }
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel29]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 7) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel30]);
                }
                if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel31]);
                }
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel32]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 8) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel33]);
                }
                if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel34]);
                }
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel35]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 9) {
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel36]);
                }
                if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel37]);
                }
                if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel38]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 10) {
                // Gig and bookings page: the gig, promotions and band members in row one, back
                // below.
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel39]);
                else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel40]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel41]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 11) {
                // Promotions page: five promotions, a cancel cell, and the back entry in row
                // three.
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel42]);
                else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel43]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel44]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel45]);
                } else if (column == 2 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel46]);
                } else if (column == 3 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel47]);
                } else if (column == 1 && row == 3) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 12) {
                // Band members page, laid out like the promotions page.
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel48]);
                else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel49]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel50]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel51]);
                } else if (column == 2 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel52]);
                } else if (column == 3 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel53]);
                } else if (column == 1 && row == 3) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 13) {
                // Action and labels page: action, label page and chart banner in row one, back
                // below.
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel54]);
                } else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel55]);
                    } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel56]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 14) {
                // Label page: labels A to D, label E, a cancel cell, and back in row three.
                if (column == 1 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel57]);
                } else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel58]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel59]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel60]);
                } else if (column == 2 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel61]);
                } else if (column == 3 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel62]);
                } else if (column == 1 && row == 3) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 15) {
                // Rest page: rest, luxuries and back all in row one.
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel63]);
                else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel64]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            } else if (SpriteManager.menuPage == 16) {
                // Luxuries page: five luxuries, then back at column 3, row 2.
                if (column == 1 && row == 1) drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel65]);
                else if (column == 2 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel66]);
                } else if (column == 3 && row == 1) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel67]);
                } else if (column == 1 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel68]);
                } else if (column == 2 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopLabel69]);
                } else if (column == 3 && row == 2) {
                    drawTitleText(graphics, GameText.shopItemNames[GameText.shopBackLabel]);
                }
            }
        }

        // Random events are tested on every painted frame in states 4 and 5, so each branch makes
        // its own condition false, by a once-only flag, by taking an item, or by moving turnCount
        // or venue, so that it fires once per occasion. At most one event runs per frame. This
        // first one hits at venue 1 from turn 11 with item 13 owned and 250 or more in hand.
        if (venue == 1 && cash >= 250 && item13Bought && turnCount >= 11 && !ampBlownDone) {
            messageLine1 = GameText.ampBlownText1;
            messageLine2 = GameText.ampBlownText2;
            messageTimer = messageDuration;
            // Losing item 13 also stops the event from matching again.
            item13Bought = false;
            ampBlownDone = true;
        } else if (venue == 1 && cash >= 150 && (turnCount == 5 || turnCount >= 10) && !thiefDone) {
            messageLine1 = GameText.thiefText1;
            messageLine2 = GameText.thiefText2;
            messageTimer = messageDuration;
            // Takes a random amount from SpriteManager.randomInt with cash >> 1 as its bound; with
            // 400 cash the bound is 200.
            cash -= SpriteManager.randomInt(cash >> 1);
            thiefDone = true;
        } else if ((venue == 2 || venue == 3) && turnCount == 15) {
            messageLine1 = GameText.fansLeaveText1;
            messageLine2 = GameText.fansLeaveText2;
            messageTimer = messageDuration;
            fans -= fans >> 2;
            cash -= SpriteManager.randomInt(cash >> 1);
            // Stepping turnCount back to 13 stops this repeating on the next frame; two more gigs
            // bring it back to 15, so at these venues it recurs every second gig.
            turnCount -= 2;
        } else if (venue == 3 && promoDActive && turnCount >= 13) {
            messageLine1 = GameText.kevVanishedText1;
            messageLine2 = GameText.kevVanishedText2;
            messageTimer = messageDuration;
            promoDActive = false;
            promoDUsed = true;
            promoterCut = 0;
            cash -= cash;
        } else if (venue == 4 && item22Bought && turnCount >= 17) {
            messageLine1 = GameText.flyersDumpedText1;
            messageLine2 = GameText.flyersDumpedText2;
            messageTimer = messageDuration;
            item22Bought = false;
            fans -= fans >> 1;
        } else if (venue == 6 && bandmemberB && turnCount >= 23) {
            messageLine1 = GameText.sueMeeNoShowText1;
            messageLine2 = GameText.sueMeeNoShowText2;
            messageTimer = messageDuration;
            bandmemberB = false;
            bandmemberBUsed = true;
        } else if (venue == 8 && item18Bought && turnCount == 33 && !laserSuedDone) {
            messageLine1 = GameText.laserSuedText1;
            messageLine2 = GameText.laserSuedText2;
            messageTimer = messageDuration;
            cash -= 10000000;
            fans -= fans >> 4;
            laserSuedDone = true;
        } else if (venue == 8 && turnCount >= 35) {
            messageLine1 = GameText.overBudgetText1;
            messageLine2 = GameText.overBudgetText2;
            messageTimer = messageDuration;
            cash -= 7500000;
            fans -= fans >> 3;
            venue--;
        }

        // Chance label signing at venue 4 or above, when no label is held, workStreak has reached
        // 20 and no earnings banner is running.
        if (venue >= 4 && !labelA && !labelB && !labelC && !labelD && !labelE && workStreak >= 20 && !cashShown) {
            // workStreak goes back to 10 whether or not a label signs, so ten more points are
            // needed before the next attempt.
            workStreak = 10;
            int result = SpriteManager.randomInt(4) + 1;
            // Results 1 to 4 each offer one label; if the drawn label was used already, or another
            // result comes back, nothing signs this attempt.
            switch (result) {
                case 1:
                    if (!labelAUsed) {
                        labelA = true;
                        messageLine1 = GameText.labelASignsText1;
                        messageLine2 = GameText.labelASignsText2;
                        messageTimer = messageDuration;
                    }
                    break;

                case 2:
                    if (!labelBUsed) {
                        labelB = true;
                        messageLine1 = GameText.labelBSignsText1;
                        messageLine2 = GameText.labelBSignsText2;
                        messageTimer = messageDuration;
                    }
                    break;

                case 3:
                    if (!labelCUsed) {
                        labelC = true;
                        messageLine1 = GameText.labelCSignsText1;
                        messageLine2 = GameText.labelCSignsText2;
                        messageTimer = messageDuration;
                    }
                    break;

                case 4:
                    if (!labelDUsed) {
                        labelD = true;
                        messageLine1 = GameText.labelDSignsText1;
                        messageLine2 = GameText.labelDSignsText2;
                        messageTimer = messageDuration;
                    }
                    break;
            }
            // The chart position is set from fans even when no label signed this time, which ends
            // the 101 "none" state for the rest of the game unless fireLabel restores it.
            chartPosition = 100 - (fans / 1000);
            // Locks the message so startGig keeps the signing text until it has faded.
            messageLocked = true;
        }
        }
    }

    /**
     * Highlight panel: a one-pixel darker green border around a lighter green fill.
     */
    private static void drawPanel(Graphics graphics, int x, int y, int width, int height) {
        graphics.setColor(0x668822);
        graphics.fillRect(x, y, width, height);

        graphics.setColor(0x66AA22);
        graphics.fillRect(x + 1, y + 1, width - 2, height - 2);
    }

    /**
     * Cell name at the top centre, y = w/16 + w/32 (16 on a 176-pixel screen), outlined in black
     * around white.
     */
    private static void drawTitleText(Graphics graphics, String text) {
        int y = (DisplayConfig.screenWidth >> 4) + (DisplayConfig.screenWidth >> 5);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y, 0xFFFFFF);
    }

    /**
     * Centre message for game over, win and exit confirm at y = w/2 - w/32, 83 on a 176-pixel
     * screen.
     */
    private static void drawMiddleText(Graphics graphics, String text) {
        int y = (DisplayConfig.screenWidth >> 1) - (DisplayConfig.screenWidth >> 5);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y, 0xFFFFFF);
    }

    /**
     * Outlined white text centred horizontally at the given y.
     */
    private static void drawCenteredText(Graphics graphics, String text, int y) {
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y - 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) - 1, y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1) + 1, y + 1, 0x000000);
        drawFadedText(graphics, text, (DisplayConfig.screenWidth >> 1), y, 0xFFFFFF);
    }

    /**
     * Outlined white text anchored at its left and top. It resets the clip first because states 4
     * and 5 clip to a square that can leave out the soft-key row.
     */
    private static void drawOutlinedText(Graphics graphics, String text, int x, int y) {
        graphics.setClip(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
        graphics.setColor(0x000000);
        graphics.drawString(text, x - 1, y - 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x, y - 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x + 1, y - 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x - 1, y, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x + 1, y, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x - 1, y + 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x, y + 1, Graphics.LEFT | Graphics.TOP);
        graphics.drawString(text, x + 1, y + 1, Graphics.LEFT | Graphics.TOP);
        graphics.setColor(0xFFFFFF);
        graphics.drawString(text, x, y, Graphics.LEFT | Graphics.TOP);
    }

    // color 0x10000000 draws in a grey that fades with the message timer
    private static void drawFadedText(Graphics graphics, String text, int x, int y, int color) {
        // Clip reset so the text isn't cut by the square clip of states 4 and 5.
        graphics.setClip(0, 0, DisplayConfig.screenWidth, DisplayConfig.screenHeight);
        // messageTimer * 5 capped at 255: a timer of 51 gives 255, 20 gives 100, 0 gives black.
        int fade = messageTimer * 5;
        if (fade > 255) fade = 255;
        if (color == 0x10000000) {
            graphics.setColor(fade, fade, fade);
        } else {
            graphics.setColor(color);
        }
        // HCENTER anchors x at the text's middle, so callers pass the screen centre.
        graphics.drawString(text, x, y, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Handles key presses per screen: title menu moves and choices, leaving the help and about
     * screens, starting a new game, moving the grid cursor and acting on the selected cell, and
     * pausing or leaving play with the soft keys. Most choices only set state fields, which the
     * frame thread picks up on its next update and paint.
     */
    public final void keyPressed(int keyCode) {
        if (!initialized) {
            return;
        }

        // The star key mutes or unmutes whenever play isn't paused, sound is on and a player
        // exists; it sets the volume directly instead of stopping the music.
        if (!paused && (DisplayConfig.soundSetting == SpriteManager.ON)) {
            if (volumeControl != null && keyCode == KEY_STAR) {
                musicOn = !musicOn;
                if (musicOn) {
                    volumeControl.setLevel(musicVolume);
                } else {
                    volumeControl.setLevel(0);
                }
            }
        }

        switch (screenState) {
            case 0:
                // The index stops at 0 going up and at menuSize - 1 = 3 going down, without
                // wrapping.
                if (keyCode == KEY_NUM2 || keyCode == DisplayConfig.KEY_UP_ARROW) {
                    menuIndex--;
                    if (menuIndex <= 0) menuIndex = 0;
                } else if (keyCode == KEY_NUM8 || keyCode == DisplayConfig.KEY_DOWN_ARROW) {
                    menuIndex++;
                    if (menuIndex >= menuSize - 1) menuIndex = menuSize - 1;
                }

                // Fire on the title menu: row 0 goes to the pre-game help screen (3), row 1 to the
                // help screen (1), row 2 to the about screen (2), row 3 quits.
                if (keyCode == KEY_NUM5 || keyCode == DisplayConfig.fireKey) {
                    switch (menuIndex) {
                        case 0:
                            // Title music stops; transitioning makes updateState start the
                            // pre-game music.
                            stopMidi();
                            screenState = 3;
                            SpriteManager.screenImage = null;
                            try {
                                SpriteManager.screenImage = Image.createImage("/HelpScreen.png");
                            } catch (IOException e) {
                            }
                            transitioning = true;
                            break;

                        case 1:
                            screenState = 1;
                            SpriteManager.screenImage = null;
                            try {
                                SpriteManager.screenImage = Image.createImage("/HelpScreen.png");
                            } catch (IOException e) {
                            }
                            // transitioning false: this screen needs nothing from updateState, and
                            // the title music keeps playing.
                            transitioning = false;
                            break;

                        case 2:
                            screenState = 2;
                            SpriteManager.screenImage = null;
                            // Clears any ended or paused state left by a previous game so the
                            // about screen's sprites animate, and restarts the gradient with red
                            // and blue at 0, counting up.
                            SpriteManager.updatesPaused = false;
                            paused = false;
                            gradientDown = false;
                            gradientBlue = 0;
                            gradientRed = 0;
                            // SpriteManager.resetSprites prepares the sprites painted over the
                            // about gradient.
                            SpriteManager.resetSprites();
                            break;

                        case 3:
                            // High-score caps are applied once more before the player is closed
                            // and the MIDlet destroyed.
                            if (fans > 9999999) fans = 9999999;
                            if (hiFans > 9999999) hiFans = 9999999;
                            if (fans > hiFans) hiFans = fans;

                            // The player is closed before destroyApp and notifyDestroyed end the
                            // application.
                            closeMidi();
                            midlet.destroyApp(false);
                            midlet.notifyDestroyed();
                            break;
                    }
                }
                break;

            case 1:
                // Any of these four keys returns to the title without restarting music, since
                // transitioning stays false.
                if (keyCode == KEY_NUM5 || keyCode == DisplayConfig.softKeyLeft || keyCode == DisplayConfig.softKeyRight || keyCode == DisplayConfig.fireKey) {
                    screenState = 0;
                    SpriteManager.screenImage = null;
                    try {
                        SpriteManager.screenImage = Image.createImage("/TitleScreen.png");
                    } catch (IOException e) {
                    }
                    transitioning = false;

                    // Restarts the ticker at fans from the right edge.
                    hiPhase = 1;
                    textX = 0;
                    scrollOffset = DisplayConfig.screenWidth;
                }
                break;

            case 2:
                if (keyCode == KEY_NUM5 || keyCode == DisplayConfig.softKeyLeft || keyCode == DisplayConfig.softKeyRight || keyCode == DisplayConfig.fireKey) {
                    // Sprites from the about screen are cleared before returning to the title.
                    SpriteManager.clearAllSlots();

                    screenState = 0;
                    SpriteManager.screenImage = null;
                    try {
                        SpriteManager.screenImage = Image.createImage("/TitleScreen.png");
                    } catch (IOException e) {
                    }
                    transitioning = false;

                    hiPhase = 1;
                    textX = 0;
                    scrollOffset = DisplayConfig.screenWidth;
                }
                break;

            case 3:
                // Any of these keys starts a new game on the management grid.
                if (keyCode == KEY_NUM5 || keyCode == DisplayConfig.softKeyLeft || keyCode == DisplayConfig.softKeyRight || keyCode == DisplayConfig.fireKey) {
                    screenState = 4;
                    SpriteManager.screenImage = null;
                    try {
                        SpriteManager.screenImage = Image.createImage("/BackScreen.png");
                    } catch (IOException e) {
                    }

                    hiPhase = 1;
                    scrollOffset = DisplayConfig.screenWidth;
                    textX = 0;

                    // Every per-game value is reset: a game starts with 100 cash at venue 1, no
                    // chart position, nothing owned, booked or hired, and a gig limit of 6. High
                    // scores are kept.
                    fans = 0;
                    cash = 100;
                    chartPosition = 101;
                    promoterCut = 0;
                    venue = 1;
                    earnings = 0;

                    item01Bought = false;
                    item02Bought = false;
                    item03Bought = false;
                    item04Bought = false;
                    item05Bought = false;
                    item06Bought = false;
                    item07Bought = false;
                    item08Bought = false;
                    item09Bought = false;
                    item10Bought = false;
                    item11Bought = false;
                    item12Bought = false;
                    item13Bought = false;
                    item14Bought = false;
                    item15Bought = false;
                    item16Bought = false;
                    item17Bought = false;
                    item18Bought = false;
                    item19Bought = false;
                    item20Bought = false;
                    item21Bought = false;
                    item22Bought = false;
                    item23Bought = false;
                    item24Bought = false;

                    promoAActive = false;
                    promoBActive = false;
                    promoCActive = false;
                    promoDActive = false;
                    promoEActive = false;

                    promoAUsed = false;
                    promoBUsed = false;
                    promoCUsed = false;
                    promoDUsed = false;
                    promoEUsed = false;

                    bandmemberA = false;
                    bandmemberB = false;
                    bandmemberC = false;
                    bandmemberD = false;
                    bandmemberE = false;

                    bandmemberAUsed = false;
                    bandmemberBUsed = false;
                    bandmemberCUsed = false;
                    bandmemberDUsed = false;
                    bandmemberEUsed = false;

                    labelA = false;
                    labelB = false;
                    labelC = false;
                    labelD = false;
                    labelE = false;

                    labelAUsed = false;
                    labelBUsed = false;
                    labelCUsed = false;
                    labelDUsed = false;

                    luxuryA = false;
                    luxuryB = false;
                    luxuryC = false;
                    luxuryD = false;
                    luxuryE = false;

                    rehearsing = false;
                    flashOn = false;
                    // The blink timer starts now so the status line first shows fans for a full
                    // period.
                    lastBlinkMillis = System.currentTimeMillis();
                    blinkOn = false;
                    blinkShade = 255;
                    cashShown = false;
                    chartShown = false;

                    rehearsalsDone = 0;
                    rehearsalGoal = 6;
                    workStreak = 0;
                    messageLocked = false;
                    turnCount = 0;
                    ampBlownDone = false;
                    laserSuedDone = false;
                    thiefDone = false;

                    // Back to the main grid page; layoutMenu rebuilds its cells.
                    SpriteManager.menuPage = 0;
                    SpriteManager.layoutMenu();

                    SpriteManager.needsRefresh = false;
                    SpriteManager.updatesPaused = false;
                    paused = false;
                    transitioning = false;

                    // Music stops; the management grid itself plays none.
                    stopMidi();
                    musicVolume = 0;

                    // The new-game message uses the full fade time.
                    messageLine1 = GameText.newGameText1;
                    messageLine2 = GameText.newGameText2;
                    messageTimer = messageDuration;
                }
                break;

            case 4:
                // Cursor moves only while play runs. The cursor sprite in slot lastSlotIndex moves
                // by tileSize + tileSize/4 vertically and tileSize + tileSize/2 horizontally, 20
                // and 24 pixels with 16-pixel tiles, while cursorRow and cursorColumn track the
                // cell.
                if (!paused && !transitioning && !SpriteManager.updatesPaused) {
                    if (keyCode == KEY_NUM2 || keyCode == DisplayConfig.KEY_UP_ARROW) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] -= DisplayConfig.tileSize + (DisplayConfig.tileSize >> 2);
                        SpriteManager.cursorRow--;
                    } else if (keyCode == KEY_NUM8 || keyCode == DisplayConfig.KEY_DOWN_ARROW) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] += DisplayConfig.tileSize + (DisplayConfig.tileSize >> 2);
                        SpriteManager.cursorRow++;
                    }

                    if (keyCode == KEY_NUM4 || keyCode == DisplayConfig.KEY_LEFT_ARROW) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] -= DisplayConfig.tileSize + (DisplayConfig.tileSize >> 1);
                        SpriteManager.cursorColumn--;
                    } else if (keyCode == KEY_NUM6 || keyCode == DisplayConfig.KEY_RIGHT_ARROW) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] += DisplayConfig.tileSize + (DisplayConfig.tileSize >> 1);
                        SpriteManager.cursorColumn++;
                    }

                    // Sprite coordinates and the 1-based cell are clamped separately to the 3 by 3
                    // grid.
                    if (SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] < SpriteManager.rowY1) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY1;
                    } else if (SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] > SpriteManager.rowY7) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY7;
                    }

                    if (SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] < SpriteManager.columnX1) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX1;
                    } else if (SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] > SpriteManager.columnX3) {
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX3;
                    }

                    if (SpriteManager.cursorRow < 1) SpriteManager.cursorRow = 1;
                    else if (SpriteManager.cursorRow > 3) SpriteManager.cursorRow = 3;

                    if (SpriteManager.cursorColumn < 1) SpriteManager.cursorColumn = 1;
                    else if (SpriteManager.cursorColumn > 3) SpriteManager.cursorColumn = 3;

                    // Each page's own shape is then enforced: page 0 has two rows; pages 2 to 10
                    // and 13 have only the back cell at column 1 in row 2; pages 11, 12 and 14
                    // have only the back cell at column 1 in row 3; page 15 has one row and page
                    // 16 two.
                    if (SpriteManager.menuPage == 0 && SpriteManager.cursorRow > 2) {
                        SpriteManager.cursorRow = 2;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY4;
                    } else if ((SpriteManager.menuPage >= 2 && SpriteManager.menuPage <= 9) && SpriteManager.cursorColumn >= 1 && SpriteManager.cursorRow > 1) {
                        SpriteManager.cursorColumn = 1;
                        SpriteManager.cursorRow = 2;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX1;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY4;
                    } else if (SpriteManager.menuPage == 10 && SpriteManager.cursorColumn >= 1 && SpriteManager.cursorRow > 1) {
                        SpriteManager.cursorColumn = 1;
                        SpriteManager.cursorRow = 2;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX1;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY4;
                    } else if ((SpriteManager.menuPage >= 11 && SpriteManager.menuPage <= 12) && SpriteManager.cursorRow >= 3) {
                        SpriteManager.cursorColumn = 1;
                        SpriteManager.cursorRow = 3;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX1;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY7;
                    } else if (SpriteManager.menuPage == 13 && SpriteManager.cursorColumn >= 1 && SpriteManager.cursorRow > 1) {
                        SpriteManager.cursorColumn = 1;
                        SpriteManager.cursorRow = 2;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX1;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY4;
                    } else if (SpriteManager.menuPage == 14 && SpriteManager.cursorRow >= 3) {
                        SpriteManager.cursorColumn = 1;
                        SpriteManager.cursorRow = 3;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X] = SpriteManager.columnX1;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY7;
                    } else if (SpriteManager.menuPage == 15 && SpriteManager.cursorRow > 1) {
                        SpriteManager.cursorRow = 1;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY1;
                    } else if (SpriteManager.menuPage == 16 && SpriteManager.cursorRow > 2) {
                        SpriteManager.cursorRow = 2;
                        SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y] = SpriteManager.rowY4;
                    }

                }

                // Fire acts on the cell under the cursor, page by page.
                if (!paused && !transitioning && !SpriteManager.updatesPaused && (keyCode == KEY_NUM5 || keyCode == DisplayConfig.fireKey)) {

                    int column = SpriteManager.cursorColumn;
                    int row = SpriteManager.cursorRow;

                    if (SpriteManager.menuPage == 0) {
                        // Row one opens the shop (page 1), the gig and bookings page (10) and the
                        // action and labels page (13); row two opens the rest page (15),
                        // rehearses, or raises the exit prompt.
                        if (column == 1 && row == 1) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        } else if (column == 2 && row == 1) {
                            SpriteManager.menuPage = 10;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 1) {
                            SpriteManager.menuPage = 13;
                            SpriteManager.layoutMenu();
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 15;
                            SpriteManager.layoutMenu();
                        } else if (column == 2 && row == 2) {
                            // Rehearsing needs one of items 4 to 6 and one of items 13 to 15. It
                            // counts toward rehearsalsDone, so a rehearsal plus a gig uses two of
                            // the limit, and it plays the rehearsal track once at volume 75.
                            if ((item04Bought || item05Bought || item06Bought) && (item13Bought || item14Bought || item15Bought)) {
                                rehearsalsDone++;
                                rehearsing = true;
                                musicVolume = 75;
                                playMidi("/Rehearse.mid", (byte) 0);
                                loopMidi(1);
                                messageLine1 = GameText.rehearsingText1;
                                messageLine2 = GameText.rehearsingText2;
                                messageTimer = messageDuration;
                            } else {
                                messageLine1 = GameText.cannotRehearseText1;
                                messageLine2 = GameText.cannotRehearseText2;
                                messageTimer = messageDuration;
                                rehearsing = false;
                            }
                        } else if (column == 3 && row == 2) {
                            // The last main cell raises the same exit prompt as the right soft
                            // key.
                            transitioning = true;
                            exiting = true;
                            paused = true;
                        }
                    } else if (SpriteManager.menuPage == 1) {
                        // Shop index: the eight cells lead to item pages 2 to 9, and column 3, row
                        // 3 returns to page 0.
                        if (column == 1 && row == 1) {
                            SpriteManager.menuPage = 2;
                            SpriteManager.layoutMenu();
                        } else if (column == 2 && row == 1) {
                            SpriteManager.menuPage = 3;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 1) {
                            SpriteManager.menuPage = 4;
                            SpriteManager.layoutMenu();
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 5;
                            SpriteManager.layoutMenu();
                        } else if (column == 2 && row == 2) {
                            SpriteManager.menuPage = 6;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 2) {
                            SpriteManager.menuPage = 7;
                            SpriteManager.layoutMenu();
                        } else if (column == 1 && row == 3) {
                            SpriteManager.menuPage = 8;
                            SpriteManager.layoutMenu();
                        } else if (column == 2 && row == 3) {
                            SpriteManager.menuPage = 9;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 3) {
                            SpriteManager.menuPage = 0;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 2) {
                        // Each item page sells three items in row one, each once and only when
                        // cash covers the price; markSlot puts a shop mark at the item's grid
                        // position. Here the prices are 150, 350 and 695.
                        if (column == 1 && row == 1) {
                            if (cash >= 150 && !item01Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item01Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item01BoughtText;
                                messageTimer = messageDuration;
                                cash -= 150;
                            } else if (item01Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 350 && !item02Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item02Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item02BoughtText;
                                messageTimer = messageDuration;
                                cash -= 350;
                            } else if (item02Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 695 && !item03Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item03Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item03BoughtText;
                                messageTimer = messageDuration;
                                cash -= 695;
                            } else if (item03Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 3) {
                        // Prices 150, 950 and 2,995; these also raise workStreak by 1, 1 and 2.
                        if (column == 1 && row == 1) {
                            if (cash >= 150 && !item04Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item04Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item04BoughtText;
                                messageTimer = messageDuration;
                                cash -= 150;
                                workStreak++;
                            } else if (item04Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 950 && !item05Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item05Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item05BoughtText;
                                messageTimer = messageDuration;
                                cash -= 950;
                                workStreak++;
                            } else if (item05Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 2995 && !item06Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item06Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item06BoughtText;
                                messageTimer = messageDuration;
                                cash -= 2995;
                                workStreak += 2;
                            } else if (item06Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 4) {
                        // Prices 50, 175 and 395, each adding 1 to workStreak.
                        if (column == 1 && row == 1) {
                            if (cash >= 50 && !item07Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item07Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item07BoughtText;
                                messageTimer = messageDuration;
                                cash -= 50;
                                workStreak++;
                            } else if (item07Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 175 && !item08Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item08Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item08BoughtText;
                                messageTimer = messageDuration;
                                cash -= 175;
                                workStreak++;
                            } else if (item08Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 395 && !item09Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item09Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item09BoughtText;
                                messageTimer = messageDuration;
                                cash -= 395;
                                workStreak++;
                            } else if (item09Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 5) {
                        // Prices 450, 1,250 and 3,995, each adding 1 to workStreak.
                        if (column == 1 && row == 1) {
                            if (cash >= 450 && !item10Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item10Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item10BoughtText;
                                messageTimer = messageDuration;
                                cash -= 450;
                                workStreak++;
                            } else if (item10Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 1250 && !item11Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item11Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item11BoughtText;
                                messageTimer = messageDuration;
                                cash -= 1250;
                                workStreak++;
                            } else if (item11Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 3995 && !item12Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item12Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item12BoughtText;
                                messageTimer = messageDuration;
                                cash -= 3995;
                                workStreak++;
                            } else if (item12Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 6) {
                        // Prices 300, 2,495 with 500 fans, and 5,795 with 1,000 fans and 1
                        // workStreak point.
                        if (column == 1 && row == 1) {
                            if (cash >= 300 && !item13Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item13Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item13BoughtText;
                                messageTimer = messageDuration;
                                cash -= 300;
                            } else if (item13Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 2495 && !item14Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item14Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item14BoughtText;
                                messageTimer = messageDuration;
                                cash -= 2495;
                                fans += 500;
                            } else if (item14Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 5795 && !item15Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item15Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item15BoughtText;
                                messageTimer = messageDuration;
                                cash -= 5795;
                                fans += 1000;
                                workStreak++;
                            } else if (item15Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 7) {
                        // Prices 495 with 45 fans, 795 with 150 fans, and 4,995 with 300 fans and
                        // 1 workStreak point.
                        if (column == 1 && row == 1) {
                            if (cash >= 495 && !item16Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item16Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item16BoughtText;
                                messageTimer = messageDuration;
                                cash -= 495;
                                fans += 45;
                            } else if (item16Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 795 && !item17Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item17Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item17BoughtText;
                                messageTimer = messageDuration;
                                cash -= 795;
                                fans += 150;
                            } else if (item17Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 4995 && !item18Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item18Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item18BoughtText;
                                messageTimer = messageDuration;
                                cash -= 4995;
                                fans += 300;
                                workStreak++;
                            } else if (item18Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 8) {
                        // Prices 5,000; 15,000, which raises the gig limit by 1; and 30,000, which
                        // raises it by 2 and adds 500 fans and 1 workStreak point.
                        if (column == 1 && row == 1) {
                            if (cash >= 5000 && !item19Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item19Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item19BoughtText;
                                messageTimer = messageDuration;
                                cash -= 5000;
                            } else if (item19Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 15000 && !item20Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item20Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item20BoughtText;
                                messageTimer = messageDuration;
                                cash -= 15000;
                                rehearsalGoal++;
                            } else if (item20Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 30000 && !item21Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item21Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item21BoughtText;
                                messageTimer = messageDuration;
                                cash -= 30000;
                                rehearsalGoal += 2;
                                fans += 500;
                                workStreak++;
                            } else if (item21Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 9) {
                        // Prices 250 with 50 fans, 495 with 250 fans, and 2,995 with 500 fans and
                        // 1 workStreak point.
                        if (column == 1 && row == 1) {
                            if (cash >= 250 && !item22Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX1, SpriteManager.rowY1);
                                item22Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item22BoughtText;
                                messageTimer = messageDuration;
                                cash -= 250;
                                fans += 50;
                            } else if (item22Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            if (cash >= 495 && !item23Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX2, SpriteManager.rowY2);
                                item23Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item23BoughtText;
                                messageTimer = messageDuration;
                                cash -= 495;
                                fans += 250;
                            } else if (item23Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (cash >= 2995 && !item24Bought) {
                                markSlot(SpriteManager.SCENE_2, SpriteManager.columnX3, SpriteManager.rowY3);
                                item24Bought = true;
                                messageLine1 = GameText.itemBoughtText;
                                messageLine2 = GameText.item24BoughtText;
                                messageTimer = messageDuration;
                                cash -= 2995;
                                fans += 500;
                                workStreak++;
                            } else if (item24Bought) {
                                showAlreadyOwnedMessage();
                            } else {
                                showNoFundsMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 1;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 10) {
                        // A gig goes ahead below the limit after a rehearsal, or at venue 1 with
                        // none; the venue tested is the one left by the previous gig. With the
                        // starting limit of 6 and no rehearsals, six venue 1 gigs fit before a
                        // rest is needed.
                        if (column == 1 && row == 1 && rehearsalsDone < rehearsalGoal) {
                            if (rehearsing) {
                                rehearsing = false;
                                rehearsalsDone++;
                                // Grid sprites are cleared before startGig switches to the gig
                                // screen.
                                SpriteManager.clearAllSlots();
                                startGig();
                            } else if (venue == 1) {
                                rehearsing = false;
                                rehearsalsDone++;
                                SpriteManager.clearAllSlots();
                                startGig();
                            } else {
                                messageLine1 = GameText.needRehearsalText1;
                                messageLine2 = GameText.needRehearsalText2;
                                messageTimer = messageDuration;
                                rehearsing = false;
                            }
                        } else if (column == 1 && row == 1 && rehearsalsDone >= rehearsalGoal) {
                            // At the limit the count is pinned to the goal, which matters when a
                            // band member leaving has lowered the goal below it; resting on page
                            // 15 resets it.
                            rehearsalsDone = rehearsalGoal;
                            messageLine1 = GameText.gigLimitText1;
                            messageLine2 = GameText.gigLimitText2;
                            messageTimer = messageDuration;
                            rehearsing = false;
                        } else if (column == 2 && row == 1) {
                            SpriteManager.menuPage = 11;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 1) {
                            SpriteManager.menuPage = 12;
                            SpriteManager.layoutMenu();
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 0;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 11) {
                        // Five promotions, at most one booked. Choosing a different unlocked one
                        // while one is active charges the penalty and ends the active one through
                        // chargePenalty; re-choosing the active one just reports it; a used one is
                        // locked.
                        if (column == 1 && row == 1) {
                            if (promoAUsed) {
                                showLockedMessage();
                            } else if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive) {
                                markSlot(SpriteManager.SCENE_3, SpriteManager.columnX1, SpriteManager.rowY1);
                                promoAActive = true;
                                messageLine1 = GameText.promoBookedText;
                                messageLine2 = GameText.promoAText;
                                messageTimer = messageDuration;
                                // Promotion A keeps 50% of gig earnings and marks item 1 as owned,
                                // which counts toward the venue tests.
                                promoterCut = 50;
                                item01Bought = true;
                            } else if (!promoAActive && !promoAUsed) chargePenalty();
                            else {
                                showAlreadyActiveMessage();
                            }
                        } else if (column == 2 && row == 1) {
                            // Promotion B needs venue 3 or higher; it keeps 15% and adds
                            // randomInt(50) times venue fans.
                            if (venue < 3) showVenueTooSmall();
                            else if (promoBUsed) showLockedMessage();
                            else if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive) {
                                markSlot(SpriteManager.SCENE_3, SpriteManager.columnX2, SpriteManager.rowY2);
                                promoBActive = true;
                                messageLine1 = GameText.promoBookedText;
                                messageLine2 = GameText.promoBText;
                                messageTimer = messageDuration;
                                promoterCut = 15;
                                fans += SpriteManager.randomInt(50) * venue;
                            } else if (!promoBActive && !promoBUsed) chargePenalty();
                            else {
                                showAlreadyActiveMessage();
                            }
                        } else if (column == 3 && row == 1) {
                            if (promoCUsed) {
                                showLockedMessage();
                            } else if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive) {
                                markSlot(SpriteManager.SCENE_3, SpriteManager.columnX3, SpriteManager.rowY3);
                                promoCActive = true;
                                messageLine1 = GameText.promoBookedText;
                                messageLine2 = GameText.promoCText;
                                messageTimer = messageDuration;
                                promoterCut = 25;
                                // Precedence makes this randomInt(150) plus 200 * venue: at venue
                                // 4 that is 800 plus the random part.
                                cash += SpriteManager.randomInt(150) + 200 * venue;
                            } else if (!promoCActive && !promoCUsed) chargePenalty();
                            else {
                                showAlreadyActiveMessage();
                            }
                        } else if (column == 1 && row == 2) {
                            if (promoDUsed) showLockedMessage();
                            else if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive) {
                                markSlot(SpriteManager.SCENE_3, SpriteManager.columnX4, SpriteManager.rowY4);
                                promoDActive = true;
                                messageLine1 = GameText.promoBookedText;
                                messageLine2 = GameText.promoDText;
                                messageTimer = messageDuration;
                                promoterCut = 40;
                                // Promotion D keeps 40% and marks item 13 as owned.
                                item13Bought = true;
                            } else if (!promoDActive && !promoDUsed) chargePenalty();
                            else {
                                showAlreadyActiveMessage();
                            }
                        } else if (column == 2 && row == 2) {
                            // Promotion E needs a venue above 1; it keeps 30% and marks item 22 as
                            // owned.
                            if (venue == 1) showVenueTooSmall();
                            else if (promoEUsed) showLockedMessage();
                            else if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive) {
                                markSlot(SpriteManager.SCENE_3, SpriteManager.columnX5, SpriteManager.rowY5);
                                promoEActive = true;
                                messageLine1 = GameText.promoBookedText;
                                messageLine2 = GameText.promoEText;
                                messageTimer = messageDuration;
                                promoterCut = 30;
                                item22Bought = true;
                            } else if (!promoEActive && !promoEUsed) chargePenalty();
                            else {
                                showAlreadyActiveMessage();
                            }
                        } else if (column == 3 && row == 2) {
                            // Cancelling goes through firePromoter, which costs 200 and locks the
                            // promotion.
                            if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive) {
                                messageLine1 = GameText.noPromoText1;
                                messageLine2 = GameText.noPromoText2;
                                messageTimer = messageDuration;
                            } else {
                                messageLine1 = GameText.promoCancelledText1;
                                messageLine2 = GameText.promoCancelledText2;
                                messageTimer = messageDuration;
                                firePromoter();
                            }
                        } else if (column == 1 && row == 3) {
                            SpriteManager.menuPage = 10;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 12) {
                        // Band members cost 10,000 to 50,000 and one can be hired at a time.
                        // Choosing a different one while one is hired makes the hired one leave
                        // through fireBandmember, without hiring the new one.
                        if (column == 1 && row == 1) {
                            if (bandmemberAUsed) showBandmemberUsedMessage();
                            else if (cash >= 10000) {
                                if (!bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE) {
                                    markSlot(SpriteManager.SCENE_3, SpriteManager.columnX1, SpriteManager.rowY1);
                                    bandmemberA = true;
                                    messageLine1 = GameText.bandmemberBookedText;
                                    messageLine2 = GameText.bandmemberAText;
                                    messageTimer = messageDuration;
                                    cash -= 10000;
                                    // Member A adds 4 to workStreak; B adds 6, C 2 and 500 fans, D
                                    // 1 and 1,500 fans, E 1 and 5 to the gig limit.
                                    workStreak += 4;
                                } else if (!bandmemberA && !bandmemberAUsed) showBandmemberQuitsMessage();
                                else showBandmemberActiveMessage();
                            } else showTooPoorMessage();
                        } else if (column == 2 && row == 1) {
                            if (bandmemberBUsed) showBandmemberUsedMessage();
                            else if (cash >= 15000) {
                                if (!bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE) {
                                    markSlot(SpriteManager.SCENE_3, SpriteManager.columnX2, SpriteManager.rowY2);
                                    bandmemberB = true;
                                    messageLine1 = GameText.bandmemberBookedText;
                                    messageLine2 = GameText.bandmemberBText;
                                    messageTimer = messageDuration;
                                    cash -= 15000;
                                    workStreak += 6;
                                } else if (!bandmemberB && !bandmemberBUsed) showBandmemberQuitsMessage();
                                else showBandmemberActiveMessage();
                            } else showTooPoorMessage();
                        } else if (column == 3 && row == 1) {
                            if (bandmemberCUsed) showBandmemberUsedMessage();
                            else if (cash >= 25000) {
                                if (!bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE) {
                                    markSlot(SpriteManager.SCENE_3, SpriteManager.columnX3, SpriteManager.rowY3);
                                    bandmemberC = true;
                                    messageLine1 = GameText.bandmemberBookedText;
                                    messageLine2 = GameText.bandmemberCText;
                                    messageTimer = messageDuration;
                                    cash -= 25000;
                                    workStreak += 2;
                                    fans += 500;
                                } else if (!bandmemberC && !bandmemberCUsed) showBandmemberQuitsMessage();
                                else showBandmemberActiveMessage();
                            } else showTooPoorMessage();
                        } else if (column == 1 && row == 2) {
                            if (bandmemberDUsed) showBandmemberUsedMessage();
                            else if (cash >= 35000) {
                                if (!bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE) {
                                    markSlot(SpriteManager.SCENE_3, SpriteManager.columnX4, SpriteManager.rowY4);
                                    bandmemberD = true;
                                    messageLine1 = GameText.bandmemberBookedText;
                                    messageLine2 = GameText.bandmemberDText;
                                    messageTimer = messageDuration;
                                    cash -= 35000;
                                    workStreak++;
                                    fans += 1500;
                                } else if (!bandmemberD && !bandmemberDUsed) showBandmemberQuitsMessage();
                                else showBandmemberActiveMessage();
                            } else showTooPoorMessage();
                        } else if (column == 2 && row == 2) {
                            if (bandmemberEUsed) showBandmemberUsedMessage();
                            else if (cash >= 50000) {
                                if (!bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE) {
                                    markSlot(SpriteManager.SCENE_3, SpriteManager.columnX5, SpriteManager.rowY5);
                                    bandmemberE = true;
                                    messageLine1 = GameText.bandmemberBookedText;
                                    messageLine2 = GameText.bandmemberEText;
                                    messageTimer = messageDuration;
                                    cash -= 50000;
                                    workStreak++;
                                    // The +5 here is more than the 2 fireBandmember takes back if
                                    // E later leaves.
                                    rehearsalGoal += 5;
                                } else if (!bandmemberE && !bandmemberEUsed) showBandmemberQuitsMessage();
                                else showBandmemberActiveMessage();
                            } else showTooPoorMessage();
                        } else if (column == 3 && row == 2) {
                            // Cancelling ends the hired member through fireBandmember, lowering
                            // the gig limit by 2.
                            if (!bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE) {
                                messageLine1 = GameText.noBandmemberText1;
                                messageLine2 = GameText.noBandmemberText2;
                                messageTimer = messageDuration;
                            } else {
                                messageLine1 = GameText.bandmemberCancelledText1;
                                messageLine2 = GameText.bandmemberCancelledText2;
                                messageTimer = messageDuration;
                                fireBandmember();
                            }
                        } else if (column == 1 && row == 3) {
                            SpriteManager.menuPage = 10;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 13) {
                        // The action cell: refused while label E is owned, and locked until one of
                        // items 1 to 3 is owned. Otherwise it pays 10 for 1 workStreak point,
                        // unless a label is held and workStreak has reached 13, in which case that
                        // label sues.
                        if (column == 1 && row == 1) {
                            if (!labelE) {
                                if (!item01Bought && !item02Bought && !item03Bought) {
                                    messageLine1 = GameText.actionLockedText1;
                                    messageLine2 = GameText.actionLockedText2;
                                    messageTimer = messageDuration;
                                } else if (workStreak >= 13 && (labelA || labelB || labelC || labelD)) {
                                    messageLine1 = GameText.labelSuesText1;
                                    messageLine2 = GameText.labelSuesText2;
                                    messageTimer = messageDuration;
                                    cash -= 25000;
                                    if (labelA) {
                                        labelA = false;
                                        labelAUsed = true;
                                    } else if (labelB) {
                                        labelB = false;
                                        labelBUsed = true;
                                    } else if (labelC) {
                                        labelC = false;
                                        labelCUsed = true;
                                    } else if (labelD) {
                                        labelD = false;
                                        labelDUsed = true;
                                    }
                                    // Any chart banner still running is stopped.
                                    chartShown = false;
                                } else if (cash >= 10) {
                                    messageLine1 = GameText.actionPaidText1;
                                    messageLine2 = GameText.actionPaidText2;
                                    messageTimer = messageDuration;
                                    cash -= 10;
                                    workStreak++;
                                } else {
                                    messageLine1 = GameText.actionNoFundsText1;
                                    messageLine2 = GameText.actionNoFundsText2;
                                    messageTimer = messageDuration;
                                }
                            } else {
                                messageLine1 = GameText.labelOwnedText1;
                                messageLine2 = GameText.labelOwnedText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 2 && row == 1) {
                            SpriteManager.menuPage = 14;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 1) {
                            // The chart banner needs a chart position and a held label; it
                            // replaces the earnings banner if that was running.
                            if (chartPosition < 101 && (labelA || labelB || labelC || labelD || labelE)) {
                                messageLine1 = GameText.chartShownText1;
                                messageLine2 = GameText.chartShownText2;
                                messageTimer = messageDuration;
                                cashShown = false;
                                cashTextX = DisplayConfig.screenWidth;
                                chartShown = true;
                                chartTextX = DisplayConfig.screenWidth;
                            } else {
                                messageLine1 = GameText.noChartText1;
                                messageLine2 = GameText.noChartText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 1 && row == 2) {
                            SpriteManager.menuPage = 0;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 14) {
                        // Label status queries: each reports signed, not signed, or used, without
                        // changing anything.
                        if (column == 1 && row == 1) {
                            if (!labelAUsed) {
                                if (labelA) {
                                    messageLine1 = GameText.labelSignedText1;
                                    messageLine2 = GameText.labelSignedText2;
                                    messageTimer = messageDuration;
                                } else {
                                    messageLine1 = GameText.labelNotSignedText1;
                                    messageLine2 = GameText.labelNotSignedText2;
                                    messageTimer = messageDuration;
                                }
                            } else {
                                messageLine1 = GameText.labelUsedText1;
                                messageLine2 = GameText.labelUsedText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 2 && row == 1) {
                            if (!labelBUsed) {
                                if (labelB) {
                                    messageLine1 = GameText.labelSignedText1;
                                    messageLine2 = GameText.labelSignedText2;
                                    messageTimer = messageDuration;
                                } else {
                                    messageLine1 = GameText.labelNotSignedText1;
                                    messageLine2 = GameText.labelNotSignedText2;
                                    messageTimer = messageDuration;
                                }
                            } else {
                                messageLine1 = GameText.labelUsedText1;
                                messageLine2 = GameText.labelUsedText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 3 && row == 1) {
                            if (!labelCUsed) {
                                if (labelC) {
                                    messageLine1 = GameText.labelSignedText1;
                                    messageLine2 = GameText.labelSignedText2;
                                    messageTimer = messageDuration;
                                } else {
                                    messageLine1 = GameText.labelNotSignedText1;
                                    messageLine2 = GameText.labelNotSignedText2;
                                    messageTimer = messageDuration;
                                }
                            } else {
                                messageLine1 = GameText.labelUsedText1;
                                messageLine2 = GameText.labelUsedText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 1 && row == 2) {
                            if (!labelDUsed) {
                                if (labelD) {
                                    messageLine1 = GameText.labelSignedText1;
                                    messageLine2 = GameText.labelSignedText2;
                                    messageTimer = messageDuration;
                                } else {
                                    messageLine1 = GameText.labelNotSignedText1;
                                    messageLine2 = GameText.labelNotSignedText2;
                                    messageTimer = messageDuration;
                                }
                            } else {
                                messageLine1 = GameText.labelUsedText1;
                                messageLine2 = GameText.labelUsedText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 2 && row == 2) {
                            // Buying label E for 250,000 drops any held label through fireLabel,
                            // which sets workStreak to 10 but keeps the chart position because
                            // labelE is already true.
                            if (labelE) {
                                messageLine1 = GameText.labelEOwnedText1;
                                messageLine2 = GameText.labelEOwnedText2;
                                messageTimer = messageDuration;
                            } else if (cash >= 250000) {
                                labelE = true;
                                cash -= 250000;
                                if (labelA || labelB || labelC || labelD) {
                                    fireLabel();
                                }
                                markSlot(SpriteManager.SCENE_4, SpriteManager.columnX5, SpriteManager.rowY5);
                                messageLine1 = GameText.labelEBoughtText1;
                                messageLine2 = GameText.labelEBoughtText2;
                                messageTimer = messageDuration;
                            } else {
                                messageLine1 = GameText.labelENoFundsText1;
                                messageLine2 = GameText.labelENoFundsText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 3 && row == 2) {
                            // Cancelling drops the held label through fireLabel, which also takes
                            // the chart position back to none.
                            if (!labelA && !labelB && !labelC && !labelD) {
                                messageLine1 = GameText.noLabelText1;
                                messageLine2 = GameText.noLabelText2;
                                messageTimer = messageDuration;
                            } else {
                                messageLine1 = GameText.labelCancelledText1;
                                messageLine2 = GameText.labelCancelledText2;
                                messageTimer = messageDuration;
                                fireLabel();
                            }
                        } else if (column == 1 && row == 3) {
                            SpriteManager.menuPage = 13;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 15) {
                        // Resting costs 50 + 50 * venue, 300 at venue 5, resets the gig count and
                        // returns to the main page.
                        if (column == 1 && row == 1) {
                            cash -= 50 + 50 * venue;
                            messageLine1 = GameText.restText1;
                            messageLine2 = GameText.restText2;
                            messageTimer = messageDuration;
                            rehearsalsDone = 0;
                            SpriteManager.menuPage = 0;
                            SpriteManager.layoutMenu();
                        } else if (column == 2 && row == 1) {
                            SpriteManager.menuPage = 16;
                            SpriteManager.layoutMenu();
                        } else if (column == 3 && row == 1) {
                            SpriteManager.menuPage = 0;
                            SpriteManager.layoutMenu();
                        }
                    } else if (SpriteManager.menuPage == 16) {
                        // Luxuries cost 250,000, 500,000, 2,000,000, 3,000,000 and 10,000,000,
                        // each bought once and adding a base of 10,000 to 250,000 fans plus a
                        // random part.
                        if (column == 1 && row == 1) {
                            if (luxuryA) {
                                messageLine1 = GameText.luxuryOwnedText1;
                                messageLine2 = GameText.luxuryOwnedText2;
                                messageTimer = messageDuration;
                            } else if (cash >= 250000) {
                                luxuryA = true;
                                cash -= 250000;
                                markSlot(SpriteManager.SCENE_5, SpriteManager.columnX1, SpriteManager.rowY1);
                                messageLine1 = GameText.luxuryABoughtText1;
                                messageLine2 = GameText.luxuryABoughtText2;
                                messageTimer = messageDuration;
                                // 10,000 fans plus randomInt(1000).
                                fans += SpriteManager.randomInt(1000) + 10000;
                            } else {
                                messageLine1 = GameText.luxuryNoFundsText1;
                                messageLine2 = GameText.luxuryNoFundsText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 2 && row == 1) {
                            if (luxuryB) {
                                messageLine1 = GameText.luxuryOwnedText1;
                                messageLine2 = GameText.luxuryOwnedText2;
                                messageTimer = messageDuration;
                            } else if (cash >= 500000) {
                                luxuryB = true;
                                cash -= 500000;
                                markSlot(SpriteManager.SCENE_5, SpriteManager.columnX2, SpriteManager.rowY2);
                                messageLine1 = GameText.luxuryBBoughtText1;
                                messageLine2 = GameText.luxuryBBoughtText2;
                                messageTimer = messageDuration;
                                fans += SpriteManager.randomInt(2500) + 25000;
                            } else {
                                messageLine1 = GameText.luxuryNoFundsText1;
                                messageLine2 = GameText.luxuryNoFundsText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 3 && row == 1) {
                            if (luxuryC) {
                                messageLine1 = GameText.luxuryOwnedText1;
                                messageLine2 = GameText.luxuryOwnedText2;
                                messageTimer = messageDuration;
                            } else if (cash >= 2000000) {
                                luxuryC = true;
                                cash -= 2000000;
                                markSlot(SpriteManager.SCENE_5, SpriteManager.columnX3, SpriteManager.rowY3);
                                messageLine1 = GameText.luxuryCBoughtText1;
                                messageLine2 = GameText.luxuryCBoughtText2;
                                messageTimer = messageDuration;
                                fans += SpriteManager.randomInt(5000) + 50000;
                            } else {
                                messageLine1 = GameText.luxuryNoFundsText1;
                                messageLine2 = GameText.luxuryNoFundsText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 1 && row == 2) {
                            if (luxuryD) {
                                messageLine1 = GameText.luxuryOwnedText1;
                                messageLine2 = GameText.luxuryOwnedText2;
                                messageTimer = messageDuration;
                            } else if (cash >= 3000000) {
                                luxuryD = true;
                                cash -= 3000000;
                                markSlot(SpriteManager.SCENE_5, SpriteManager.columnX4, SpriteManager.rowY4);
                                messageLine1 = GameText.luxuryDBoughtText1;
                                messageLine2 = GameText.luxuryDBoughtText2;
                                messageTimer = messageDuration;
                                fans += SpriteManager.randomInt(10000) + 100000;
                            } else {
                                messageLine1 = GameText.luxuryNoFundsText1;
                                messageLine2 = GameText.luxuryNoFundsText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 2 && row == 2) {
                            if (luxuryE) {
                                messageLine1 = GameText.luxuryOwnedText1;
                                messageLine2 = GameText.luxuryOwnedText2;
                                messageTimer = messageDuration;
                            } else if (cash >= 10000000) {
                                luxuryE = true;
                                cash -= 10000000;
                                markSlot(SpriteManager.SCENE_5, SpriteManager.columnX5, SpriteManager.rowY5);
                                messageLine1 = GameText.luxuryEBoughtText1;
                                messageLine2 = GameText.luxuryEBoughtText2;
                                messageTimer = messageDuration;
                                fans += SpriteManager.randomInt(25000) + 250000;
                            } else {
                                messageLine1 = GameText.luxuryNoFundsText1;
                                messageLine2 = GameText.luxuryNoFundsText2;
                                messageTimer = messageDuration;
                            }
                        } else if (column == 3 && row == 2) {
                            SpriteManager.menuPage = 15;
                            SpriteManager.layoutMenu();
                        }
                    }
                }
                // The left soft key toggles pause unless the game has ended. Resuming also closes
                // any exit prompt and restores the volume if not muted; pausing mutes without
                // stopping the player.
                if (keyCode == DisplayConfig.softKeyLeft) {
                    if (!SpriteManager.updatesPaused) {
                        if (paused) {
                            paused = false;
                            transitioning = false;
                            exiting = false;
                            if (musicOn && volumeControl != null) volumeControl.setLevel(musicVolume);
                        } else {
                            if (musicOn && volumeControl != null) volumeControl.setLevel(0);
                            paused = true;
                        }
                    }
                }

                // The right soft key raises the exit prompt; pressed again while it is up, it
                // returns to the title, where transitioning makes updateState load the title image
                // and music.
                if (keyCode == DisplayConfig.softKeyRight && exiting) {
                    screenState = 0;
                    transitioning = true;
                    exiting = false;
                    paused = false;
                } else if (screenState == 4 && keyCode == DisplayConfig.softKeyRight) {
                    transitioning = true;
                    exiting = true;
                    paused = true;
                }

                // Whatever path leaves the game paused here, including the exit prompt, mutes the
                // music.
                if (paused && volumeControl != null) {
                    volumeControl.setLevel(0);
                }
                break;

            case 5:
                // Fire on a running gig returns to the main grid, pays the takings and starts the
                // earnings banner.
                if (!paused && !transitioning && !SpriteManager.updatesPaused && (keyCode == KEY_NUM5 || keyCode == DisplayConfig.fireKey)) {
                    screenState = 4;
                    SpriteManager.screenImage = null;
                    try {
                        SpriteManager.screenImage = Image.createImage("/BackScreen.png");
                    } catch (IOException e) {
                    }
                    // The flash image is dropped and flashOn cleared so the grid draws its own
                    // background.
                    SpriteManager.flashImage = null;
                    flashOn = false;
                    blinkShade = 255;
                    SpriteManager.menuPage = 0;
                    SpriteManager.layoutMenu();
                    SpriteManager.needsRefresh = false;
                    SpriteManager.updatesPaused = false;
                    paused = false;
                    transitioning = false;
                    // Earnings are added to cash here; drawScreen clears them once the banner
                    // finishes.
                    cash += earnings;
                    messageLine1 = GameText.gigPaidText1;
                    messageLine2 = GameText.gigPaidText2;
                    messageTimer = messageDuration;
                    cashShown = true;
                    // Gig music stops on return to the grid.
                    stopMidi();
                    musicVolume = 0;
                }

                if (keyCode == DisplayConfig.softKeyLeft) {
                    if (!SpriteManager.updatesPaused) {
                        if (paused) {
                            paused = false;
                            transitioning = false;
                            exiting = false;
                            if (musicOn && volumeControl != null) volumeControl.setLevel(musicVolume);
                        } else {
                            if (musicOn && volumeControl != null) volumeControl.setLevel(0);
                            paused = true;
                        }
                    }
                }

                // Leaving from a gig also resets both blink flags so the next game starts clean.
                if (keyCode == DisplayConfig.softKeyRight && exiting) {
                    screenState = 0;
                    flashOn = false;
                    blinkOn = false;
                    transitioning = true;
                    exiting = false;
                    paused = false;
                } else if (screenState == 5 && keyCode == DisplayConfig.softKeyRight) {
                    transitioning = true;
                    exiting = true;
                    paused = true;
                }

                if (paused && volumeControl != null) {
                    volumeControl.setLevel(0);
                }
                break;
        }
    }

    /**
     * Places a mark sprite at (x, y) in the given scene. The scene chooses the sprite id, and any
     * other scene value adds sprite id 0. Promotions and band members both use SCENE_3, so their
     * marks share promoterMarkSpriteId.
     */
    public static void markSlot(int scene, int x, int y) {
        int spriteId = 0;

        if (scene == SpriteManager.SCENE_1) {
            spriteId = SpriteManager.menuMarkSpriteId;
        } else if (scene == SpriteManager.SCENE_2) {
            spriteId = SpriteManager.shopMarkSpriteId;
        } else if (scene == SpriteManager.SCENE_3) {
            spriteId = SpriteManager.promoterMarkSpriteId;
        } else if (scene == SpriteManager.SCENE_4) {
            spriteId = SpriteManager.labelMarkSpriteId;
        } else if (scene == SpriteManager.SCENE_5) {
            spriteId = SpriteManager.miscMarkSpriteId;
        }

        SpriteManager.addSprite(scene, spriteId, x, y, 0);
    }

    /**
     * Posts the already-owned message with a full fade.
     */
    private static void showAlreadyOwnedMessage() {
        messageLine1 = GameText.alreadyOwnedText1;
        messageLine2 = GameText.alreadyOwnedText2;
        messageTimer = messageDuration;
    }

    /**
     * Posts the not-enough-cash message; the purchase is not made.
     */
    private static void showNoFundsMessage() {
        messageLine1 = GameText.noFundsText1;
        messageLine2 = GameText.noFundsText2;
        messageTimer = messageDuration;
    }

    // picks the venue level from what has been bought and booked, then starts the gig screen
    private static void startGig() {
        // Each nested test lists what a venue needs; if anything is missing, the next lower venue
        // is tried. Venue 8 needs a promotion, a band member, a label, and items 3, 6, 9, 12, 15,
        // 17, 18, 19, 20, 21 and 24.
        if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive
                || !bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE
                || !item03Bought || !item06Bought || !item09Bought || !item12Bought || !item15Bought || !item17Bought
                || !item18Bought || !item19Bought || !item20Bought || !item21Bought || !item24Bought
                || !labelA && !labelB && !labelC && !labelD && !labelE) {
            // Venue 7: promotion, band member, label, item 2 or 3, 6, 9, 11 or 12, 15, 17, 18, 19,
            // 20, and 23 or 24.
            if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive
                    || !bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE
                    || !item02Bought && !item03Bought || !item06Bought || !item09Bought
                    || !item11Bought && !item12Bought || !item15Bought || !item17Bought || !item18Bought
                    || !item19Bought || !item20Bought || !item23Bought && !item24Bought
                    || !labelA && !labelB && !labelC && !labelD && !labelE) {
                // Venue 6 needs no label: promotion, band member, one of 1 to 3, item 6, 8 or 9,
                // 11 or 12, 14 or 15, 17 or 18, item 20, and one of 22 to 24.
                if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive
                        || !bandmemberA && !bandmemberB && !bandmemberC && !bandmemberD && !bandmemberE
                        || !item01Bought && !item02Bought && !item03Bought || !item06Bought
                        || !item08Bought && !item09Bought || !item11Bought && !item12Bought
                        || !item14Bought && !item15Bought || !item17Bought && !item18Bought || !item20Bought
                        || !item22Bought && !item23Bought && !item24Bought) {
                    // Venue 5 needs no band member: promotion, one of 1 to 3, 5 or 6, 8 or 9, 11
                    // or 12, 14 or 15, one of 16 to 18, and one of 22 to 24.
                    if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive
                            || !item01Bought && !item02Bought && !item03Bought || !item05Bought && !item06Bought
                            || !item08Bought && !item09Bought || !item11Bought && !item12Bought
                            || !item14Bought && !item15Bought || !item16Bought && !item17Bought && !item18Bought
                            || !item22Bought && !item23Bought && !item24Bought) {
                        // Venue 4: promotion, item 5 or 6, and one each from items 7 to 9, 10 to
                        // 12, 13 to 15, 16 to 18 and 22 to 24.
                        if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive
                                || !item05Bought && !item06Bought || !item07Bought && !item08Bought && !item09Bought
                                || !item10Bought && !item11Bought && !item12Bought
                                || !item13Bought && !item14Bought && !item15Bought
                                || !item16Bought && !item17Bought && !item18Bought
                                || !item22Bought && !item23Bought && !item24Bought) {
                            // Venue 3: promotion and one each from items 4 to 6, 13 to 15 and 22
                            // to 24.
                            if (!promoAActive && !promoBActive && !promoCActive && !promoDActive && !promoEActive
                                    || !item04Bought && !item05Bought && !item06Bought
                                    || !item13Bought && !item14Bought && !item15Bought
                                    || !item22Bought && !item23Bought && !item24Bought) {
                                // Venue 2 needs one of items 4 to 6 and one of 13 to 15, the same
                                // pair rehearsing needs; anything less is venue 1.
                                if (!item04Bought && !item05Bought && !item06Bought || !item13Bought && !item14Bought && !item15Bought) {
                                    venue = 1;
                                } else {
                                    venue = 2;
                                }
                            } else {
                                venue = 3;
                            }
                        } else {
                            venue = 4;
                        }
                    } else {
                        venue = 5;
                    }
                } else {
                    venue = 6;
                }
            } else {
                venue = 7;
            }
        } else {
            venue = 8;
        }

        // Old sprites and images are dropped before the venue's two images load; a failed load
        // leaves that image null, and drawScreen skips it.
        SpriteManager.activeSprites = null;
        SpriteManager.screenImage = null;
        SpriteManager.flashImage = null;

        switch (venue) {
            case 1:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue1A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue1B.png");
                } catch (IOException e) {}
                // A label-signing message locked in drawScreen takes priority over the venue's own
                // message.
                if (!messageLocked) {
                    messageLine1 = GameText.venue1Text1;
                    messageLine2 = GameText.venue1Text2;
                }
                // Venue 1: fans rise by randomInt(5) + 1, and the pay is the new fan total plus
                // randomInt(21); with 40 fans and a draw of 7 it pays 47. No promotion cut is
                // taken at this venue.
                fans += SpriteManager.randomInt(5) + 1;
                earnings = SpriteManager.randomInt(21) + fans;
                break;

            case 2:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue234A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue234B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue2Text1;
                    messageLine2 = GameText.venue2Text2;
                }
                // Fans grow by randomInt(10 * venue) + 1; pay is 75 + randomInt(151) + 5 per fan,
                // so 200 fans and a draw of 0 pay 1,075 before the cut.
                fans += SpriteManager.randomInt(10 * venue) + 1;
                earnings = SpriteManager.randomInt(151) + 75 + fans * 5;
                break;

            case 3:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue234A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue234B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue3Text1;
                    messageLine2 = GameText.venue3Text2;
                }
                // Fans grow by randomInt(75) + 1 at venue 3; pay is 100 + randomInt(351) + 7 per
                // fan.
                fans += SpriteManager.randomInt(25 * venue) + 1;
                earnings = SpriteManager.randomInt(351) + 100 + fans * 7;
                break;

            case 4:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue234A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue234B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue4Text1;
                    messageLine2 = GameText.venue4Text2;
                }
                // Fans grow by randomInt(200) + 1 at venue 4; pay is 250 + randomInt(651) + 9 per
                // fan.
                fans += SpriteManager.randomInt(50 * venue) + 1;
                earnings = SpriteManager.randomInt(651) + 250 + fans * 9;
                // From venue 4 upward each gig adds 1 to workStreak, which drives the chance label
                // signings.
                workStreak++;
                break;

            case 5:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue5678A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue5678B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue5Text1;
                    messageLine2 = GameText.venue5Text2;
                }
                // Fans grow by randomInt(500) + 1 at venue 5; pay is 450 + randomInt(4501) + 10
                // per fan.
                fans += SpriteManager.randomInt(100 * venue) + 1;
                earnings = SpriteManager.randomInt(4501) + 450 + fans * 10;
                workStreak++;
                break;

            case 6:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue5678A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue5678B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue6Text1;
                    messageLine2 = GameText.venue6Text2;
                }
                // Fans grow by randomInt(3000) + 1 at venue 6; pay is 750 + randomInt(10001) + 20
                // per fan.
                fans += SpriteManager.randomInt(500 * venue) + 1;
                earnings = SpriteManager.randomInt(10001) + 750 + fans * 20;
                workStreak++;
                break;

            case 7:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue5678A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue5678B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue7Text1;
                    messageLine2 = GameText.venue7Text2;
                }
                // Fans grow by randomInt(7000) + 1 at venue 7; pay is 5,000 + randomInt(20001) +
                // 25 per fan.
                fans += SpriteManager.randomInt(1000 * venue) + 1;
                earnings = SpriteManager.randomInt(20001) + 5000 + fans * 25;
                workStreak++;
                break;

            case 8:
                try {
                    SpriteManager.screenImage = Image.createImage("/Venue5678A.png");
                } catch (IOException e) {}
                try {
                    SpriteManager.flashImage = Image.createImage("/Venue5678B.png");
                } catch (IOException e) {}
                if (!messageLocked) {
                    messageLine1 = GameText.venue8Text1;
                    messageLine2 = GameText.venue8Text2;
                }
                // Fans grow by randomInt(20000) + 1 at venue 8; pay is 10,000 + randomInt(40001) +
                // 30 per fan.
                fans += SpriteManager.randomInt(2500 * venue) + 1;
                earnings = SpriteManager.randomInt(40001) + 10000 + fans * 30;
                workStreak++;
                break;
        }

        // the active promotion takes its percentage of the takings
        if (venue >= 2) {
            // The cut is taken on whole hundreds: 1,075 at a 15% cut gives 1,075 / 100 = 10, times
            // 15 = 150, leaving 925.
            earnings -= earnings / 100L * promoterCut;
        }

        // turnCount drives the random events; both banners reset so the new gig starts clean.
        turnCount++;
        flashOn = false;
        cashShown = false;
        cashTextX = DisplayConfig.screenWidth;
        chartShown = false;
        chartTextX = DisplayConfig.screenWidth;

        // A locked message keeps its remaining time rather than restarting.
        if (!messageLocked) {
            messageTimer = messageDuration;
        }

        // needsRefresh makes updateState start this venue's music on its next tick.
        screenState = 5;
        SpriteManager.needsRefresh = true;
        SpriteManager.updatesPaused = false;
        paused = false;
        transitioning = false;
    }

    /**
     * Posts the already-booked message for the promotion that is active.
     */
    private static void showAlreadyActiveMessage() {
        messageLine1 = GameText.promoActiveText1;
        messageLine2 = GameText.promoActiveText2;
        messageTimer = messageDuration;
    }

    /**
     * Double-booking penalty: 1,000 times venue, plus firePromoter's own 200, so 3,200 at venue 3;
     * the active promotion ends and is locked.
     */
    private static void chargePenalty() {
        cash -= penaltyUnit * venue;
        messageLine1 = GameText.promoPenaltyText1;
        messageLine2 = GameText.promoPenaltyText2;
        messageTimer = messageDuration;
        firePromoter();
    }

    private static void showLockedMessage() {
        messageLine1 = GameText.promoUsedText1;
        messageLine2 = GameText.promoUsedText2;
        messageTimer = messageDuration;
    }

    /**
     * Ends whichever promotion is active, checking A to E in order, locks it, sets the cut to 0,
     * removes SCENE_3 marks and charges 200.
     */
    private static void firePromoter() {
        if (promoAActive) {
            promoAActive = false;
            promoAUsed = true;
        } else if (promoBActive) {
            promoBActive = false;
            promoBUsed = true;
        } else if (promoCActive) {
            promoCActive = false;
            promoCUsed = true;
        } else if (promoDActive) {
            promoDActive = false;
            promoDUsed = true;
        } else if (promoEActive) {
            promoEActive = false;
            promoEUsed = true;
        }
        promoterCut = 0;

        // Clears each slot whose kind equals promoterMarkSpriteId, the id markSlot uses for
        // SCENE_3, so band member marks are removed here too.
        for (int i = 0; i < SpriteManager.slotCount; i++) {
            if (SpriteManager.slots[i][SpriteManager.INDEX_KIND] == SpriteManager.promoterMarkSpriteId) {
                SpriteManager.clearSlot(i);
            }
        }

        // The 200 is charged even when no promotion was active.
        cash -= 200;
    }

    /**
     * Posts the already-hired message; nothing changes.
     */
    private static void showBandmemberActiveMessage() {
        messageLine1 = GameText.bandmemberActiveText1;
        messageLine2 = GameText.bandmemberActiveText2;
        messageTimer = messageDuration;
    }

    /**
     * Posts the leaving message, then ends the hired member through fireBandmember.
     */
    private static void showBandmemberQuitsMessage() {
        messageLine1 = GameText.bandmemberQuitsText1;
        messageLine2 = GameText.bandmemberQuitsText2;
        messageTimer = messageDuration;
        fireBandmember();
    }

    /**
     * Posts the message for a member who has already left this game.
     */
    private static void showBandmemberUsedMessage() {
        messageLine1 = GameText.bandmemberUsedText1;
        messageLine2 = GameText.bandmemberUsedText2;
        messageTimer = messageDuration;
    }

    /**
     * Ends the hired member, checking A to E in order, locks them, clears SCENE_3 marks and lowers
     * the gig limit.
     */
    private static void fireBandmember() {
        if (bandmemberA) {
            bandmemberA = false;
            bandmemberAUsed = true;
        } else if (bandmemberB) {
            bandmemberB = false;
            bandmemberBUsed = true;
        } else if (bandmemberC) {
            bandmemberC = false;
            bandmemberCUsed = true;
        } else if (bandmemberD) {
            bandmemberD = false;
            bandmemberDUsed = true;
        } else if (bandmemberE) {
            bandmemberE = false;
            bandmemberEUsed = true;
        }

        // Same id as promotion marks, so any promotion mark is cleared here as well.
        for (int i = 0; i < SpriteManager.slotCount; i++) {
            if (SpriteManager.slots[i][SpriteManager.INDEX_KIND] == SpriteManager.promoterMarkSpriteId) {
                SpriteManager.clearSlot(i);
            }
        }

        // The limit drops by 2 whichever member leaves: a goal of 11 after hiring E becomes 9.
        rehearsalGoal = rehearsalGoal - 2;
    }

    /**
     * Posts the too-poor message; no hire is made.
     */
    private static void showTooPoorMessage() {
        messageLine1 = GameText.bandmemberTooPoorText1;
        messageLine2 = GameText.bandmemberTooPoorText2;
        messageTimer = messageDuration;
    }

    /**
     * Drops the held label A to D, checking in that order, locks it, clears label marks, and
     * resets workStreak.
     */
    private static void fireLabel() {
        if (labelA) {
            labelA = false;
            labelAUsed = true;
        } else if (labelB) {
            labelB = false;
            labelBUsed = true;
        } else if (labelC) {
            labelC = false;
            labelCUsed = true;
        } else if (labelD) {
            labelD = false;
            labelDUsed = true;
        }

        for (int i = 0; i < SpriteManager.slotCount; i++) {
            if (SpriteManager.slots[i][SpriteManager.INDEX_KIND] == SpriteManager.labelMarkSpriteId) {
                SpriteManager.clearSlot(i);
            }
        }

        // Without label E, dropping a label takes the chart position back to none (101), so
        // drawScreen stops deriving it from fans.
        if (!labelE) {
            chartPosition = 101;
        }

        // workStreak back to 10 means ten more points before another chance signing.
        workStreak = 10;
    }

    /**
     * Posts the venue-too-small message for promotions B and E.
     */
    private static void showVenueTooSmall() {
        messageLine1 = GameText.venueTooSmallText1;
        messageLine2 = GameText.venueTooSmallText2;
        messageTimer = messageDuration;
    }

    /**
     * Creates and prefetches a MIDI player for a JAR resource, replacing any existing one;
     * loopMidi must follow to start it. loopFlag is accepted but not read.
     */
    private void playMidi(String resource, byte loopFlag) {
        if (!musicEnabled) {
            return;
        }

        // The existing player is closed first so only one is open.
        if (player != null) {
            closeMidi();
        }

        try {
            // realize and prefetch block until the player is ready; getControl returns null when
            // the device has no VolumeControl.
            player = Manager.createPlayer(this.getClass().getResourceAsStream(resource), "audio/midi");
            player.realize();
            player.prefetch();

            volumeControl = (VolumeControl) player.getControl("VolumeControl");
        } catch (Exception e) {
            System.out.println(e);
            musicEnabled = false;
        }
    }

    /**
     * Applies the volume (or 0 when muted) and starts the prefetched player with the given loop
     * count.
     */
    private void loopMidi(int loopCount) {
        if (!musicEnabled || player == null) {
            return;
        }

        // Spins until the player reports PREFETCHED, the state playMidi's prefetch leaves it in.
        do {
        } while (!(player.getState() == Player.PREFETCHED));

        try {
            // Starting muted when the star toggle is off keeps the mute across track changes.
            if (volumeControl != null && musicOn) {
                volumeControl.setLevel(musicVolume);
            } else if (volumeControl != null && !musicOn) {
                volumeControl.setLevel(0);
            }
            // -1 loops without end; 1 plays once, as used for rehearsal.
            player.setLoopCount(loopCount);
            player.start();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Stops a STARTED player and leaves it prefetched; music stays silent until a new track is
     * played.
     */
    private void stopMidi() {
        if (!musicEnabled || player == null) {
            return;
        }

        if (player.getState() == Player.STARTED) {
            try {
                player.stop();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Stops and releases the player, after which playMidi must create a new one.
     */
    private void closeMidi() {
        if (!musicEnabled || player == null) {
            return;
        }

        if (player != null) {
            stopMidi();

            // Waits until the stop has taken effect before closing.
            while (player.getState() == Player.STARTED) {
            }

            // close releases the player's resources; the field is cleared so later calls return
            // early.
            player.close();
            player = null;
        }
    }
}
