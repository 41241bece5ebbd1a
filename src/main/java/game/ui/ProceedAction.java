/*
 * Action that calls Commands.proceed with the stored choice and mode 1.
 */
package game.ui;

public final class ProceedAction implements Action
{
    private final Choice choice;

    ProceedAction(Choice choice)
    {
        this.choice = choice;
    }

    public final void execute()
    {
        Commands.getInstance().proceed(choice, 1);
    }

}
