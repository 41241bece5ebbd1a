package app.cache;

import app.main.MainView;

/**
 * Switches autoSound (while it is on, the sound prompt plays the music without asking), says so,
 * and closes the menu so that the main menu shows the new state.
 */
final class Config implements Action {

	static boolean autoSound;

	public final void run() {
		// The flag flips before the message, so the message names the new state.
		autoSound = !autoSound;
		MainView.showMessage(Texts.autoSound[autoSound ? 1 : 0]);
		MenuScreen.getInstance().close();
	}
}
