/*
 * Keeps a table of 32 sprite slots and turns it into a menu screen. layoutMenu clears the table
 * and refills it through resetSprites with sixteen scrolling background tiles. It then adds the
 * current page's icons on a three-by-three grid, parks the cursor in the last slot and loads the
 * sheet for that page's scene. paint walks the table each frame: it scrolls background tiles,
 * advances each slot's animation step by its period and draws one cell of a four-column sheet
 * through a tile-sized clip. Slots, images, cursor position and pause flags are public static
 * state, while GameCanvas supplies the screen state, item and member flags, pause flags and
 * markSlot. Page icons on layers 1 and up only appear once layoutMenu has loaded activeSprites.
 */
package project;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All fields are static and paint is the one instance method, yet it reads only static state, so
 * any instance draws the same table.
 */
public final class SpriteManager
{
    // Sprite Sheet Images
    public static Image screenImage = null;
    public static Image flashImage = null;
    /**
     * Loaded once by the static block and used for slots on layer SCENE_0; if loading fails it
     * stays null and paint skips those slots instead of drawing them.
     */
    public static Image commonSprites = null;
    /**
     * Sheet for layers SCENE_1 and above, replaced by layoutMenu each time it picks a scene; a
     * failed load keeps whatever sheet was there before, and while it is null paint skips those
     * slots.
     */
    public static Image activeSprites = null;
    /**
     * Drawn by paintStatusPanel in the band under the square play area; loaded once by the static
     * block.
     */
    public static Image statusPanel   = null;
   
    // Draw Flags
    public static boolean needsRefresh = false;
    /**
     * Together with GameCanvas.paused, this freezes background scrolling and animation steps in
     * paint while slots are still drawn; layoutMenu clears it when a page is laid out.
     */
    public static boolean updatesPaused = false;
    
    // Random Number Source
    private static Random random = new Random();
    
    // Position By Sprite Per Layer
    public static int columnX1 = DisplayConfig.tileSize - (DisplayConfig.tileSize >> 2);   // Col01
    /**
     * The nine menu cells form a three-by-three grid built from tileSize with shifts. With
     * tileSize 16 the columns fall at x 12, 36 and 60 (16 - 4, 32 + 4, 64 - 4), 24 pixels apart,
     * and the rows at y 16, 36 and 56, 20 pixels apart.
     */
    public static int rowY1 = DisplayConfig.tileSize;                                // Row01
    
    public static int columnX2 = (DisplayConfig.tileSize << 1) + (DisplayConfig.tileSize >> 2);   // Col02
    public static int rowY2 = rowY1;                                                  // Row01
    
    public static int columnX3 = (DisplayConfig.tileSize << 2) - (DisplayConfig.tileSize >> 2);   // Col03
    public static int rowY3 = rowY1;                                                  // Row01
    
    /**
     * Rows two and three reuse the first row's columns, so cells 1, 4 and 7 share columnX1, cells
     * 2, 5 and 8 share columnX2, and so on; only the row values differ.
     */
    public static int columnX4 = columnX1;                                            // Col01
    public static int rowY4 = (DisplayConfig.tileSize << 1) + (DisplayConfig.tileSize >> 2);      // Row02
    
    public static int columnX5 = columnX2;                    // Col02
    public static int rowY5 = rowY4;                          // Row02
    
    /**
     * Cells six, eight and nine and the column of cell seven are private, so only code in this
     * class can read them, while the first five cells and rowY7 are public.
     */
    private static int columnX6 = columnX3;                   // Col03
    private static int rowY6 = rowY4;                         // Row02
    
    private static int columnX7 = columnX1;                                           // Col01
    public static int rowY7 = (DisplayConfig.tileSize << 2) - (DisplayConfig.tileSize >> 1);      // Row03
               
    private static int columnX8 = columnX2;                   // Col02
    private static int rowY8 = rowY7;                         // Row03
    
    private static int columnX9 = columnX3;                   // Col03
    private static int rowY9 = rowY7;                         // Row03
    
    // Set After Scene Setup
    public static int cursorColumn = 0;
    /**
     * cursorColumn and cursorRow count from 1, so layoutMenu's 1 and 1 match the cursor slot's
     * starting cell at columnX1 and rowY1.
     */
    public static int cursorRow = 0;
    
    // Draw Slots Array
    public static int slotCount = 32;
    /**
     * Nine fields per slot, one for each INDEX_ constant from 0x00 to 0x08; a new field needs both
     * a new index and a higher count here.
     */
    private static int slotFieldCount = 9;
    /**
     * One row per sprite, addressed by the INDEX_ constants. addSprite fills rows 0 to 30 from the
     * front, and row 31 (lastSlotIndex) is reserved for the menu cursor.
     */
    public static int[][] slots = new int[slotCount][slotFieldCount];
    
    // Slots Fields
    private static int INDEX_ID      = 0x00; // ID
    /**
     * Selects the sheet a slot draws from: SCENE_0 uses commonSprites, and any higher value uses
     * activeSprites.
     */
    private static int INDEX_LAYER   = 0x01; // Z
    /**
     * 0 (OFF) marks a free slot, 1 (ON) marks the cursor, and 2 and up is a sprite id that paint
     * maps to an animation sequence.
     */
    public  static int INDEX_KIND    = 0x02; // Sprite
    public  static int INDEX_X       = 0x03; // X
    public  static int INDEX_Y       = 0x04; // Y
    /**
     * Sheet cell drawn this frame; paint splits it into row frame >> 2 and column frame - row * 4
     * of a sheet four cells wide.
     */
    private static int INDEX_FRAME   = 0x05; // Frame
    /**
     * Position inside the slot's animation sequence; paint advances it and pulls it back when it
     * lands on a STOP or LOOP entry.
     */
    private static int INDEX_STEP    = 0x06; // Step
    /**
     * The step moves once the tick exceeds this value, so a period of 0 steps every frame and a
     * period of 10 steps every 11 frames.
     */
    private static int INDEX_PERIOD  = 0x07; // Period     
    /**
     * Per-slot frame counter, set back to 0 each time the step advances.
     */
    private static int INDEX_TICK    = 0x08; // Tick
    
