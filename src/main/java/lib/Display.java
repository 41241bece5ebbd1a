package lib;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's display, as the MIDP Display class offers it to the callers.
 */
public final class Display {

	private final javax.microedition.lcdui.Display display;

	private Display(final javax.microedition.lcdui.Display display) {
		this.display = display;
	}

	public static Display getDisplay(final MIDlet midlet) {
		return new Display(javax.microedition.lcdui.Display.getDisplay(midlet));
	}

	public final void setCurrent(final Displayable next) {
		display.setCurrent(next);
	}
}
