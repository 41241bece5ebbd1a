package game.core2;

/** Switches soundConfigured (while on, the sound prompt plays without asking) and says so. */
final class Config implements Action {
    static boolean soundConfigured;

    public final void execute() {
        soundConfigured = !soundConfigured;
        // Index 1 reports the switch on and 0 off, following the new value.
        e.main.Gui.showMessage(Texts.autoSound[soundConfigured ? 1 : 0]);
        ListScreen.getInstance().close();
    }
}
