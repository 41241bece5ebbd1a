package app.cache;

/**
 * Plays the music this time.
 */
final class SecondSoundOption implements Action {

	private final SoundPrompt prompt;

	SecondSoundOption(final SoundPrompt prompt) {
		this.prompt = prompt;
	}

	public final void run() {
		// Plays once without changing the player's state, unlike the other two options.
		prompt.confirm();
	}
}
