/*
 * Answers the prompt's play-once row by applying the choice without changing the track's state.
 */
package game.core;

/** Plays the music this time. */
final class SoundOptionAction implements Action {
    private final SoundChoice choice;

    SoundOptionAction(SoundChoice choice) {
        this.choice = choice;
    }

    public final void run() {
        choice.apply();
    }
}
