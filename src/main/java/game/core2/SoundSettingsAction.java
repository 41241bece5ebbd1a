package game.core2;

/** Steps the saved volume (0 to 5, then 0 again) and sets the player's volume to it. */
final class SoundSettingsAction implements Action {
    private final MidiPlayer player;

    SoundSettingsAction(MidiPlayer player) {
        this.player = player;
    }

    public final void execute() {
        Settings settings = Settings.getInstance();
        // Wraps after 5: 3 goes to 4, and 5 goes to 0. The message shows the value just stored.
        settings.setVolume((settings.savedVolume + 1) % 6);
        player.setVolume(settings.savedVolume);
        e.main.Gui.showMessage(Texts.volumeLabel + settings.savedVolume);
    }
}
