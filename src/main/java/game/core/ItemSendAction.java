/*
 * Sends an item action with code 1 for the item and slot, narrowed to short and byte, then clears
 * the panel's pending flag.
 */
package game.core;

public final class ItemSendAction implements Action {
    private final int itemId;
    private final int slot;

    ItemSendAction(int itemId, int slot) {
        this.itemId = itemId;
        this.slot = slot;
    }

    public final void run() {
        RequestSender.getInstance().sendItemAction((short) this.itemId, (byte) this.slot, 1);
        InfoPanel.pending = false;
    }
}
