/*
 * Sets global screen, tile, scroll, key-code and sound defaults once, in the static initializer,
 * when the class is first initialized; every field is public, static and writable, so these values
 * are only starting points.
 */
package project;

public final class DisplayConfig {
    public static int deviceType;
    public static int tileSize;
    public static int screenWidth;
    public static int screenHeight;
    public static int panelHeight;
    public static int scrollStep;
    public static int softKeyLeft;
    public static int softKeyRight;
    public static int fireKey;
    public static int KEY_UP_ARROW;
    public static int KEY_DOWN_ARROW;
    public static int KEY_LEFT_ARROW;
    public static int KEY_RIGHT_ARROW;
    public static int soundSetting;

    static {
        DisplayConfig.deviceType = 4;
        DisplayConfig.tileSize = 44;
        DisplayConfig.screenWidth = 240;
        DisplayConfig.screenHeight = 320;
        // Must follow the width and height assignments, or it would read zeros; here 320 - 240
        // gives 80.
        DisplayConfig.panelHeight = DisplayConfig.screenHeight - DisplayConfig.screenWidth;
        DisplayConfig.scrollStep = 4;
        DisplayConfig.softKeyLeft = -6;
        DisplayConfig.softKeyRight = -7;
        DisplayConfig.fireKey = -5;
        DisplayConfig.KEY_UP_ARROW = -1;
        DisplayConfig.KEY_DOWN_ARROW = -2;
        DisplayConfig.KEY_LEFT_ARROW = -3;
        DisplayConfig.KEY_RIGHT_ARROW = -4;
        // Sound starts in the SpriteManager ON state.
        DisplayConfig.soundSetting = SpriteManager.ON;
    }
}
