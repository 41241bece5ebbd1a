/*
 * Single shared command handler for a form that offers a link. The back command returns the
 * display to the game canvas. The open command asks the platform to open url and then ends the
 * application.
 */
package game.core2;

import e.Static;
import e.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class LinkDialog implements CommandListener {
    public String url;
    public Form form;
    public Command openCommand;
    public Command backCommand;
    private static LinkDialog instance;
    static int defaultSize;

    static {
        Static.regClass(92);
        cinitclone();
    }

    public static LinkDialog getInstance() {
        if (instance == null) {
            // Created on first use; clears() drops it, so the next call builds a new one.
            instance = new LinkDialog();
        }
        return instance;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.backCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(e.main.Gui.canvas);
        }
        if (command == this.openCommand) {
            try {
                GameMidlet.instance.platformRequest(this.url);
            } catch (Exception e) {
                // The midlet is destroyed whether platformRequest succeeds or throws.
                GameMidlet.instance.notifyDestroyed();
            }
            GameMidlet.instance.notifyDestroyed();
        }
    }

    public static void cinitclone() {
        defaultSize = 12;
    }

    /**
     * Resets the static state: the instance is dropped and defaultSize becomes 0, not the 12 set
     * by cinitclone.
     */
    public static void clears() {
        instance = null;
        defaultSize = 0;
    }
}
