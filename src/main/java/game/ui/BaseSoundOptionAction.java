package game.ui;

/** Never: stops the music, and the prompt is not shown again. */
class BaseSoundOptionAction implements Action
{
    final SoundChoice choice;

    BaseSoundOptionAction(SoundChoice choice)
    {
        this.choice = choice;
    }

    public void execute()
    {
        // AltSoundOptionAction overrides this without calling it, so it neither stops the music
        // nor closes the menu.
        choice.player.state = 0;
        choice.player.stop();
        MenuList.getInstance().close();
    }
}
