package app.cache;

/**
 * Layout numbers of the screens.
 */
public final class Layout {

	/**
	 * Multiplies unscaled art sizes into pixels for the icons and sprites.
	 */
	public static int scale = 1;
	public static int margin = 2;
	/**
	 * Set by the MainView constructor, and 0 until then.
	 */
	public static int fontHeight;
}
