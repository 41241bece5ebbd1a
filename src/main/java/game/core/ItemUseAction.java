/*
 * Sends an item action with code 2 for the item and slot, narrowed to short and byte, then clears
 * the panel's pending flag.
 */
package game.core;

public final class ItemUseAction implements Action {
    private final int itemId;
    private final int slot;

    ItemUseAction(int itemId, int slot) {
        this.itemId = itemId;
        this.slot = slot;
    }

    public final void run() {
        RequestSender.getInstance().sendItemAction((short) this.itemId, (byte) this.slot, 2);
        InfoPanel.pending = false;
    }
}
