/*
 * Action that stores the item's type id in SecondarySlot when kind is 2 and in PrimarySlot for any
 * other kind.
 */
package game.ui;

public final class SetValueAction implements Action
{
    private final byte kind;

    private final ItemStack item;

    SetValueAction(byte kind, ItemStack item)
    {
        this.kind = kind;
        this.item = item;
    }

    public final void execute()
    {
        if(kind == 2)
        {
            SecondarySlot.typeId = item.typeId;
        }
        else
        {
            PrimarySlot.typeId = item.typeId;
        }
    }

}
