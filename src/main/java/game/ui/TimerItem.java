/*
 * Menu row that shows the current plan's icon and name. Below them is a countdown of
 * InventoryScreen.remainingSeconds as h:m:s with leading zero fields dropped, or the done text at
 * zero.
 */
package game.ui;

import game.main.GameScreen;

import javax.microedition.lcdui.Graphics;

public final class TimerItem extends MenuItem
{
    TimerItem(String text, ScreenMetrics metrics)
    {
        super(text, 2, metrics);
    }

    public final void draw(Graphics g, int x, int y)
    {
        final Plan plan = Icons.getPlan(InventoryScreen.currentPlanId);
        final ItemType type = InventoryScreen.getType(plan.typeId);
        Icons.drawIcon(g, type.icon, GameScreen.viewport.width / 2, MenuList.height / 2 - 30, 3);
        // The name line sits one font height plus 2 below the time line.
        GameScreen.normalFont.drawString(g, plan.name, GameScreen.viewport.width / 2, MenuList.height / 2 - 30 + 5 + Icons.getIcon(type.icon).height / 2 + ScreenMetrics.fontHeight + 2, 2);
        String time = "";
        // E.g. 3725 seconds gives h 1, m 2, s 5 and the text "1:2:5", while 65 seconds gives
        // "1:5"; minutes and seconds are not zero-padded.
        int h = InventoryScreen.remainingSeconds / 3600;
        Action font = GameScreen.warningFont;
        if(h > 0)
        {
            time = h + ":";
        }
        int m = (InventoryScreen.remainingSeconds - h * 3600) / 60;
        if(m > 0 || h > 0)
        {
            time = time + m + ":";
        }
        int s = InventoryScreen.remainingSeconds - h * 3600 - m * 60;
        time += s;
        // Zero replaces the text and also switches the font from warning to normal.
        if(InventoryScreen.remainingSeconds == 0)
        {
            time = Text.doneText;
            font = GameScreen.normalFont;
        }
        font.drawString(g, time, GameScreen.viewport.width / 2, MenuList.height / 2 - 30 + 5 + Icons.getIcon(type.icon).height / 2, 2);
    }

}
