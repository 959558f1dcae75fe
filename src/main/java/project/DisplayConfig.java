package project;

public final class DisplayConfig {
    public static int PAD;
    public static int PANEL_HEIGHT;
    public static int GAME_WIDTH;
    public static int SCREEN_WIDTH;
    public static int SIDE_WIDTH;
    public static int PAD_SMALL;
    public static int KEY_OFFSET_A;
    public static int KEY_OFFSET_B;
    public static int KEY_OFFSET_C;
    public static int KEY_UP_ARROW;
    public static int KEY_DOWN_ARROW;
    public static int KEY_LEFT_ARROW;
    public static int KEY_RIGHT_ARROW;
    public static int DEFAULT_FLAG;

    static {
        DisplayConfig.PAD = 4;
        DisplayConfig.PANEL_HEIGHT = 44;
        DisplayConfig.GAME_WIDTH = 240;
        DisplayConfig.SCREEN_WIDTH = 320;
        DisplayConfig.SIDE_WIDTH = 320 - DisplayConfig.GAME_WIDTH;
        DisplayConfig.PAD_SMALL = 4;
        DisplayConfig.KEY_OFFSET_A = -6;
        DisplayConfig.KEY_OFFSET_B = -7;
        DisplayConfig.KEY_OFFSET_C = -5;
        DisplayConfig.KEY_UP_ARROW = -1;
        DisplayConfig.KEY_DOWN_ARROW = -2;
        DisplayConfig.KEY_LEFT_ARROW = -3;
        DisplayConfig.KEY_RIGHT_ARROW = -4;
        DisplayConfig.DEFAULT_FLAG = Flags.ON;
    }
}
