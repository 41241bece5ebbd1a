package e;

import game.core2.LinkDialog;
import game.core2.MidiPlayer;

import java.util.Vector;

/** The classes with static state, by id: destroy clears them, a new start sets them up again. */
public final class Static {
    private static final Vector ids = new Vector();

    /**
     * Adding an id twice is ignored, so reset sets up or clears each class once however often it
     * registers.
     */
    public static void regClass(int id) {
        if (!ids.contains(new Integer(id))) {
            ids.addElement(new Integer(id));
        }
    }

    public static void reset(boolean init) {
        for (int i = 0; i < ids.size(); i++) {
            int id = ((Integer) ids.elementAt(i)).intValue();
            // Ids other than 91 and 92 stay in the list but reset does nothing for them.
            if (id == 91 && init) {
                MidiPlayer.cinitclone();
            } else if (id == 91) {
                MidiPlayer.clears();
            } else if (id == 92 && init) {
                LinkDialog.cinitclone();
            } else if (id == 92) {
                LinkDialog.clears();
            }
        }
    }
}