    // Draw Status
    private static int OFF = 0x00;
    /**
     * Free and cursor markers stored in INDEX_KIND; the sprite ids below start at 2 so they stay
     * clear of both.
     */
    public  static int ON = 0x01;
    
    // Sprite List
    private static int SPRITE_ID_2             = 0x02; 
    private static int SPRITE_ID_3             = 0x03; 
    private static int SPRITE_ID_4             = 0x04;
    private static int SPRITE_ID_5             = 0x05; 
    private static int SPRITE_ID_6             = 0x06;
    private static int SPRITE_ID_7             = 0x07;
    public  static int menuMarkSpriteId        = 0x08;
    private static int SPRITE_ID_9             = 0x09;
    private static int SPRITE_ID_10            = 0x0A;
    private static int SPRITE_ID_11            = 0x0B;
    private static int SPRITE_ID_12            = 0x0C;
    private static int SPRITE_ID_13            = 0x0D;
    private static int SPRITE_ID_14            = 0x0E;
    private static int SPRITE_ID_15            = 0x0F;
    private static int SPRITE_ID_16            = 0x10;
    private static int SPRITE_ID_17            = 0x11;
    private static int SPRITE_ID_18            = 0x12;
    private static int SPRITE_ID_19            = 0x13;
    private static int SPRITE_ID_20            = 0x14;
    private static int SPRITE_ID_21            = 0x15;
    private static int SPRITE_ID_22            = 0x16;
    private static int SPRITE_ID_23            = 0x17;
    private static int SPRITE_ID_24            = 0x18;
    private static int SPRITE_ID_25            = 0x19;
    private static int SPRITE_ID_26            = 0x1A;
    private static int SPRITE_ID_27            = 0x1B;
    private static int SPRITE_ID_28            = 0x1C;
    private static int SPRITE_ID_29            = 0x1D;
    private static int SPRITE_ID_30            = 0x1E;
    private static int SPRITE_ID_31            = 0x1F;
    private static int SPRITE_ID_32            = 0x20;
    private static int SPRITE_ID_33            = 0x21;
    private static int SPRITE_ID_34            = 0x22;
    private static int SPRITE_ID_35            = 0x23;
    private static int SPRITE_ID_36            = 0x24;
    private static int SPRITE_ID_37            = 0x25;
    private static int SPRITE_ID_38            = 0x26;
    private static int SPRITE_ID_39            = 0x27;
    private static int SPRITE_ID_40            = 0x28;
    private static int SPRITE_ID_41            = 0x29;
    public  static int shopMarkSpriteId        = 0x2A;
    private static int SPRITE_ID_43            = 0x2B;
    private static int SPRITE_ID_44            = 0x2C;
    private static int SPRITE_ID_45            = 0x2D;
    private static int SPRITE_ID_46            = 0x2E;
    private static int SPRITE_ID_47            = 0x2F;
    private static int SPRITE_ID_48            = 0x30;
    private static int SPRITE_ID_49            = 0x31;
    private static int SPRITE_ID_50            = 0x32;
    private static int SPRITE_ID_51            = 0x33;
    private static int SPRITE_ID_52            = 0x34;
    private static int SPRITE_ID_53            = 0x35;
    private static int SPRITE_ID_54            = 0x36;
    private static int SPRITE_ID_55            = 0x37;
    private static int SPRITE_ID_56            = 0x38;
    private static int SPRITE_ID_57            = 0x39;
    private static int SPRITE_ID_58            = 0x3A;
    public  static int promoterMarkSpriteId    = 0x3B;
    private static int SPRITE_ID_60            = 0x3C;
    private static int SPRITE_ID_61            = 0x3D;
    private static int SPRITE_ID_62            = 0x3E;
    private static int SPRITE_ID_63            = 0x3F;
    private static int SPRITE_ID_64            = 0x40;
    private static int SPRITE_ID_65            = 0x41;
    private static int SPRITE_ID_66            = 0x42;
    private static int SPRITE_ID_67            = 0x43;
    private static int SPRITE_ID_68            = 0x44;
    public  static int labelMarkSpriteId       = 0x45;
    private static int SPRITE_ID_70            = 0x46;
    private static int SPRITE_ID_71            = 0x47;
    private static int SPRITE_ID_72            = 0x48;
    private static int SPRITE_ID_73            = 0x49;
    private static int SPRITE_ID_74            = 0x4A;
    private static int SPRITE_ID_75            = 0x4B;
    private static int SPRITE_ID_76            = 0x4C;
    private static int SPRITE_ID_77            = 0x4D;
    public  static int miscMarkSpriteId        = 0x4E;
    private static int SPRITE_ID_79            = 0x4F;
    private static int SPRITE_ID_80            = 0x50; 
    private static int SPRITE_ID_81            = 0x51;
    private static int SPRITE_ID_82            = 0x52;  
    /**
     * Ids 83 to 86 are the scrolling background tiles: resetSprites places them on SCENE_0, paint
     * moves them left and wraps them, and they use the LOOP_FROM_0 to LOOP_FROM_3 sequences.
     */
    private static int SPRITE_ID_83            = 0x53;
    private static int SPRITE_ID_84            = 0x54;
    private static int SPRITE_ID_85            = 0x55;
    private static int SPRITE_ID_86            = 0x56;   
    
    // Layers List
    private static int SCENE_0 = 0x00;   // Common Sprites
    /**
     * Scene numbers serve both as slot layers and as the selector for the sheet layoutMenu loads
     * into activeSprites; slots on SCENE_0 are drawn only from commonSprites.
     */
    public  static int SCENE_1 = 0x01;   // Menu Sprites
    public  static int SCENE_2 = 0x02;   // Shop Sprites
    public  static int SCENE_3 = 0x03;   // Promoter Sprites
    public  static int SCENE_4 = 0x04;   // Label Sprites
    public  static int SCENE_5 = 0x05;   // Misc Sprites
     
    // Current Scene
    private static int currentScene = SCENE_1;
    
