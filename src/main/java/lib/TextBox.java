package lib;

/**
 * The MIDP text box screen.
 */
public class TextBox extends javax.microedition.lcdui.TextBox {

	public TextBox(final String title, final String text, final int maxSize, final int constraints) {
		super(title, text, maxSize, constraints);
	}
}
