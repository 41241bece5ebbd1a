package game.ui;

/** The question whether to play a track, answered by the sound prompt's rows. */
final class SoundChoice
{
    final SoundPlayer player;

    private final byte key;

    SoundChoice(SoundPlayer player, byte key)
    {
        this.player = player;
        this.key = key;
    }

    /** Plays the track at the settings' volume and closes the prompt. */
    final void apply()
    {
        // The key's decimal text names the track; an unknown key plays nothing but still sets the
        // volume and closes the prompt.
        final int index = player.indexOf(String.valueOf(key));
        if(index >= 0)
        {
            player.play((byte[])SoundPlayer.getQueue(player).elementAt(index));
        }
        player.setVolume(AudioSettings.getInstance().volume);
        MenuList.getInstance().close();
    }
}
