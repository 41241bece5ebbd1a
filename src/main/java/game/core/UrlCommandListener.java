/*
 * Lazily created singleton that handles two commands on a form. The close command returns the
 * display to the main canvas. The open command asks the platform to open the stored url and then
 * ends the midlet.
 */
package game.core;

import game.Static;
import game.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class UrlCommandListener implements CommandListener {
    public String url;
    public Form form;
    public Command openCommand;
    public Command closeCommand;
    private static UrlCommandListener instance;
    static int flags;

    public static UrlCommandListener getInstance() {
        if (instance == null) {
            instance = new UrlCommandListener();
        }
        return instance;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.closeCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(game.main.MainCanvas.instance);
        }
        if (command == this.openCommand) {
            try {
                // The midlet is ended whether or not platformRequest throws; on failure,
                // notifyDestroyed runs in the catch and again after it.
                GameMidlet.instance.platformRequest(this.url);
            } catch (Exception e) {
                GameMidlet.instance.notifyDestroyed();
            }
            GameMidlet.instance.notifyDestroyed();
        }
    }

    public static void cinitclone() {
        flags = 12;
    }

    /**
     * Drops the singleton so the next getInstance builds a new one, and zeroes flags, which
     * cinitclone sets to 12.
     */
    public static void clears() {
        instance = null;
        flags = 0;
    }

    static {
        Static.regClass(92);
        cinitclone();
    }
}
