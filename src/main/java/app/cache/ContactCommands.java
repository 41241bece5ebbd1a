/*
 * Lazily created singleton that handles commands on a form. Back returns the display to the main
 * canvas. Open asks the platform to open the stored url and then ends the midlet. The static block
 * registers the class and sets delay to 12; clears resets both the instance and delay.
 */
package app.cache;

import app.Static;
import app.main.GameMidlet;
import app.main.MainView;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class ContactCommands implements CommandListener {

  private static ContactCommands instance;

  static int delay;

  public Command backCommand;

  public Command openCommand;
  
  public Form form;
  
  public String url;

  static {
    Static.regClass(92);
    cinitclone();
  }

  public static ContactCommands get() {
    if (instance == null)
      instance = new ContactCommands();
    return instance;
  }


  public final void commandAction(final Command c, final Displayable s) {  
	  if (c == backCommand)
		  Display.getDisplay(GameMidlet.instance).setCurrent(MainView.canvas);
	  if(c == openCommand) {
		  // The midlet is destroyed whether or not the request throws.
		  try {GameMidlet.instance.platformRequest(url);} catch(final Exception e) {GameMidlet.instance.notifyDestroyed();}
		  GameMidlet.instance.notifyDestroyed();
	  }
  }

  public static void cinitclone() {
    delay = 12;
  }

  public static void clears() {
    instance = null;
    delay = 0;
  }
}
