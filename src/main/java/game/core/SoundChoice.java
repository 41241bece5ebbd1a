package game.core;

/** The question whether to play a track, answered by the sound prompt's rows. */
final class SoundChoice {
    final MidiSound sound;
    private final byte mode;

    SoundChoice(MidiSound sound, byte mode) {
        this.sound = sound;
        this.mode = mode;
    }

    /** Plays the track at the set sound level and closes the prompt. */
    final void apply() {
        // Tracks are looked up by the mode's decimal text, so mode 1 finds track "1". With no
        // match, only the volume is set before closing.
        int index = sound.indexOfTrack(String.valueOf(mode));
        if (index >= 0) {
            sound.playData((byte[]) MidiSound.getTrackData(sound).elementAt(index));
        }
        sound.setVolume(VolumeSettings.getInstance().level);
        InfoPanel.getInstance().close();
    }
}
