/*
 * Menu row for a build plan. draw paints the plan's item icon in the cell and, only for the
 * selected row, a strip of requirement icons with their needed counts below the list. activate
 * fills MenuList's detail lines with the plan's name, cost, build time and a hint. Both methods
 * compare the stored index with MenuList.selectedIndex, so the index must be this row's position
 * in the list.
 */
package game.ui;

import game.main.GameScreen;

import javax.microedition.lcdui.Graphics;

public final class CostItem extends MenuItem
{
    private final Plan plan;

    private final int index;

    CostItem(String text, Action action, Plan plan, int index)
    {
        super(text, action);
        this.plan = plan;
        this.index = index;
    }

    public final void draw(Graphics g, int x, int y)
    {
        ItemType type = InventoryScreen.getType(plan.typeId);
        Icons.drawIcon(g, type.icon, x + MenuList.cellSize / 2, y + MenuList.cellSize / 2, 3);
        // The requirement strip is drawn in scrolled coordinates under a clip five cells wide and
        // MenuList.height tall; both the translation and the clip are put back at the end.
        g.translate(0, ScrollState.offset);
        g.setClip(0, 0, 5 * MenuList.cellSize, MenuList.height);
        if(index == MenuList.selectedIndex)
        {
            // Each requirement gets a slot 30*scale wide, centred on the menu width; e.g. width
            // 240, scale 1 and three requirements put the slots at x 75, 105 and 135.
            for(int j = 0;j < plan.requirementIds.length;j++)
            {
                ItemStack reqItem;
                // Ids below 50 are resources drawn through Icons.getResource, ids from 50 to 99
                // are upgrades drawn as images, and ids of 100 and above are inventory items found
                // with findItem.
                if(plan.requirementIds[j] < 50)
                {
                    reqItem = InventoryScreen.findResource(plan.requirementIds[j]);
                    Icons.getResource(plan.requirementIds[j]).draw(g, 7, MenuList.width / 2 - plan.requirementIds.length * 30 * ScreenMetrics.scale / 2 + j * 30 * ScreenMetrics.scale + 15 * (ScreenMetrics.scale - 1), (MenuList.cellSize << 1) + 25 * ScreenMetrics.scale + (ScreenMetrics.lineSpacing << 2) + 10 * (ScreenMetrics.scale - 1), 3);
                }
                else if(plan.requirementIds[j] < 100)
                {
                    reqItem = InventoryScreen.findResource(plan.requirementIds[j]);
                    Images.draw(g, Icons.getUpgrade(plan.requirementIds[j]).image, MenuList.width / 2 - plan.requirementIds.length * 30 * ScreenMetrics.scale / 2 + j * 30 * ScreenMetrics.scale + 15 * (ScreenMetrics.scale - 1), (MenuList.cellSize << 1) + 25 * ScreenMetrics.scale + (ScreenMetrics.lineSpacing << 2) + 10 * (ScreenMetrics.scale - 1), 3);
                }
                else
                {
                    reqItem = InventoryScreen.findItem(plan.requirementIds[j]);
                    Icons.drawIcon(g, InventoryScreen.getType(plan.requirementIds[j]).icon, MenuList.width / 2 - plan.requirementIds.length * 30 * ScreenMetrics.scale / 2 + j * 30 * ScreenMetrics.scale + 15 * (ScreenMetrics.scale - 1), (MenuList.cellSize << 1) + 25 * ScreenMetrics.scale + (ScreenMetrics.lineSpacing << 2) + 10 * (ScreenMetrics.scale - 1), 3);
                }
                Action font = GameScreen.normalFont;
                // A missing requirement, or one held in fewer than the needed count, switches the
                // number to the warning font.
                if(reqItem == null || reqItem.count < plan.requirementCounts[j])
                {
                    font = GameScreen.warningFont;
                }
                font.drawString(g, String.valueOf(plan.requirementCounts[j]), MenuList.width / 2 - plan.requirementIds.length * 30 * ScreenMetrics.scale / 2 + j * 30 * ScreenMetrics.scale - 1 + 15 * (ScreenMetrics.scale - 1), (MenuList.cellSize << 1) + 25 * ScreenMetrics.scale + (ScreenMetrics.lineSpacing << 2) + 8 * ScreenMetrics.scale + 10 * (ScreenMetrics.scale - 1), 2);
                // A "+" sits halfway between this slot and the next; it is skipped after the last
                // slot.
                if(j != plan.requirementIds.length - 1)
                {
                    GameScreen.normalFont.drawString(g, "+", MenuList.width / 2 - plan.requirementIds.length * 30 * ScreenMetrics.scale / 2 + j * 30 * ScreenMetrics.scale + 15 * ScreenMetrics.scale + 15 * (ScreenMetrics.scale - 1), (MenuList.cellSize << 1) + 25 * ScreenMetrics.scale + (ScreenMetrics.lineSpacing << 2) + 10 * (ScreenMetrics.scale - 1), 2);
                }
            }
        }
        // Resets the clip to the list area, rowCount cells tall minus bottomMargin, which the
        // other rows are drawn under.
        g.setClip(0, 0, 5 * MenuList.cellSize, MenuList.rowCount * MenuList.cellSize - MenuList.bottomMargin);
        g.translate(0, -ScrollState.offset);
    }

    public final void activate()
    {
        if(index == MenuList.selectedIndex)
        {
            MenuList.clearDetails();
            MenuList.addDetail(plan.name);
            MenuList.addDetail(Text.costLabel + plan.cost + "p");
            final ItemType type = InventoryScreen.getType(plan.typeId);
            // Primary time takes precedence; secondary time is shown only when primary is 0 or
            // less, and no duration line appears when both are.
            if(type.primaryTime > 0)
            {
                MenuList.addDetail(Text.durationLabel + GameScreen.formatTime(type.primaryTime) + Text.durationSuffix);
            }
            else if(type.secondaryTime > 0)
            {
                MenuList.addDetail(Text.durationLabel + GameScreen.formatTime(type.secondaryTime) + Text.durationSuffix);
            }
            MenuList.addDetail(Text.buildHint);
        }
    }

}
