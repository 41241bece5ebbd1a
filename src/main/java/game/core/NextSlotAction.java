/*
 * Uses the first inventory entry whose item id is 120 on the target object; if none is held, it
 * shows a message and opens inventory screen 8.
 */
package game.core;

public final class NextSlotAction implements Action {
    private Inventory owner;
    private final MapObject target;

    NextSlotAction(Inventory owner, MapObject target) {
        this.owner = owner;
        this.target = target;
    }

    public final void run() {
        boolean assigned = false;
        for (int index = 0; index < Inventory.entries.size(); index++) {
            InventoryEntry entry;
            ItemInfo info = Inventory.getItemInfo((entry = (InventoryEntry) Inventory.entries.elementAt(index)).itemId);
            if (entry.itemId == 120) {
                Inventory.useItem(this.owner, info, entry.itemId, this.target);
                assigned = true;
                break;
            }
        }
        // Only the first matching entry is used, because the loop breaks after it.
        if (!assigned) {
            game.main.MainCanvas.showMessage(Texts.noFirstItemText);
            Inventory.getInstance().openScreen(8, -1);
        }
    }
}
