package app.cache;

/**
 * The question whether to play a track, answered by the sound prompt's rows.
 */
final class SoundPrompt {

	final MidiPlayer player;
	private final byte trackId;

	SoundPrompt(final MidiPlayer player, final byte trackId) {
		this.player = player;
		this.trackId = trackId;
	}

	/**
	 * Plays the track at the settings' sound level and closes the prompt.
	 */
	final void confirm() {
		// Tracks are looked up by the decimal text of the track id. When none matches, playback is
		// skipped but the volume is still set and the menu closed.
		final int index = player.indexOfTrack(String.valueOf(trackId));
		if (index >= 0)
			player.playMidi((byte[]) MidiPlayer.getTracks(player).elementAt(index));
		player.setVolume(Settings.getInstance().soundLevel);
		MenuScreen.getInstance().close();
	}
}
