package game.core;

/** Always: plays the music, now and from then on without asking. */
final class SoundAltOptionAction implements Action {
    private final SoundChoice choice;

    SoundAltOptionAction(SoundChoice choice) {
        this.choice = choice;
    }

    public final void run() {
        // State 1 records the always answer, and apply then plays the track and closes the prompt.
        choice.sound.state = 1;
        choice.apply();
    }
}
