/*
 * Finds the first inventory entry whose item kind is 6 and sends a tool use request with the owner
 * id, the target object id and that item id. It then opens screen 10 on the owner.
 */
package game.core;

public final class UpgradeAction implements Action {
    private Inventory owner;
    private final MapObject target;

    UpgradeAction(Inventory owner, MapObject target) {
        this.owner = owner;
        this.target = target;
    }

    public final void run() {
        boolean assigned = false;
        for (int index = 0; index < Inventory.entries.size(); index++) {
            InventoryEntry entry;
            if (Inventory.getItemInfo((entry = (InventoryEntry) Inventory.entries.elementAt(index)).itemId).kind == 6) {
                RequestSender.getInstance().sendToolUse(Inventory.ownerId, this.target.objectId, entry.itemId);
                assigned = true;
                this.owner.openScreen(10, -1);
                break;
            }
        }
        // With no such item, screen 8 opens on the shared instance before the message is shown.
        if (!assigned) {
            Inventory.getInstance().openScreen(8, -1);
            game.main.MainCanvas.showMessage(Texts.noToolText);
        }
    }
}
