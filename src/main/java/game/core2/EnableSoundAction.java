package game.core2;

/** Turns the sound on: plays it, now and from then on without asking. */
final class EnableSoundAction implements Action {
    private final SoundRequest request;

    EnableSoundAction(SoundRequest request) {
        this.request = request;
    }

    public final void execute() {
        // soundMode 1 records the always answer, and play then starts the track.
        request.player.soundMode = 1;
        request.play();
    }
}
