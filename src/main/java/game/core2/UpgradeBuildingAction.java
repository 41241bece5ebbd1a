/*
 * Finds the first inventory entry whose item type has kind 6 and sends an upgrade request for the
 * building using that item. It then calls setState(10, -1) on the stored state. With no such entry
 * it calls setState(8, -1) on the shared instance and shows a message.
 */
package game.core2;

public final class UpgradeBuildingAction implements Action {
    private GameState state;
    private final Building building;

    UpgradeBuildingAction(GameState gameState, Building building) {
        this.state = gameState;
        this.building = building;
    }

    public final void execute() {
        InventoryEntry entry;
        int i;
        boolean found = false;
        for (i = 0; i < GameState.inventory.size(); i++) {
            entry = (InventoryEntry) GameState.inventory.elementAt(i);
            if (GameState.getItemType(entry.typeId).kind == 6) {
                RequestSender.getInstance().sendUpgrade(GameState.playerId, this.building.buildingId, entry.typeId);
                found = true;
                // The state switch follows the send and happens only once, because the loop breaks
                // here.
                this.state.setState(10, -1);
                break;
            }
        }
        if (!found) {
            GameState.getInstance().setState(8, -1);
            e.main.Gui.showMessage(Texts.upgradeItemMissingText);
        }
    }
}
