package game.core2;

/**
 * Switches soundConfigured (while it is on, the sound prompt plays the music without asking), says
 * so, and closes the list so that the main menu shows the new state.
 */
final class Config implements Action {
    static boolean soundConfigured;

    public final void execute() {
        soundConfigured = !soundConfigured;
        e.main.Gui.showMessage(Texts.autoSound[soundConfigured ? 1 : 0]);
        ListScreen.getInstance().close();
    }
}
