package project;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.control.VolumeControl;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Boots the MIDlet in MicroEmulator's headless mode and drives the running GameCanvas through its keys. */
public abstract class GameTestBase {
    // DisplayConfig's key codes, read once the emulator has loaded the game's classes
    static int UP, DOWN, LEFT, RIGHT, FIRE, SOFT_LEFT, SOFT_RIGHT;
    /**
     * Shared by every test class, because the emulator boots only once per JVM.
     */
    static GameCanvas game;

    @BeforeClass
    public static void boot() throws Exception {
        // Later test classes reuse the running MIDlet, so each @Before must bring it back to a
        // known screen, for example with newGame.
        if (game != null) return;
        // The system class loader makes the static fields the tests read the same ones the running
        // game uses.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "project.pMIDlet"});
        waitFor("the game canvas", () -> Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
        game = (GameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        UP = DisplayConfig.KEY_UP_ARROW;
        DOWN = DisplayConfig.KEY_DOWN_ARROW;
        LEFT = DisplayConfig.KEY_LEFT_ARROW;
        RIGHT = DisplayConfig.KEY_RIGHT_ARROW;
        FIRE = DisplayConfig.fireKey;
        SOFT_LEFT = DisplayConfig.softKeyLeft;
        SOFT_RIGHT = DisplayConfig.softKeyRight;
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Gives up after 15 seconds, and the failure names what was awaited.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static void waitForTitle() throws Exception {
        // A transition must also have finished, or the next keys would arrive before the title is
        // ready.
        waitFor("the title screen", () -> GameCanvas.screenState == 0 && !GameCanvas.transitioning);
    }

    static void press(int... keys) {
        for (int key : keys) {
            // Each key is handled under the game's lock, the same one get and set take.
            synchronized (game) {
                game.keyPressed(key);
            }
        }
    }

    /** Runs one frame of drawScreen, as the phone's repaint would, and returns the strings it draws. */
    static String frame() {
        final StringBuilder text = new StringBuilder();
        // Keeps only the strings drawn, one per line; images, fills, clips, colours and fonts are
        // ignored.
        game.paint(new Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                text.append(s).append('\n');
            }
            public void drawImage(Image image, int x, int y, int anchor) {}
            public void fillRect(int x, int y, int width, int height) {}
            public void setClip(int x, int y, int width, int height) {}
            public void setColor(int rgb) {}
            public void setColor(int red, int green, int blue) {}
            public void setFont(Font font) {}
        });
        return text.toString();
    }

    /** Reads a field of the game between two frames. */
    static Object get(String name) throws Exception {
        Field f = GameCanvas.class.getDeclaredField(name);
        // Lets the tests reach fields that are not public.
        f.setAccessible(true);
        synchronized (game) {
            return f.get(game);
        }
    }

    static int num(String name) throws Exception {
        // Only for numeric fields; a boolean field fails the cast.
        return ((Number) get(name)).intValue();
    }

    static void set(String name, Object value) throws Exception {
        Field f = GameCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        synchronized (game) {
            f.set(game, value);
        }
    }

    /** Puts a VolumeControl in the player's place that keeps the last level the game sets, in level[0]. */
    static int[] recordVolume() throws Exception {
        // Stays -1 until the game sets a level.
        final int[] level = {-1};
        set("volumeControl", new VolumeControl() {
            public int setLevel(int value) { level[0] = value; return value; }
            public int getLevel() { return level[0]; }
            public boolean isMuted() { return false; }
            public void setMute(boolean mute) {}
        });
        return level;
    }

    /** Sets several fields between two frames, as name, value, name, value ... */
    static void setAll(Object... namesAndValues) throws Exception {
        // One lock around all the writes, so no frame sees half of the new state; set takes the
        // same lock again, which is reentrant.
        synchronized (game) {
            for (int i = 0; i < namesAndValues.length; i += 2) set((String) namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    /** The two lines of the message the game shows. */
    static String message() throws Exception {
        // Both lines index GameText.messageTexts, so an index out of its range throws here.
        return GameText.messageTexts[num("messageLine1")] + " / " + GameText.messageTexts[num("messageLine2")];
    }

    /** From the title: New Game, then a key on the instructions screen, to the main page. */
    static void newGame() throws Exception {
        toTitle();
        // Three UPs then FIRE choose New Game from the title's menu.
        press(UP, UP, UP, FIRE);
        waitFor("the instructions screen", () -> GameCanvas.screenState == 3 && !GameCanvas.transitioning);
        press(Canvas.KEY_NUM5);
    }

    static void toTitle() throws Exception {
        // In screenState 4 or 5 the first SOFT_RIGHT asks Are You Sure and the second confirms; if
        // the question is already showing, one press is enough.
        if (GameCanvas.screenState == 4 || GameCanvas.screenState == 5) {
            if (!GameCanvas.exiting) press(SOFT_RIGHT);
            press(SOFT_RIGHT);
        } else if (GameCanvas.screenState == 1 || GameCanvas.screenState == 2) {
            press(FIRE);
        }
        waitForTitle();
    }

    /** Back to the main page, as Go Back does. */
    static void home() {
        synchronized (game) {
            // Page 0 is the main page; layoutMenu rebuilds its sprites.
            SpriteManager.menuPage = 0;
            SpriteManager.layoutMenu();
        }
    }

    /** Sets exactly these of the bought, hired and signed flags. */
    static void own(String... flags) throws Exception {
        for (Field f : GameCanvas.class.getDeclaredFields()) {
            // Clears every flag of these families first, so flags left by earlier tests don't
            // count. "label." matches labelA to labelE but not labelBUsed.
            if (f.getType() == boolean.class && f.getName().matches("item\\d\\dBought|promo.Active|bandmember.|label.|luxury.")) set(f.getName(), false);
        }
        for (String flag : flags) set(flag, true);
    }

    /** How many sprites of this kind the page shows. */
    static int sprites(int kind) {
        int count = 0;
        for (int[] slot : SpriteManager.slots) {
            if (slot[SpriteManager.INDEX_KIND] == kind) count++;
        }
        return count;
    }

    static int cursorX() {
        // The cursor is held in the last slot.
        return SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_X];
    }

    static int cursorY() {
        return SpriteManager.slots[SpriteManager.lastSlotIndex][SpriteManager.INDEX_Y];
    }

    /** Moves the cursor to column col, row row of the page's grid (1-based) and selects what is there. */
    static void choose(int col, int row) {
        // The cursor stops at the edges, so two LEFTs and two UPs reach column 1, row 1 from any
        // place of a three-by-three grid.
        press(LEFT, LEFT, UP, UP);
        for (int i = 1; i < row; i++) press(DOWN);
        for (int i = 1; i < col; i++) press(RIGHT);
        press(FIRE);
    }
}
