/*
 * Stores the chosen entry's type id as the selection of ExchangeScreen when the screen type is 2,
 * and of TransferScreen for any other value.
 */
package game.core2;

public final class SetSelectionAction implements Action {
    private final byte screenType;
    private final InventoryEntry entry;

    SetSelectionAction(byte screenType, InventoryEntry entry) {
        this.screenType = screenType;
        this.entry = entry;
    }

    public final void execute() {
        if (this.screenType == 2) {
            ExchangeScreen.selectedType = this.entry.typeId;
        } else {
            TransferScreen.selectedType = this.entry.typeId;
        }
    }
}
