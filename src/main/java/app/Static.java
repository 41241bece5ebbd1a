package app;

import app.cache.ContactCommands;
import app.cache.MidiPlayer;

import java.util.Vector;

/**
 * The registry of classes with static state: each registers its id when it is loaded; a destroyed
 * MIDlet clears them, and a new start in the same VM sets them up again.
 */
public final class Static {

	/**
	 * Holds Integer ids in the order they register. regClass skips an id already present, so a
	 * class that loads twice is reset once.
	 */
	private static final Vector ids = new Vector();

	public static void regClass(final int id) {
		final Integer key = new Integer(id);
		if (!ids.contains(key))
			ids.addElement(key);
	}

	/**
	 * Calls clears() of every registered class, or cinitclone() when init is true.
	 */
	public static void reset(final boolean init) {
		// Ids other than 91 and 92 match no case and are passed over.
		for (int i = 0; i < ids.size(); i++) {
			switch (((Integer) ids.elementAt(i)).intValue()) {
			case 91:
				if (init)
					MidiPlayer.cinitclone();
				else
					MidiPlayer.clears();
				break;
			case 92:
				if (init)
					ContactCommands.cinitclone();
				else
					ContactCommands.clears();
				break;
			}
		}
	}
}
