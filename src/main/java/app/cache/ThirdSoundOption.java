package app.cache;

/**
 * Always: plays the music, now and from then on without asking.
 */
final class ThirdSoundOption implements Action {

	private final SoundPrompt prompt;

	ThirdSoundOption(final SoundPrompt prompt) {
		this.prompt = prompt;
	}

	public final void run() {
		// The state is set before confirm, so it is in place when the track starts.
		prompt.player.state = 1;
		prompt.confirm();
	}
}
