package game.ui;

/** How many of one item type or resource the player holds. */
final class ItemStack
{
    final int typeId;

    int count;

    ItemStack(int typeId, int count)
    {
        this.typeId = typeId;
        this.count = count;
    }
}
