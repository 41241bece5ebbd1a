package game.core2;

/** The player's settings: the saved volume, 0 (silent) to 5. */
final class Settings {
    private static Settings instance;
    int savedVolume = 3;

    static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    final void setVolume(int volume) {
        savedVolume = volume;
    }
}
