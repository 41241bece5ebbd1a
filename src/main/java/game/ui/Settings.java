package game.ui;

import game.main.GameScreen;

/**
 * Switches skipSoundMenu (while it is on, the sound prompt plays the music without asking), says
 * so, and closes the menu so that the main menu shows the new state.
 */
final class Settings implements Action
{
    static boolean skipSoundMenu;

    public final void execute()
    {
        skipSoundMenu = !skipSoundMenu;
        GameScreen.showMessage(Text.skipSound[skipSoundMenu ? 1 : 0]);
        MenuList.getInstance().close();
    }
}
