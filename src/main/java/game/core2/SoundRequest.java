/*
 * Ties a player to a sound id; the sound is found by its decimal text in the player's list, and
 * playback is skipped when it is missing.
 */
package game.core2;

final class SoundRequest {
    final MidiPlayer player;
    private final byte soundId;

    SoundRequest(MidiPlayer player, byte soundId) {
        this.player = player;
        this.soundId = soundId;
    }

    /** Plays the sound at the saved volume and closes the prompt. */
    final void play() {
        int index = player.indexOf(String.valueOf(soundId));
        if (index >= 0) {
            player.play((byte[]) MidiPlayer.getSounds(player).elementAt(index));
        }
        player.setVolume(Settings.getInstance().savedVolume);
        ListScreen.getInstance().close();
    }
}
