package game.core2;

/** Closes the prompt without playing; it asks again next time. */
final class CancelSoundAction implements Action {
    private final SoundRequest request;

    CancelSoundAction(SoundRequest request) {
        this.request = request;
    }

    public final void execute() {
        // Leaves soundMode untouched, unlike the enable and disable answers.
        request.player.stop();
        ListScreen.getInstance().close();
    }
}
