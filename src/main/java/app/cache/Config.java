package app.cache;

/**
 * Switches autoSound: while it is on, the sound prompt plays the music without asking.
 */
final class Config implements Action {

	static boolean autoSound;

	public final void run() {
		autoSound = !autoSound;
	}
}
