package game.ui;

/** The player's audio settings: the volume, 0 (silent) to 5. */
final class AudioSettings
{
    private static AudioSettings instance;

    int volume = 3;

    static AudioSettings getInstance()
    {
        if(instance == null)
        {
            instance = new AudioSettings();
        }
        return instance;
    }

    final void setVolume(int value)
    {
        // The value is stored as given; keeping it within 0 to 5 is up to the caller.
        volume = value;
    }
}
