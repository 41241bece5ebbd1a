/*
 * Shares one lazily made instance whose saved volume starts at 3 and is replaced by setVolume.
 */
package game.core2;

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
