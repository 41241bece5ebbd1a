/*
 * Uses the first inventory entry whose item id is 121 on the target object; if none is held, it
 * shows a message and opens inventory screen 8.
 */
package game.core;

public final class ReturnAction implements Action {
    private Inventory owner;
    private final MapObject target;

    ReturnAction(Inventory owner, MapObject target) {
        this.owner = owner;
        this.target = target;
    }

    public final void run() {
        boolean assigned = false;
        for (int index = 0; index < Inventory.entries.size(); index++) {
            InventoryEntry entry;
            if ((entry = (InventoryEntry) Inventory.entries.elementAt(index)).itemId == 121) {
                ItemInfo info = Inventory.getItemInfo(entry.itemId);
                Inventory.useItem(this.owner, info, entry.itemId, this.target);
                assigned = true;
                break;
            }
        }
        // Only the first matching entry is used, because the loop breaks after it.
        if (!assigned) {
            game.main.MainCanvas.showMessage(Texts.noSecondItemText);
            Inventory.getInstance().openScreen(8, -1);
        }
    }
}
