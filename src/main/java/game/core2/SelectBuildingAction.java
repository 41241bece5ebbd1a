/*
 * Uses the first inventory entry of type 120 on the building through GameState.useItemOn. If no
 * such entry is held, it shows a message and calls setState(8, -1) on the shared GameState
 * instance rather than on the stored state.
 */
package game.core2;

public final class SelectBuildingAction implements Action {
    private GameState state;
    private final Building building;

    SelectBuildingAction(GameState gameState, Building building) {
        this.state = gameState;
        this.building = building;
    }

    public final void execute() {
        InventoryEntry entry;
        int i;
        boolean found = false;
        for (i = 0; i < GameState.inventory.size(); i++) {
            entry = (InventoryEntry) GameState.inventory.elementAt(i);
            ItemType itemType = GameState.getItemType(entry.typeId);
            // Only the first match is used; the loop stops there.
            if (entry.typeId == 120) {
                GameState.useItemOn(this.state, itemType, entry.typeId, this.building);
                found = true;
                break;
            }
        }
        if (!found) {
            e.main.Gui.showMessage(Texts.buildingMissingText);
            GameState.getInstance().setState(8, -1);
        }
    }
}
