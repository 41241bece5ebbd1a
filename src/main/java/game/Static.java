package game;

import game.core.MidiSound;
import game.core.UrlCommandListener;
import game.ui.LinkCommandHandler;
import game.ui.SoundPlayer;

import java.util.Vector;

/**
 * Classes with static state register their id when loaded; a destroyed MIDlet clears them, a new
 * start sets them up again. Modules may share an id: its case has one line per module.
 */
public final class Static {
    private static final Vector ids = new Vector();

    /**
     * Duplicate ids are ignored, so each case runs once per reset.
     */
    public static void regClass(int id) {
        Integer key = new Integer(id);
        if (!ids.contains(key)) {
            ids.addElement(key);
        }
    }

    /** Calls clears() of every registered class, or cinitclone() when init is true. */
    public static void reset(boolean init) {
        for (int i = 0; i < ids.size(); i++) {
            // Ids other than 91 and 92 stay listed but do nothing here.
            switch (((Integer) ids.elementAt(i)).intValue()) {
            case 91:
                // Both modules of one id are set up or cleared together, in this order.
                if (init) MidiSound.cinitclone(); else MidiSound.clears();
                if (init) SoundPlayer.cinitclone(); else SoundPlayer.clears();
                break;
            case 92:
                if (init) UrlCommandListener.cinitclone(); else UrlCommandListener.clears();
                if (init) LinkCommandHandler.cinitclone(); else LinkCommandHandler.clears();
                break;
            }
        }
    }
}
