package game.ui;

import game.main.GameScreen;

import javax.microedition.lcdui.Graphics;

public final class TimerItem extends MenuItem
{
    TimerItem(String ttl, ScreenMetrics ly)
    {
        super(ttl, 2, ly);
    }

    public final void draw(Graphics g, int x, int y)
    {
        final Plan gp = Icons.getPlan(InventoryScreen.currentPlanId);
        final ItemType ait = InventoryScreen.getType(gp.typeId);
        Icons.drawIcon(g, ait.icon, GameScreen.viewport.width / 2, MenuList.height / 2 - 30, 3);
        GameScreen.normalFont.drawString(g, gp.name, GameScreen.viewport.width / 2, MenuList.height / 2 - 30 + 5 + Icons.getIcon(ait.icon).height / 2 + ScreenMetrics.fontHeight + 2, 2);
        String ttls = "";
        // Hours and minutes appear only when nonzero, so 3725 seconds gives "1:2:5" and 65 gives
        // "1:5", with no zero padding.
        int h = InventoryScreen.remainingSeconds / 3600;
        Action font = GameScreen.warningFont;
        if(h > 0)
        {
            ttls = h + ":";
        }
        int m = (InventoryScreen.remainingSeconds - h * 3600) / 60;
        if(m > 0 || h > 0)
        {
            ttls = ttls + m + ":";
        }
        int s = InventoryScreen.remainingSeconds - h * 3600 - m * 60;
        ttls += s;
        // At 0 seconds the text becomes doneText in the normal font instead of the warning font.
        if(InventoryScreen.remainingSeconds == 0)
        {
            ttls = Text.doneText;
            font = GameScreen.normalFont;
        }
        font.drawString(g, ttls, GameScreen.viewport.width / 2, MenuList.height / 2 - 30 + 5 + Icons.getIcon(ait.icon).height / 2, 2);
    }

}
