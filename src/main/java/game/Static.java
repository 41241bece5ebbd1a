package game;

import game.ui.LinkCommandHandler;
import game.ui.SoundPlayer;

import java.util.Vector;

/**
 * The registry of classes with static state: each registers its id when it is loaded; a destroyed
 * MIDlet clears them, and a new start in the same VM sets them up again.
 */
public final class Static {
    private static final Vector ids = new Vector();

    public static void regClass(int id) {
        if (!ids.contains(new Integer(id)))
            ids.addElement(new Integer(id));
    }

    /** Calls clears() of every registered class, or cinitclone() when init is true. */
    public static void reset(boolean init) {
        for (int i = 0; i < ids.size(); i++) {
            final int id = ((Integer) ids.elementAt(i)).intValue();
            if (id == 91 && init)
                SoundPlayer.cinitclone();
            else if (id == 91)
                SoundPlayer.clears();
            else if (id == 92 && init)
                LinkCommandHandler.cinitclone();
            else if (id == 92)
                LinkCommandHandler.clears();
        }
    }
}
