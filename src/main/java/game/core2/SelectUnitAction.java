/*
 * Uses the first inventory entry of type 121 on the building through GameState.useItemOn. If no
 * such entry is held, it shows a message and calls setState(8, -1) on the shared GameState
 * instance rather than on the stored state.
 */
package game.core2;

public final class SelectUnitAction implements Action {
    private GameState state;
    private final Building building;

    SelectUnitAction(GameState gameState, Building building) {
        this.state = gameState;
        this.building = building;
    }

    public final void execute() {
        InventoryEntry entry;
        ItemType itemType;
        int i;
        boolean found = false;
        for (i = 0; i < GameState.inventory.size(); i++) {
            entry = (InventoryEntry) GameState.inventory.elementAt(i);
            // The loop breaks at the first match, so only one entry is ever used.
            if (entry.typeId == 121) {
                itemType = GameState.getItemType(entry.typeId);
                GameState.useItemOn(this.state, itemType, entry.typeId, this.building);
                found = true;
                break;
            }
        }
        if (!found) {
            e.main.Gui.showMessage(Texts.unitMissingText);
            GameState.getInstance().setState(8, -1);
        }
    }
}
