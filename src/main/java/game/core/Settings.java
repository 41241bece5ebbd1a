package game.core;

/** Switches skipSoundPrompt (the prompt then plays without asking) and reopens the main menu. */
final class Settings implements Action {
    static boolean skipSoundPrompt;

    public final void run() {
        skipSoundPrompt = !skipSoundPrompt;
        // The message index follows the new value: 1 when the prompt is skipped.
        game.main.MainCanvas.showMessage(Texts.autoSound[skipSoundPrompt ? 1 : 0]);
        InfoPanel.getInstance().close();
    }
}
