/*
 * Menu button that draws a building's item icon and, while it is the panel's selected entry, a
 * centered row of that building's costs. Each cost amount is drawn in the highlight font when the
 * inventory holds too little of it. Clicking the selected button fills the info panel with the
 * building's name, price, a build time and a cost note. Drawing shifts by the scroll offset and
 * sets a clip, then undoes the shift so later items paint unmoved.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class CostPanelButton extends MenuItem {
    private final BuildingType building;
    /**
     * Position of this button, compared with InfoPanel.selectedIndex to decide whether the cost
     * row is drawn and whether a click fills the panel.
     */
    private final int level;

    CostPanelButton(String label, Action action, BuildingType building, int level) {
        super(label, action);
        this.building = building;
        this.level = level;
    }

    public final void paint(Graphics graphics, int x, int y) {
        Assets.drawIcon(graphics, Inventory.getItemInfo(this.building.itemId).iconId, (InfoPanel.cellSize / 2) + x, (InfoPanel.cellSize / 2) + y, 3);
        graphics.translate(0, Scroll.offset);
        graphics.setClip(0, 0, InfoPanel.cellSize * 5, InfoPanel.height);
        if (this.level == InfoPanel.selectedIndex) {
            // cost entries are laid out in a centered row
            for (int j = 0; j < this.building.costIds.length; j++) {
                InventoryEntry entry;
                // Ids below 50 draw from the resource table, 50 to 99 as goods images and 100 and
                // up as item icons; the first two both read counts from resources.
                if (this.building.costIds[j] < 50) {
                    entry = Inventory.findResource(this.building.costIds[j]);
                    // Each entry gets a slot 30 times scale wide, centered on the panel; with
                    // width 240, three costs and scale 1 the x values are 75, 105 and 135.
                    Assets.getResource(this.building.costIds[j]).draw(graphics, 7, ((InfoPanel.width / 2) - (((this.building.costIds.length * 30) * Metrics.scale) / 2) + (j * 30 * Metrics.scale)) + (15 * (Metrics.scale - 1)), ((25 * Metrics.scale) + (InfoPanel.cellSize * 2)) + (Metrics.lineSpacing * 4) + (10 * (Metrics.scale - 1)), 3);
                } else if (this.building.costIds[j] < 100) {
                    entry = Inventory.findResource(this.building.costIds[j]);
                    Images.draw(graphics, Assets.getGoods(this.building.costIds[j]).imageId, ((InfoPanel.width / 2) - (((this.building.costIds.length * 30) * Metrics.scale) / 2) + (j * 30 * Metrics.scale)) + (15 * (Metrics.scale - 1)), ((25 * Metrics.scale) + (InfoPanel.cellSize * 2)) + (Metrics.lineSpacing * 4) + (10 * (Metrics.scale - 1)), 3);
                } else {
                    entry = Inventory.findItem(this.building.costIds[j]);
                    Assets.drawIcon(graphics, Inventory.getItemInfo(this.building.costIds[j]).iconId, ((InfoPanel.width / 2) - (((this.building.costIds.length * 30) * Metrics.scale) / 2) + (j * 30 * Metrics.scale)) + (15 * (Metrics.scale - 1)), ((25 * Metrics.scale) + (InfoPanel.cellSize * 2)) + (Metrics.lineSpacing * 4) + (10 * (Metrics.scale - 1)), 3);
                }
                Action font = game.main.MainCanvas.defaultFont;
                // Amounts the inventory cannot cover, including a missing entry, switch to the
                // highlight font.
                if (entry == null || entry.count < this.building.costAmounts[j]) {
                    font = game.main.MainCanvas.highlightFont;
                }
                font.drawString(graphics, String.valueOf(this.building.costAmounts[j]), (((InfoPanel.width / 2) - (((this.building.costIds.length * 30) * Metrics.scale) / 2) + (j * 30 * Metrics.scale)) + (15 * (Metrics.scale - 1))) - 1, ((((25 * Metrics.scale) + (InfoPanel.cellSize * 2)) + (Metrics.lineSpacing * 4)) + (8 * Metrics.scale)) + (10 * (Metrics.scale - 1)), 2);
                // The plus sign sits halfway to the next slot, so none follows the last entry.
                if (j != this.building.costIds.length - 1) {
                    game.main.MainCanvas.defaultFont.drawString(graphics, "+", (((InfoPanel.width / 2) - (((this.building.costIds.length * 30) * Metrics.scale) / 2) + (j * 30 * Metrics.scale)) + (15 * Metrics.scale) + (15 * (Metrics.scale - 1))), ((25 * Metrics.scale) + (InfoPanel.cellSize * 2)) + (Metrics.lineSpacing * 4) + (10 * (Metrics.scale - 1)), 2);
                }
            }
        }
        // The clip set here spans the visible rows less the margin, not the full panel height used
        // while drawing the costs.
        graphics.setClip(0, 0, InfoPanel.cellSize * 5, (InfoPanel.rows * InfoPanel.cellSize) - InfoPanel.margin);
        graphics.translate(0, -Scroll.offset);
    }

    public final void click() {
        if (this.level == InfoPanel.selectedIndex) {
            InfoPanel.clearLines();
            InfoPanel.addLine(this.building.name);
            InfoPanel.addLine(Texts.pricePrefix + this.building.price + "p");
            ItemInfo info = Inventory.getItemInfo(this.building.itemId);
            // The primary time is shown when positive, otherwise the secondary time if positive;
            // when both are zero or less no time line is added.
            if (info.primaryTime > 0) {
                InfoPanel.addLine(Texts.timePrefix + game.main.MainCanvas.formatValue(info.primaryTime) + Texts.timeSuffix);
            } else if (info.secondaryTime > 0) {
                InfoPanel.addLine(Texts.timePrefix + game.main.MainCanvas.formatValue(info.secondaryTime) + Texts.timeSuffix);
            }
            InfoPanel.addLine(Texts.costNote);
        }
    }
}
