/*
 * Checks that the inventory holds enough for every cost entry of a building before sending a build
 * request. It stops at the first shortfall and shows a message naming that resource. Only when all
 * entries pass does it send the build and close the info panel.
 */
package game.core;

public final class CostCheckAction implements Action {
    private final BuildingType building;

    CostCheckAction(BuildingType building) {
        this.building = building;
    }

    public final void run() {
        for (int i = 0; i < this.building.costIds.length; i++) {
            String text = "";
            InventoryEntry entry;
            // Ids below 100 are resources, named from the resource table under 50 or by goods
            // label with a type prefix from 50 to 99; other goods types leave the name empty.
            if (this.building.costIds[i] < 100) {
                entry = Inventory.findResource(this.building.costIds[i]);
                if (this.building.costIds[i] < 50) {
                    text = Assets.getResource(this.building.costIds[i]).name;
                } else if (Assets.getGoods(this.building.costIds[i]).type == 1) {
                    text = Texts.typeOnePrefix + " " + Assets.getGoods(this.building.costIds[i]).label;
                } else if (Assets.getGoods(this.building.costIds[i]).type == 2) {
                    text = Texts.typeTwoPrefix + " " + Assets.getGoods(this.building.costIds[i]).label;
                }
            } else {
                entry = Inventory.findItem(this.building.costIds[i]);
                text = Inventory.getItemInfo(this.building.costIds[i]).name;
            }
            // A missing entry counts as none held, so a cost of 5 with 3 held shows the message
            // and returns without sending.
            if (entry == null || entry.count < this.building.costAmounts[i]) {
                game.main.MainCanvas.showMessage(Texts.notEnoughPrefix + text);
                return;
            }
        }
        RequestSender.getInstance().sendBuild(this.building.id);
        InfoPanel.getInstance().close();
    }
}
