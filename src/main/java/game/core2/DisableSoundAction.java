package game.core2;

/** Turns the sound off: stops it, and the prompt is not shown again. */
final class DisableSoundAction implements Action {
    private final SoundRequest request;

    DisableSoundAction(SoundRequest request) {
        this.request = request;
    }

    public final void execute() {
        // soundMode 0 is recorded before stopping, so the never answer sticks.
        request.player.soundMode = 0;
        request.player.stop();
        ListScreen.getInstance().close();
    }
}
