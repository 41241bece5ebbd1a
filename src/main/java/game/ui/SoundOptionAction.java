package game.ui;

/** Plays the music this time. */
class SoundOptionAction extends BaseSoundOptionAction
{
    SoundOptionAction(SoundChoice choice)
    {
        super(choice);
    }

    /**
     * Plays this once through the choice; the skip setting is left as it is.
     */
    public void execute()
    {
        choice.apply();
    }
}
