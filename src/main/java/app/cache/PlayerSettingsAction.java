package app.cache;

import app.main.MainView;

/**
 * Steps the sound level in the settings (0 to 5, then 0 again) and sets the player's volume to it.
 */
final class PlayerSettingsAction implements Action {

	private final MidiPlayer player;

	PlayerSettingsAction(final MidiPlayer player) {
		this.player = player;
	}

	public final void run() {
		final Settings settings = Settings.getInstance();
		// Wraps after 5; for example, level 5 becomes (5 + 1) % 6 = 0, which is silent.
		settings.setSoundLevel((settings.soundLevel + 1) % 6);
		player.setVolume(settings.soundLevel);
		MainView.showMessage(Texts.soundLevelPrefix + settings.soundLevel);
	}
}
