package app.cache;

/**
 * Never: stops the music, and the prompt is not shown again.
 */
final class FirstSoundOption implements Action {

	private final SoundPrompt prompt;

	FirstSoundOption(final SoundPrompt prompt) {
		this.prompt = prompt;
	}

	public final void run() {
		// Sets state 0, where the Always option sets 1, then stops playback.
		prompt.player.state = 0;
		prompt.player.stop();
		MenuScreen.getInstance().close();
	}
}
