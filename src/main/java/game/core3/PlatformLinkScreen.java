/*
 * Singleton command listener for a form that offers to open a stored url. The back command returns
 * to the game screen. The open command hands url to the MIDlet's platformRequest and then ends the
 * application, whether or not the request threw. menuIndex is 12 after the class loads and 0 after
 * clears.
 */
package game.core3;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import main.GameCanvas;
import main.GameMidlet;

import unnamed.Static;

public final class PlatformLinkScreen implements CommandListener {
   private static PlatformLinkScreen instance;
   /**
    * Must be set before the open command is used, because it is passed unchanged to
    * platformRequest.
    */
   public String url;
   public Command openCommand;
   public Command backCommand;
   public Form screen;
   static int menuIndex;

   static {
      Static.regClass(92);
      cinitclone();
   }

   public static PlatformLinkScreen getInstance() {
      if(instance == null) {
         instance = new PlatformLinkScreen();
      }

      return instance;
   }

   public final void commandAction(Command command, Displayable displayable) {
      if(command == this.backCommand) {
         Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.screen);
      }

      if(command == this.openCommand) {
         try {
            GameMidlet.instance.platformRequest(this.url);
         } catch (Exception e) {
            GameMidlet.instance.notifyDestroyed();
         }

         // Sits after the try, so the application also ends when the request succeeds.
         GameMidlet.instance.notifyDestroyed();
      }

   }
   public static void cinitclone() {
      menuIndex = 12;
   }

   public static void clears() {
      instance = null;
      menuIndex = 0;
   }
}
