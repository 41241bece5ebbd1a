package game.core;

/** Never: stops the music, and the prompt is not shown again. */
final class SoundDefaultAction implements Action {
    private final SoundChoice choice;

    SoundDefaultAction(SoundChoice choice) {
        this.choice = choice;
    }

    public final void run() {
        // State 0 records the never answer before the player is stopped.
        choice.sound.state = 0;
        choice.sound.stopPlayer();
        InfoPanel.getInstance().close();
    }
}
