/*
 * Action that asks the shared ActionDispatcher to activate the stored map object's id with mode 2.
 */
package game.ui;

public final class ActivateAction implements Action
{
    private final MapObject target;

    ActivateAction(MapObject target)
    {
        this.target = target;
    }

    public final void execute()
    {
        ActionDispatcher.getInstance().activate(target.id, 2);
    }

}
