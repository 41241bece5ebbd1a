/*
 * One shared sound level, starting at 3 on the first getInstance call; setLevel stores any value
 * as given, and SoundMenuAction keeps it in range by taking modulo 6.
 */
package game.core;

/** The player's sound level, 0 (silent) to 5. */
final class VolumeSettings {
    private static VolumeSettings instance;

    int level = 3;

    static VolumeSettings getInstance() {
        if (instance == null) {
            instance = new VolumeSettings();
        }
        return instance;
    }

    final void setLevel(int level) {
        this.level = level;
    }
}
