package game.core;

/** Steps the sound level (0 to 5, then 0 again) and sets the player's volume to it. */
final class SoundMenuAction implements Action {
    private final MidiSound sound;

    SoundMenuAction(MidiSound sound) {
        this.sound = sound;
    }

    public final void run() {
        VolumeSettings settings = VolumeSettings.getInstance();
        // Wraps after 5: level 5 becomes (5 + 1) % 6 = 0, which is silent.
        settings.setLevel((settings.level + 1) % 6);
        sound.setVolume(settings.level);
        game.main.MainCanvas.showMessage(Texts.volumePrefix + settings.level);
    }
}
