package app.cache;

/**
 * The player's settings: the sound level, 0 (silent) to 5.
 */
final class Settings {

	private static Settings instance;

	/**
	 * Starts at 3. PlayerSettingsAction keeps it in 0 to 5.
	 */
	int soundLevel = 3;

	static Settings getInstance() {
		if (instance == null)
			instance = new Settings();
		return instance;
	}

	final void setSoundLevel(final int level) {
		soundLevel = level;
	}
}