    // Selects Sprites For Scene Setup
    public static int menuPage = 0;
                
    // Last Usable Slot
    public static int lastSlotIndex = slotCount - 1;
    
    /**
     * Runs once when the class is first used; an IOException leaves the image null and class setup
     * carries on.
     */
    static
    {
        // Loads Sprites Sheets
        try
        {
            // Shared sheet for layer SCENE_0, which holds the background ids 83 to 86 that
            // resetSprites places.
            commonSprites = Image.createImage("/CommonSprites.png");
        }
        catch (IOException e) {}
        
        try
        {
            statusPanel = Image.createImage("/StatusPanel.png");
        }
        catch (IOException e) {} 
    }
 
    /**
     * Acts only when GameCanvas.screenState is 4; in any other state it returns without touching
     * the slots. It rebuilds the table in order: background through resetSprites, the page's
     * icons, the cursor slot, the matching sheet, and finally the pause and transition flags, so
     * paint starts animating the new page.
     */
    public static void layoutMenu()
    {
        // Menu 
        if (GameCanvas.screenState == 4)
        {
            // Sets Current Layout
            resetSprites();
            
            // menuPage picks the page: 0 is scene 1, 1 to 9 scene 2, 10 to 12 scene 3, 13 and 14
            // scene 4, 15 and 16 scene 5. Icons get period 0, so their step can advance every
            // frame. The sixteen background slots leave fifteen of addSprite's 31 slots for a
            // page, more than the nine cells need.
            switch (menuPage)
            {
                // Menu Sprites
                case 0:
                            // currentScene is set first because it is passed as each icon's layer
                            // and later chooses the sheet to load.
                            currentScene = SCENE_1;
                            
                            addSprite(currentScene, SPRITE_ID_2, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_3, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_4, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_5, columnX4, rowY4, 0);
                            addSprite(currentScene, SPRITE_ID_6, columnX5, rowY5, 0);
                            addSprite(currentScene, SPRITE_ID_7, columnX6, rowY6, 0);
                            
                            break;
                            
                // Shop Sprites
                case 1:
                            currentScene = SCENE_2; 
                            
                            // Page 1 fills all nine cells; the other scene 2 pages fill the first
                            // row and cell 4 only.
                            addSprite(currentScene, SPRITE_ID_9, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_10, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_11, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_12, columnX4, rowY4, 0);
                            addSprite(currentScene, SPRITE_ID_13, columnX5, rowY5, 0);
                            addSprite(currentScene, SPRITE_ID_14, columnX6, rowY6, 0);
                            
                            addSprite(currentScene, SPRITE_ID_15, columnX7, rowY7, 0);
                            addSprite(currentScene, SPRITE_ID_16, columnX8, rowY8, 0);
                            addSprite(currentScene, SPRITE_ID_41, columnX9, rowY9, 0);
                            
                            break;
                            
                // Shop Sprites
                case 2:   
                            currentScene = SCENE_2;
                            
                            addSprite(currentScene, SPRITE_ID_17, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_18, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_19, columnX3, rowY3, 0);
                                 
                            // Sprite 79 goes into cell 4 on each of pages 2 to 9. Below, each item
                            // flag that is set hands the scene and the x and y of its cell to
                            // GameCanvas.markSlot; items 01 to 03 go with cells 1 to 3 here, and
                            // each later page moves up by three, so page 9 covers items 22 to 24.
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                                
                            // Marks Flagged Slots
                            if (GameCanvas.item01Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item02Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item03Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                            
                                                                                    
                            break;
                            
                // Shop Sprites
                case 3:  
                            currentScene = SCENE_2;
                                
                            addSprite(currentScene, SPRITE_ID_20, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_21, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_22, columnX3, rowY3, 0);
                                 
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                                 
                            // Marks Flagged Slots
                            if (GameCanvas.item04Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item05Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item06Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                                     
                            break;    
                            
                // Shop Sprites
                case 4:  
                            currentScene = SCENE_2;
                                    
                            addSprite(currentScene, SPRITE_ID_23, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_24, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_25, columnX3, rowY3, 0);
                                     
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                                     
                            // Marks Flagged Slots
                            if (GameCanvas.item07Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item08Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item09Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                                         
                            break;    
                            
                // Shop Sprites
                case 5:         
                
                            currentScene = SCENE_2;
                                    
                            addSprite(currentScene, SPRITE_ID_26, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_27, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_28, columnX3, rowY3, 0);
                                     
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                                     
                            // Marks Flagged Slots
                            if (GameCanvas.item10Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item11Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item12Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                                
                            break;    
                    
                // Shop Sprites
                case 6:  
                                         
                            currentScene = SCENE_2;
                                     
                            addSprite(currentScene, SPRITE_ID_29, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_30, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_31, columnX3, rowY3, 0);
                                      
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0);   
                                     
                            // Marks Flagged Slots
                            if (GameCanvas.item13Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item14Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item15Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                             
                            break;
                            
                // Shop Sprites
                case 7:  
                                          
                            currentScene = SCENE_2;
                                     
                            addSprite(currentScene, SPRITE_ID_32, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_33, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_34, columnX3, rowY3, 0);
                                  
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                                  
                            // Marks Flagged Slots
                            if (GameCanvas.item16Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item17Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item18Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                         
                            break;
                            
                // Shop Sprites
                case 8:         
                            
                            currentScene = SCENE_2;
                                     
                            addSprite(currentScene, SPRITE_ID_35, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_36, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_37, columnX3, rowY3, 0);
                                 
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                                 
                            // Marks Flagged Slots
                            if (GameCanvas.item19Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item20Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item21Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                        
                            break;
                            
                // Shop Sprites
                case 9:    
                                  
                            currentScene = SCENE_2;
                                     
                            addSprite(currentScene, SPRITE_ID_38, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_39, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_40, columnX3, rowY3, 0);
                             
                            addSprite(currentScene, SPRITE_ID_79, columnX4, rowY4, 0); 
                             
                            // Marks Flagged Slots
                            if (GameCanvas.item22Bought == true) GameCanvas.markSlot(SCENE_2, columnX1, rowY1);
                            if (GameCanvas.item23Bought == true) GameCanvas.markSlot(SCENE_2, columnX2, rowY2);
                            if (GameCanvas.item24Bought == true) GameCanvas.markSlot(SCENE_2, columnX3, rowY3);
                    
                            break;
                
                // Promoter Sprites
                case 10:
                
                            // This first scene 3 page sets no marks; its fourth icon, sprite 58,
                            // sits in cell 4.
                            currentScene = SCENE_3;
                            
                            addSprite(currentScene, SPRITE_ID_43, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_51, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_44, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_58, columnX4, rowY4, 0);
                            
                            break;
                            
                // Promoter Sprites
                case 11:
                
                            currentScene = SCENE_3;
                            
                            addSprite(currentScene, SPRITE_ID_52, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_53, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_54, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_55, columnX4, rowY4, 0);
                            addSprite(currentScene, SPRITE_ID_56, columnX5, rowY5, 0);
                            addSprite(currentScene, SPRITE_ID_57, columnX6, rowY6, 0);
                            
                            // Cell 7 gets sprite 80 here and on page 12, and the five flags below
                            // map to cells 1 to 5, so cells 6 and 7 get no mark on this page.
                            addSprite(currentScene, SPRITE_ID_80, columnX7, rowY7, 0);
                            
                            // Marks Flagged Slots
                            if (GameCanvas.promoAActive == true) GameCanvas.markSlot(SCENE_3, columnX1, rowY1);
                            if (GameCanvas.promoBActive == true) GameCanvas.markSlot(SCENE_3, columnX2, rowY2);
                            if (GameCanvas.promoCActive == true) GameCanvas.markSlot(SCENE_3, columnX3, rowY3);
                            if (GameCanvas.promoDActive == true) GameCanvas.markSlot(SCENE_3, columnX4, rowY4);
                            if (GameCanvas.promoEActive == true) GameCanvas.markSlot(SCENE_3, columnX5, rowY5);
                            
                            break;
                            
                // Promoter Sprites
                case 12:
                
                            currentScene = SCENE_3;
                            
                            addSprite(currentScene, SPRITE_ID_45, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_46, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_47, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_48, columnX4, rowY4, 0);
                            addSprite(currentScene, SPRITE_ID_49, columnX5, rowY5, 0);
                            addSprite(currentScene, SPRITE_ID_50, columnX6, rowY6, 0);
                            
                            addSprite(currentScene, SPRITE_ID_80, columnX7, rowY7, 0);
                            
                            // Marks Flagged Slots
                            if (GameCanvas.bandmemberA == true) GameCanvas.markSlot(SCENE_3, columnX1, rowY1);
                            if (GameCanvas.bandmemberB == true) GameCanvas.markSlot(SCENE_3, columnX2, rowY2);
                            if (GameCanvas.bandmemberC == true) GameCanvas.markSlot(SCENE_3, columnX3, rowY3);
                            if (GameCanvas.bandmemberD == true) GameCanvas.markSlot(SCENE_3, columnX4, rowY4);
                            if (GameCanvas.bandmemberE == true) GameCanvas.markSlot(SCENE_3, columnX5, rowY5);
                            
                            break;
                            
                // Label Sprites
                case 13:
                
                            currentScene = SCENE_4;
                            
                            addSprite(currentScene, SPRITE_ID_60, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_61, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_67, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_68, columnX4, rowY4, 0);
                            
                            break;
                            
                // Label Sprites
                case 14:
                
                            currentScene = SCENE_4;
                            
                            addSprite(currentScene, SPRITE_ID_61, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_62, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_63, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_64, columnX4, rowY4, 0);
                            addSprite(currentScene, SPRITE_ID_65, columnX5, rowY5, 0);
                            addSprite(currentScene, SPRITE_ID_66, columnX6, rowY6, 0);
                            
                            // Sprite 81 in cell 7 plays the part sprite 80 plays on the scene 3
                            // pages, and flags labelA to labelE mark cells 1 to 5.
                            addSprite(currentScene, SPRITE_ID_81, columnX7, rowY7, 0);
                            
                            // Marks Flagged Slots
                            if (GameCanvas.labelA == true) GameCanvas.markSlot(SCENE_4, columnX1, rowY1);
                            if (GameCanvas.labelB == true) GameCanvas.markSlot(SCENE_4, columnX2, rowY2);
                            if (GameCanvas.labelC == true) GameCanvas.markSlot(SCENE_4, columnX3, rowY3);
                            if (GameCanvas.labelD == true) GameCanvas.markSlot(SCENE_4, columnX4, rowY4);
                            if (GameCanvas.labelE == true) GameCanvas.markSlot(SCENE_4, columnX5, rowY5);
                            
                            break;
                            
                // Misc Sprites
                case 15:
                
                            currentScene = SCENE_5;
                            
                            addSprite(currentScene, SPRITE_ID_70, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_71, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_77, columnX3, rowY3, 0);
                            
                            break;
                            
                // Misc Sprites
                case 16:
                
                            currentScene = SCENE_5;
                            
                            addSprite(currentScene, SPRITE_ID_72, columnX1, rowY1, 0);
                            addSprite(currentScene, SPRITE_ID_73, columnX2, rowY2, 0);
                            addSprite(currentScene, SPRITE_ID_74, columnX3, rowY3, 0);
                            
                            addSprite(currentScene, SPRITE_ID_75, columnX4, rowY4, 0);
                            addSprite(currentScene, SPRITE_ID_76, columnX5, rowY5, 0);
                            // Cell 6 gets sprite 82, and the five luxury flags below mark only
                            // cells 1 to 5.
                            addSprite(currentScene, SPRITE_ID_82, columnX6, rowY6, 0);
                            
                            // Marks Flagged Slots
                            if (GameCanvas.luxuryA == true) GameCanvas.markSlot(SCENE_5, columnX1, rowY1);
                            if (GameCanvas.luxuryB == true) GameCanvas.markSlot(SCENE_5, columnX2, rowY2);
                            if (GameCanvas.luxuryC == true) GameCanvas.markSlot(SCENE_5, columnX3, rowY3);
                            if (GameCanvas.luxuryD == true) GameCanvas.markSlot(SCENE_5, columnX4, rowY4);
                            if (GameCanvas.luxuryE == true) GameCanvas.markSlot(SCENE_5, columnX5, rowY5);
                            
                            break;
                
                // Any other page adds nothing beyond the background and the cursor, and
                // currentScene keeps its previous value, which then also decides the sheet loaded
                // below.
                default:   break;
            }
                        
            // Assign Sprite To Cursor Slot           
            slots[lastSlotIndex][INDEX_LAYER]  = currentScene;
            // The cursor lives in lastSlotIndex, which addSprite skips, so addSprite cannot place
            // an icon over it. Its layer is the page scene, so it draws from activeSprites, and
            // its kind is ON, which paint treats as a fixed frame rather than an animated
            // sequence.
            slots[lastSlotIndex][INDEX_KIND]   = ON;
            
            // Assigns Cursor Current Position
            slots[lastSlotIndex][INDEX_X]      = columnX1; 
            // The cursor starts on cell 1, and cursorColumn and cursorRow below record that same
            // cell.
            slots[lastSlotIndex][INDEX_Y]      = rowY1;
            
            // Update Cursor Frame
            slots[lastSlotIndex][INDEX_FRAME]  = AnimTable.FRAME_4;
                    
            // Cursor Column And Row
            cursorColumn = 1;
            cursorRow = 1;
            
            // Loads the sheet matching currentScene into activeSprites. Scene 0 and unknown values
            // load nothing and leave the previous sheet in place; a failed load also keeps the
            // previous sheet, so the icons are then cut from that sheet's cells.
            switch (currentScene)
            {
                case 0: break;
                
                case 1: try
                        {
                            activeSprites = Image.createImage("/MenuSprites.png");
                        }
                        catch (IOException e) {}
                        
                        break;
                        
                case 2: try
                        {
                            activeSprites = Image.createImage("/ShopSprites.png");
                        }
                        catch (IOException e) {}
                        
                        break;
                        
                case 3: try
                        {
                            activeSprites = Image.createImage("/PromoterSprites.png");
                        }
                        catch (IOException e) {}
                        
                        break;  
                        
                case 4: try
                        {
                            activeSprites = Image.createImage("/LabelSprites.png");
                        }
                        catch (IOException e) {}
                        
                        break;  
                        
                case 5: try
                        {
                            activeSprites = Image.createImage("/MiscSprites.png");
                        }
                        catch (IOException e) {}
                        
                        break;                            
                
                default:   break;
            }
    
            // Clears this class's pause flag and GameCanvas's paused, transitioning and exiting
            // flags, so the next paint resumes scrolling and animation.
            updatesPaused = false;
            
            GameCanvas.paused = false;
            GameCanvas.transitioning = false;
            GameCanvas.exiting = false;
        }
    }
    
    /**
     * Empties every slot, cursor included, then places sixteen background tiles in four rows of
     * four, ids 83 to 86 from left to right. Each row starts just off the right edge at
     * screenWidth plus an offset of 0, 5, 2 or 4 tiles, which staggers the rows as they scroll in,
     * and the periods from 6 to 12 vary how fast each tile animates.
     */
    public static void resetSprites()
    {
        // Empties Sprite Array
        clearAllSlots();
        
        // Scrolling Background - First Row
        addSprite(SCENE_0, SPRITE_ID_83, DisplayConfig.screenWidth + 0, 0 + DisplayConfig.tileSize >> 2, 10);
        // Shift binds looser than addition, so each first-row y is (0 + tileSize) >> 2, which is 4
        // with tileSize 16; x moves one tile further right per id.
        addSprite(SCENE_0, SPRITE_ID_84, DisplayConfig.screenWidth + DisplayConfig.tileSize, 0 + DisplayConfig.tileSize >> 2, 9);
        addSprite(SCENE_0, SPRITE_ID_85, DisplayConfig.screenWidth + (DisplayConfig.tileSize << 1), 0 + DisplayConfig.tileSize >> 2, 8);
        addSprite(SCENE_0, SPRITE_ID_86, DisplayConfig.screenWidth + (DisplayConfig.tileSize * 3), 0 + DisplayConfig.tileSize >> 2, 7);
         
        // Scrolling Background - Second Row
        addSprite(SCENE_0, SPRITE_ID_83, DisplayConfig.screenWidth + 0 + (DisplayConfig.tileSize * 5), DisplayConfig.tileSize * 5 + DisplayConfig.tileSize >> 2, 9);
        // y here is (tileSize * 5 + tileSize) >> 2, that is tileSize * 6 / 4, which is 24 with
        // tileSize 16; this row starts five tiles further right than the first.
        addSprite(SCENE_0, SPRITE_ID_84, DisplayConfig.screenWidth + DisplayConfig.tileSize + (DisplayConfig.tileSize * 5), DisplayConfig.tileSize * 5 + DisplayConfig.tileSize >> 2, 8);
        addSprite(SCENE_0, SPRITE_ID_85, DisplayConfig.screenWidth + (DisplayConfig.tileSize << 1) + (DisplayConfig.tileSize * 5), DisplayConfig.tileSize * 5 + DisplayConfig.tileSize >> 2, 7);
        addSprite(SCENE_0, SPRITE_ID_86, DisplayConfig.screenWidth + (DisplayConfig.tileSize * 3) + (DisplayConfig.tileSize * 5), DisplayConfig.tileSize * 5 + DisplayConfig.tileSize >> 2, 6);  
                
        // Scrolling Background - Third Row
        addSprite(SCENE_0, SPRITE_ID_83, DisplayConfig.screenWidth + 0 + (DisplayConfig.tileSize << 1), DisplayConfig.tileSize * 10 + DisplayConfig.tileSize >> 2, 11);
        // y evaluates to (tileSize * 11) >> 2, 44 with tileSize 16; this row starts two tiles
        // further right than the first.
        addSprite(SCENE_0, SPRITE_ID_84, DisplayConfig.screenWidth + DisplayConfig.tileSize + (DisplayConfig.tileSize << 1), DisplayConfig.tileSize * 10 + DisplayConfig.tileSize >> 2, 10);
        addSprite(SCENE_0, SPRITE_ID_85, DisplayConfig.screenWidth + (DisplayConfig.tileSize << 1) + (DisplayConfig.tileSize << 1), DisplayConfig.tileSize * 10 + DisplayConfig.tileSize >> 2, 9);
        addSprite(SCENE_0, SPRITE_ID_86, DisplayConfig.screenWidth + (DisplayConfig.tileSize * 3) + (DisplayConfig.tileSize << 1), DisplayConfig.tileSize * 10 + DisplayConfig.tileSize >> 2, 8);
         
        // Scrolling Background - Fourth Row
        addSprite(SCENE_0, SPRITE_ID_83, DisplayConfig.screenWidth + 0 + (DisplayConfig.tileSize << 2), DisplayConfig.tileSize * 15 + DisplayConfig.tileSize >> 2, 12);
        // y evaluates to (tileSize * 16) >> 2, 64 with tileSize 16; this row starts four tiles
        // further right than the first.
        addSprite(SCENE_0, SPRITE_ID_84, DisplayConfig.screenWidth + DisplayConfig.tileSize + (DisplayConfig.tileSize << 2), DisplayConfig.tileSize * 15 + DisplayConfig.tileSize >> 2, 11);
        addSprite(SCENE_0, SPRITE_ID_85, DisplayConfig.screenWidth + (DisplayConfig.tileSize << 1) + (DisplayConfig.tileSize << 2), DisplayConfig.tileSize * 15 + DisplayConfig.tileSize >> 2, 10);
        addSprite(SCENE_0, SPRITE_ID_86, DisplayConfig.screenWidth + (DisplayConfig.tileSize * 3) + (DisplayConfig.tileSize << 2), DisplayConfig.tileSize * 15 + DisplayConfig.tileSize >> 2, 9);   
    }

    /**
     * Works from GameCanvas.screenState: states 1 and 3 show only the status panel, and states 2,
     * 4 and 5 update and draw the slots and then the panel; other states draw nothing. Slots are
     * drawn in index order, so later slots cover earlier ones: the background from resetSprites
     * lies under the page icons, and the cursor in slot 31 comes last.
     */
    public final void paint(Graphics g)
    {
        // Paints Status Panel
        if (GameCanvas.screenState == 1) paintStatusPanel(g);
        
        // Paints Status Panel
        if (GameCanvas.screenState == 3) paintStatusPanel(g);
        
        // Paints Sprites Slots
        if (GameCanvas.screenState == 2 || GameCanvas.screenState == 4 || GameCanvas.screenState == 5)
        {
            // Free slots are skipped before any update, so their tick and step stay at zero.
            for (int i = 0; i < slotCount; i++)
            {
                // Verifies If Slot Is In Use.
                if (slots[i][INDEX_KIND] == OFF) continue;
                                
                // Updates Animations Frame-by-Frame
                if (GameCanvas.paused == false && updatesPaused == false)
                {
                    // Scrolls Background Sprites
                    if (slots[i][INDEX_KIND] == SPRITE_ID_83 ||
                        slots[i][INDEX_KIND] == SPRITE_ID_84 ||
                        slots[i][INDEX_KIND] == SPRITE_ID_85 ||
                        slots[i][INDEX_KIND] == SPRITE_ID_86)
                    {
                        // Background kinds move left by scrollStep on deviceType 7 and by half of
                        // it on other devices, once per painted frame.
                        if (DisplayConfig.deviceType == 7) slots[i][INDEX_X] -= DisplayConfig.scrollStep;
                        else                         slots[i][INDEX_X] -= (DisplayConfig.scrollStep >> 1);
                           
                        // Once a tile is more than one tile width past the left edge, it jumps
                        // right by screenWidth + tileSize. With tileSize 16 and screenWidth 176, x
                        // -17 becomes 175, just off the right edge, so the strip repeats.
                        if (slots[i][INDEX_X] < -DisplayConfig.tileSize) slots[i][INDEX_X] += DisplayConfig.screenWidth + DisplayConfig.tileSize;
                    }
                                  
                    // With period 2 the ticks run 1, 2, 3; on 3 the tick exceeds the period, so
                    // the step moves and the tick returns to 0, which advances the step every
                    // third frame. The cursor's tick and step also change here, but its frame is
                    // not read from a sequence.
                    slots[i][INDEX_TICK]++;
                                     
                    if (slots[i][INDEX_TICK] > slots[i][INDEX_PERIOD])
                    {
                        slots[i][INDEX_STEP]++;
                        slots[i][INDEX_TICK] = 0;
                    }
                                
                    // SEQ_STILL is the fallback for kinds the switch below does not list.
                    int[] frames = AnimTable.SEQ_STILL;
                    
                    // Cursor Keeps Its Assigned Frame
                    if (slots[i][INDEX_KIND] > ON)
                    {
                        // Maps each kind from 2 to 86 to its sequence in AnimTable. The cursor
                        // (kind ON) bypasses this block and keeps the frame that layoutMenu gave
                        // it.
                        switch (slots[i][INDEX_KIND])
                        {
                            case 2:  frames = AnimTable.SEQ_A5_W1; break;
                            case 3:  frames = AnimTable.SEQ_A6_W2; break;
                            case 4:  frames = AnimTable.SEQ_A7_W3; break;
                            case 5:  frames = AnimTable.SEQ_A8_W4; break;
                            case 6:  frames = AnimTable.SEQ_A9_W5; break;
                            case 7:  frames = AnimTable.SEQ_A10_W6; break;
                            case 8:  frames = AnimTable.SEQ_A11_W1; break;
                            case 9:  frames = AnimTable.SEQ_B6_W1; break;
                            case 10: frames = AnimTable.SEQ_B9_W2; break;
                                                                
                            case 11: frames = AnimTable.SEQ_B12_W3; break;
                            case 12: frames = AnimTable.SEQ_B15_W4; break;
                            case 13: frames = AnimTable.SEQ_B18_W5; break;
                            case 14: frames = AnimTable.SEQ_B21_W6; break;
                            case 15: frames = AnimTable.SEQ_B23_W7; break;
                            case 16: frames = AnimTable.SEQ_B27_W8; break;
                                                                         
                            case 17: frames = AnimTable.SEQ_B5_W1; break;
                            case 18: frames = AnimTable.SEQ_B6_W2; break;
                            case 19: frames = AnimTable.SEQ_B7_W3; break;
                            case 20: frames = AnimTable.SEQ_B8_W1; break;
                            case 21: frames = AnimTable.SEQ_B9_W2_ALT; break;
                            case 22: frames = AnimTable.SEQ_B10_W3; break;
                            case 23: frames = AnimTable.SEQ_B11_W1; break;
                            case 24: frames = AnimTable.SEQ_B12_W2; break;
                            case 25: frames = AnimTable.SEQ_B13_W3; break;
                                                                  
                            case 26: frames = AnimTable.SEQ_B14_W1; break;
                            case 27: frames = AnimTable.SEQ_B15_W2; break;
                            case 28: frames = AnimTable.SEQ_B16_W3; break;
                            case 29: frames = AnimTable.SEQ_B17_W1; break;
                            case 30: frames = AnimTable.SEQ_B18_W2; break;
                            case 31: frames = AnimTable.SEQ_B19_W3; break;
                            case 32: frames = AnimTable.SEQ_B20_W1; break;
                            case 33: frames = AnimTable.SEQ_B21_W2; break;
                            case 34: frames = AnimTable.SEQ_B22_W3; break;
                            case 35: frames = AnimTable.SEQ_B23_W1; break;
                                                                  
                            case 36: frames = AnimTable.SEQ_B24_W2; break;
                            case 37: frames = AnimTable.SEQ_B25_W3; break;
                            case 38: frames = AnimTable.SEQ_B26_W1; break;
                            case 39: frames = AnimTable.SEQ_B27_W2; break;
                            case 40: frames = AnimTable.SEQ_B28_W3; break;
                            case 41: frames = AnimTable.SEQ_B29_W9; break;
                             
                            case 42: frames = AnimTable.SEQ_B30_W1; break;                           
                            case 43: frames = AnimTable.SEQ_C5_W1; break;    
                            case 44: frames = AnimTable.SEQ_C6_W3; break;
                            case 45: frames = AnimTable.SEQ_C7_W1; break;
                            case 46: frames = AnimTable.SEQ_C8_W2; break;
                            case 47: frames = AnimTable.SEQ_C9_W3; break;
                            case 48: frames = AnimTable.SEQ_C10_W4; break;
                            case 49: frames = AnimTable.SEQ_C11_W5; break;
                            case 50: frames = AnimTable.SEQ_C12_W6; break;
                            case 51: frames = AnimTable.SEQ_C13_W2; break;

                            case 52: frames = AnimTable.SEQ_C14_W1; break;
                            case 53: frames = AnimTable.SEQ_C15_W2; break;
                            case 54: frames = AnimTable.SEQ_C16_W3; break;
                            case 55: frames = AnimTable.SEQ_C17_W4; break;
                            case 56: frames = AnimTable.SEQ_C18_W5; break;
                            case 57: frames = AnimTable.SEQ_C19_W6; break;
                            case 58: frames = AnimTable.SEQ_C20_W4; break;
                            case 59: frames = AnimTable.SEQ_C21_W1; break;
                            
                            case 60: frames = AnimTable.SEQ_D5_W1; break;
                            case 61: frames = AnimTable.SEQ_D6_W1; break;
                            case 62: frames = AnimTable.SEQ_D7_W2; break;
                            case 63: frames = AnimTable.SEQ_D8_W3; break;
                            case 64: frames = AnimTable.SEQ_D9_W4; break;
                            case 65: frames = AnimTable.SEQ_D10_W5; break;
                            case 66: frames = AnimTable.SEQ_D11_W6; break;
                            case 67: frames = AnimTable.SEQ_D12_W2; break;
                            case 68: frames = AnimTable.SEQ_D13_W3; break;
                            case 69: frames = AnimTable.SEQ_D14_W1; break;
                            
                            case 70: frames = AnimTable.SEQ_E5_W1; break;
                            case 71: frames = AnimTable.SEQ_E6_W2; break;
                            case 72: frames = AnimTable.SEQ_E7_W1; break;
                            case 73: frames = AnimTable.SEQ_E8_W2; break;
                            case 74: frames = AnimTable.SEQ_E9_W3; break;
                            case 75: frames = AnimTable.SEQ_E10_W4; break;
                            case 76: frames = AnimTable.SEQ_E11_W5; break;
                            case 77: frames = AnimTable.SEQ_E12_W3; break;
                            case 78: frames = AnimTable.SEQ_E13_W1; break;
                            case 79: frames = AnimTable.SEQ_B29_W4; break;
                            
                            case 80: frames = AnimTable.SEQ_C20_W7; break;
                            case 81: frames = AnimTable.SEQ_D13_W7; break;
                            case 82: frames = AnimTable.SEQ_E12_W6; break;

                            case 83: frames = AnimTable.LOOP_FROM_0; break;
                            case 84: frames = AnimTable.LOOP_FROM_1; break;
                            case 85: frames = AnimTable.LOOP_FROM_2; break;
                            case 86: frames = AnimTable.LOOP_FROM_3; break;
                                      
                            // Unlisted kinds keep SEQ_STILL. After the switch, a STOP entry moves
                            // the step back one so the previous frame holds, and a LOOP entry
                            // restarts at step 0. The step rises by at most one per frame and is
                            // pulled back as soon as it lands on either marker, so each sequence
                            // used here needs one of them to keep the index inside its array.
                            default: break;
                        }
                                    
                        // If Sprite Animation Stops Updates Its Frame
                        if (frames[slots[i][INDEX_STEP]] == AnimTable.STOP) slots[i][INDEX_STEP]--;
                                       
                        // If Sprite Animation Loops Sets Step 0
                        else if (frames[slots[i][INDEX_STEP]] == AnimTable.LOOP) slots[i][INDEX_STEP] = 0;
                                        
                        // Updates Last Frame
                        slots[i][INDEX_FRAME] = frames[slots[i][INDEX_STEP]];
                    }
                }
                                 
                // If Slot Is In Use Layout It
                if (slots[i][INDEX_KIND] != OFF)
                {
                    // The fields are read after the update, so the frame drawn is the one just
                    // chosen.
                    int layer = slots[i][INDEX_LAYER];
                    int x = slots[i][INDEX_X];
                    int y = slots[i][INDEX_Y];
                    int frame = slots[i][INDEX_FRAME];
                                    
                    // The clip limits drawing to one tile at the slot's position, so only a single
                    // cell of the sheet shows.
                    g.setClip(x, y, DisplayConfig.tileSize, DisplayConfig.tileSize);
                                         
                    // Sheets are four cells wide: frame 6 gives row 1 and column 2 (6 - 4). The
                    // sheet is then drawn shifted left by column tiles and up by row tiles, which
                    // with tileSize 16 puts it at x - 32 and y - 16, so that cell lands inside the
                    // clip.
                    int row = frame >> 2;
                    // For frame 13, row is 3 and column is 13 - 12 = 1; for frames that are not
                    // negative this matches frame % 4.
                    int column = frame - (row << 2);
                                         
                    // If CommonSprites Assign Rendering
                    if (commonSprites != null && layer == SCENE_0)
                    {
                        // Layer SCENE_0 slots draw only from commonSprites; when that sheet is
                        // missing the else branch does not apply to them either, so they draw
                        // nothing.
                        g.drawImage(commonSprites,
                                    x - (column * DisplayConfig.tileSize),
                                    y - (row * DisplayConfig.tileSize),
                                    Graphics.LEFT | Graphics.TOP);
                    }
                    
                    // Else Assign Active Sheet
                    else if (activeSprites != null && layer >= SCENE_1)
                    {
                        // Layers 1 and above, the cursor included, draw from whichever sheet
                        // layoutMenu loaded last.
                        g.drawImage(activeSprites,
                                    x - (column * DisplayConfig.tileSize),
                                    y - (row * DisplayConfig.tileSize),
                                    Graphics.LEFT | Graphics.TOP);
                    }
                }             
            } 
             
            // Paints Status Panel
            if (GameCanvas.screenState == 2 || GameCanvas.screenState == 4 || GameCanvas.screenState == 5)
            {
                // The panel is drawn after the sprite loop, so it draws over any sprite reaching
                // its band; paintStatusPanel sets its own clip.
                paintStatusPanel(g);
            }
        }  
    }
    
    // Empties All Active Sprites from Slot Array
    public static void clearAllSlots()
    {
        // Unlike addSprite, this loop includes the cursor slot at lastSlotIndex, so after it every
        // slot reads as OFF.
        for (int i = 0; i < slotCount; i++)
        {
            clearSlot(i);
        }
    }
    
    // Add Provided Sprites on Specific Slots
    public static void addSprite(int layer, int kind, int x, int y, int period)
    {
        // Iterates Until It Finds Free Slot, Ignores Cursor Slot
        for (int i = 0; i < lastSlotIndex; i++)
        {
            // Finds A Free Slot
            if (slots[i][INDEX_KIND] == OFF)
            {
                // Takes the first free slot from index 0 up to lastSlotIndex - 1, so slot order
                // follows call order and slot 31 stays free for the cursor; INDEX_ID records the
                // slot's own index.
                slots[i][INDEX_ID   ] = i;
                slots[i][INDEX_LAYER] = layer;
                slots[i][INDEX_KIND ] = kind;
                        
                slots[i][INDEX_X    ] = x;
                slots[i][INDEX_Y    ] = y;
                
                // Frame, step and tick are left as they were; they start at zero because clearSlot
                // zeroed them, and resetSprites makes that so by clearing every slot first.
                slots[i][INDEX_PERIOD] = period;
                                
                // Stops at the first free slot; if slots 0 to 30 are all in use, the loop ends
                // without storing the sprite and the caller is not told.
                break;
            }
        }
    }
    
    // Sets All Values To 0
    public static void clearSlot(int index)
    {       
        // Zeroes all nine fields; kind 0 is OFF, so the slot becomes free for addSprite and is
        // skipped by paint. index must lie from 0 to slotCount - 1, or the array access throws.
        slots[index][INDEX_ID   ] = 0;
        slots[index][INDEX_LAYER] = 0;
        slots[index][INDEX_KIND ] = 0;
        
        slots[index][INDEX_X    ] = 0;
        slots[index][INDEX_Y    ] = 0;
        slots[index][INDEX_FRAME] = 0;
        
        slots[index][INDEX_STEP ] = 0;
        
        slots[index][INDEX_PERIOD] = 0;
        slots[index][INDEX_TICK ] = 0;
    }
    
    // Non-Negative Random Number Below Range
    static int randomInt(int range)
    {
        // Shifting left and then unsigned right by one clears the sign bit, giving a value from 0
        // to 2^31 - 1, and % range brings it into 0 to range - 1. For example, a nextInt() of -5
        // becomes 2147483643, and with range 10 the result is 3. A range of 0 makes % throw
        // ArithmeticException.
        return (random.nextInt() << 1 >>> 1) % range;
    }
    
    // Paints Status Panel Below Play Area
    private static void paintStatusPanel(Graphics g)
    {
        // The panel is drawn only in portrait, where the height exceeds the width; it starts at y
        // = screenWidth, right below the top square that is as tall as the screen is wide.
        if (DisplayConfig.screenHeight > DisplayConfig.screenWidth)
        {
            // The clip spans screenWidth by panelHeight and replaces the tile clip left from the
            // sprite loop, so only that band of the image is drawn.
            g.setClip(0, DisplayConfig.screenWidth, DisplayConfig.screenWidth, DisplayConfig.panelHeight);
            g.drawImage(statusPanel, 0, DisplayConfig.screenWidth, Graphics.LEFT | Graphics.TOP);
        }
    }
}
