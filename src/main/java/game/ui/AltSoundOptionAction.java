package game.ui;

/** Always: plays the music, now and from then on without asking. */
final class AltSoundOptionAction extends SoundOptionAction
{
    AltSoundOptionAction(SoundChoice choice)
    {
        super(choice);
    }

    public final void execute()
    {
        // Unlike the base action, this one leaves the menu open.
        choice.player.state = 1;
        choice.apply();
    }
}
