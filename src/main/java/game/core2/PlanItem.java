/*
 * A list cell for a build plan. It draws the product's icon and, when it is the selected row, a
 * centred row of ingredient icons with their required amounts joined by plus signs. It also fills
 * the details panel with the plan name, cost, time and a hint. Ingredient ids below 50 draw as
 * resources, 50 to 99 as material sprites, and 100 up as item icons. Any amount the player lacks
 * is drawn in the highlight font.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class PlanItem extends MenuItem {
    private final int index;
    private final Plan plan;

    PlanItem(String label, Action action, Plan plan, int index) {
        super(label, action);
        this.plan = plan;
        this.index = index;
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        Resources.drawIcon(graphics, GameState.getItemType(this.plan.itemTypeId).iconId, (ListScreen.cellSize / 2) + x, (ListScreen.cellSize / 2) + y, 3);
        // The graphics are shifted by the scroll offset and clipped to five cells wide by the full
        // list height, so the ingredient row can draw outside the normal list area; both are put
        // back at the end of the method.
        graphics.translate(0, Scroller.offset);
        graphics.setClip(0, 0, ListScreen.cellSize * 5, ListScreen.height);
        if (this.index == ListScreen.selectedIndex) {
            // draw each ingredient with its required amount, joined by "+"
            for (int i = 0; i < this.plan.ingredientIds.length; i++) {
                InventoryEntry entry;
                if (this.plan.ingredientIds[i] < 50) {
                    entry = GameState.findResource(this.plan.ingredientIds[i]);
                    // Slot i's x is width/2 minus half the row width (count*30*scale), plus
                    // i*30*scale, plus 15*(scale-1); e.g. width 240, three ingredients, scale 1
                    // gives 120-45 = 75, then 105 and 135.
                    Resources.getResource(this.plan.ingredientIds[i]).draw(graphics, 7, ListScreen.width / 2 - this.plan.ingredientIds.length * 30 * Metrics.scale / 2 + i * 30 * Metrics.scale + 15 * (Metrics.scale - 1), (ListScreen.cellSize << 1) + 25 * Metrics.scale + (Metrics.spacing << 2) + 10 * (Metrics.scale - 1), 3);
                } else if (this.plan.ingredientIds[i] < 100) {
                    entry = GameState.findResource(this.plan.ingredientIds[i]);
                    SpriteRenderer.draw(graphics, Resources.getMaterial(this.plan.ingredientIds[i]).sprite, ListScreen.width / 2 - this.plan.ingredientIds.length * 30 * Metrics.scale / 2 + i * 30 * Metrics.scale + 15 * (Metrics.scale - 1), (ListScreen.cellSize << 1) + 25 * Metrics.scale + (Metrics.spacing << 2) + 10 * (Metrics.scale - 1), 3);
                } else {
                    entry = GameState.findItem(this.plan.ingredientIds[i]);
                    Resources.drawIcon(graphics, GameState.getItemType(this.plan.ingredientIds[i]).iconId, ListScreen.width / 2 - this.plan.ingredientIds.length * 30 * Metrics.scale / 2 + i * 30 * Metrics.scale + 15 * (Metrics.scale - 1), (ListScreen.cellSize << 1) + 25 * Metrics.scale + (Metrics.spacing << 2) + 10 * (Metrics.scale - 1), 3);
                }
                Action font = e.main.Gui.normalFont;
                // A null entry or too small an amount switches this amount to the highlight font.
                if (entry == null || entry.amount < this.plan.ingredientAmounts[i]) {
                    font = e.main.Gui.highlightFont;
                }
                // The amount sits 8*scale pixels below the icon row and one pixel left of the
                // slot's x.
                font.drawString(graphics, String.valueOf(this.plan.ingredientAmounts[i]), ListScreen.width / 2 - this.plan.ingredientIds.length * 30 * Metrics.scale / 2 + i * 30 * Metrics.scale - 1 + 15 * (Metrics.scale - 1), (ListScreen.cellSize << 1) + 25 * Metrics.scale + (Metrics.spacing << 2) + 8 * Metrics.scale + 10 * (Metrics.scale - 1), 2);
                if (i != this.plan.ingredientIds.length - 1) {
                    // The plus sign goes 15*scale to the right of the slot, halfway to the next
                    // slot; none follows the last ingredient.
                    e.main.Gui.normalFont.drawString(graphics, "+", ListScreen.width / 2 - this.plan.ingredientIds.length * 30 * Metrics.scale / 2 + i * 30 * Metrics.scale + 15 * Metrics.scale + 15 * (Metrics.scale - 1), (ListScreen.cellSize << 1) + 25 * Metrics.scale + (Metrics.spacing << 2) + 10 * (Metrics.scale - 1), 2);
                }
            }
        }
        // Restores the list clip: five cells wide and rows*cellSize minus the bottom margin high.
        graphics.setClip(0, 0, ListScreen.cellSize * 5, (ListScreen.rows * ListScreen.cellSize) - ListScreen.bottomMargin);
        graphics.translate(0, -Scroller.offset);
    }

    public final void describe() {
        if (this.index == ListScreen.selectedIndex) {
            ListScreen.clearDetails();
            ListScreen.addDetail(this.plan.name);
            // The cost is shown with a "p" suffix.
            ListScreen.addDetail(new StringBuffer().append(Texts.costLabel).append(this.plan.cost).append("p").toString());
            ItemType itemType = GameState.getItemType(this.plan.itemTypeId);
            // Build time is preferred. Upgrade time shows only when build time is zero or less,
            // and no time line appears when both are.
            if (itemType.buildTime > 0) {
                ListScreen.addDetail(new StringBuffer().append(Texts.timeLabel).append(e.main.Gui.formatTime(itemType.buildTime)).append(Texts.timeSuffix).toString());
            } else if (itemType.upgradeTime > 0) {
                ListScreen.addDetail(new StringBuffer().append(Texts.timeLabel).append(e.main.Gui.formatTime(itemType.upgradeTime)).append(Texts.timeSuffix).toString());
            }
            ListScreen.addDetail(Texts.planHintText);
        }
    }
}
