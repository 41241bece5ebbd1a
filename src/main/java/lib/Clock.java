package lib;

/**
 * The time texts of the game's screens.
 */
public final class Clock {

	/**
	 * Seconds as h:mm:ss.
	 */
	public static String format(final int seconds) {
		// 3725 seconds give 1:02:05; hours are not padded and can pass 24.
		final int m = seconds / 60 % 60;
		final int s = seconds % 60;
		return seconds / 3600 + (m < 10 ? ":0" : ":") + m + (s < 10 ? ":0" : ":") + s;
	}
}
