package game.ui;

import game.main.GameScreen;

/**
 * Steps the volume in the audio settings (0 to 5, then 0 again) and sets the player's volume to it.
 */
final class SoundMenuAction implements Action
{
    private final SoundPlayer player;

    SoundMenuAction(SoundPlayer player)
    {
        this.player = player;
    }

    public final void execute()
    {
        final AudioSettings settings = AudioSettings.getInstance();
        // Wraps after 5: volume 5 steps to 0.
        settings.setVolume((settings.volume + 1) % 6);
        // Reads the volume back after setting it, so the player and the message both get the
        // stored value.
        player.setVolume(settings.volume);
        GameScreen.showMessage(Text.volumePrefix + settings.volume);
    }
}
