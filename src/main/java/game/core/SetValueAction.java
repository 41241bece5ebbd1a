/*
 * Stores the entry's item id as the selected item of SlotScreen when kind is 2, and of
 * AltSlotScreen for any other kind.
 */
package game.core;

public final class SetValueAction implements Action {
    private final byte kind;
    private final InventoryEntry value;

    SetValueAction(byte kind, InventoryEntry value) {
        this.kind = kind;
        this.value = value;
    }

    public final void run() {
        if (this.kind == 2) {
            SlotScreen.selectedItem = this.value.itemId;
        } else {
            AltSlotScreen.selectedItem = this.value.itemId;
        }
    }
}
