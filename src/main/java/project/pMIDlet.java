/*
 * Shows a single GameCanvas built with this MIDlet and starts it on each startApp, then stops it
 * in destroyApp.
 */
package project;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class pMIDlet extends MIDlet 
{   
  private final GameCanvas game = new GameCanvas(this);

  public void startApp()
  {
    Display.getDisplay(this).setCurrent(game);
    game.start();
  } 

  public void pauseApp() {}

  public void destroyApp(boolean unconditional)
  {
    if (game != null)game.stop();
  }   
}
