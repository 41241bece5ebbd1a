/*
 * Action that asks the shared ActionDispatcher to activate the stored map object's id with mode 1.
 */
package game.ui;

public final class ActivateAltAction implements Action
{
    private final MapObject target;

    ActivateAltAction(MapObject target)
    {
        this.target = target;
    }

    public final void execute()
    {
        ActionDispatcher.getInstance().activate(target.id, 1);
    }

}
