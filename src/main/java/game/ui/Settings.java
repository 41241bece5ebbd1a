package game.ui;

import game.main.GameScreen;

/** Switches skipSoundMenu (the sound prompt then plays without asking) and shows the new state. */
final class Settings implements Action
{
    static boolean skipSoundMenu;

    public final void execute()
    {
        // Each run flips the flag; the message picks entry 1 when it is now on.
        skipSoundMenu = !skipSoundMenu;
        GameScreen.showMessage(Text.skipSound[skipSoundMenu ? 1 : 0]);
        MenuList.getInstance().close();
    }
}
