package lib;

/**
 * The MIDP form screen.
 */
public class Form extends javax.microedition.lcdui.Form {

	public Form(final String title) {
		super(title);
	}
}
