/*
 * Lazily created singleton that handles commands on a form. The back command returns the display
 * to the game canvas. The link command asks the platform to open the stored url and then ends the
 * MIDlet. commandAction compares commands by identity, so the public command fields and url must
 * be set before any command arrives.
 */
package game.ui;

import game.Static;
import game.main.GameMidlet;
import game.main.GameScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class LinkCommandHandler implements CommandListener
{
    public String url;

    public Form form;

    public Command linkCommand;

    public Command backCommand;

    private static LinkCommandHandler instance;

    /**
     * On class load, calls Static.regClass(92) and then cinitclone, which sets menuDelay to 12.
     */
    static
    {
        Static.regClass(92);
        cinitclone();
    }

    public static LinkCommandHandler getInstance()
    {
        if(instance == null)
        {
            instance = new LinkCommandHandler();
        }
        return instance;
    }

    public final void commandAction(Command command, Displayable displayable)
    {
        if(command == backCommand)
        {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameScreen.canvas);
        }
        // The MIDlet is destroyed after the request whether platformRequest succeeds or throws.
        if(command == linkCommand)
        {
            try
            {
                GameMidlet.instance.platformRequest(url);
            }
            catch(Exception e)
            {
                GameMidlet.instance.notifyDestroyed();
            }
            GameMidlet.instance.notifyDestroyed();
        }
    }

    public static void cinitclone()
    {
        menuDelay = 12;
    }

    /**
     * Drops the singleton and zeroes menuDelay; the next getInstance builds a fresh handler, but
     * menuDelay stays 0 until cinitclone runs again.
     */
    public static void clears()
    {
        instance = null;
        menuDelay = 0;
    }

    static int menuDelay;
}
