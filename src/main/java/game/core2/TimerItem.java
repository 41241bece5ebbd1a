package game.core2;

import javax.microedition.lcdui.Graphics;

public final class TimerItem extends MenuItem {
    TimerItem(String str, Metrics metrics) {
        super(str, (byte) 2, metrics);
    }

    /**
     * Draws the current plan's icon and name, with the remaining time above the name.
     */
    public final void drawIcon(Graphics graphics, int i, int i2) {
        Plan plan = Resources.getPlan(GameState.currentPlanId);
        ItemType itemType = GameState.getItemType(plan.itemTypeId);
        Resources.drawIcon(graphics, itemType.iconId, e.main.Gui.screen.width / 2, (ListScreen.height / 2) - 30, 3);
        e.main.Gui.normalFont.drawString(graphics, plan.name, e.main.Gui.screen.width / 2, (ListScreen.height / 2) - 30 + 5 + (Resources.getIcon(itemType.iconId).height / 2) + Metrics.lineHeight + 2, 2);
        String str = "";
        // split the remaining seconds into hours, minutes and seconds
        i2 = GameState.remainingSeconds / 3600;
        Action action = e.main.Gui.highlightFont;
        if (i2 > 0) {
            str = new StringBuffer().append(i2).append(":").toString();
        }
        i = (GameState.remainingSeconds - (i2 * 3600)) / 60;
        if (i > 0 || i2 > 0) {
            str = new StringBuffer().append(str).append(i).append(":").toString();
        }
        i = (GameState.remainingSeconds - (i2 * 3600)) - (i * 60);
        str = new StringBuffer().append(str).append(i).toString();
        // At zero, the done text replaces the time and is drawn in the normal font.
        if (GameState.remainingSeconds == 0) {
            str = Texts.doneText;
            action = e.main.Gui.normalFont;
        }
        action.drawString(graphics, str, e.main.Gui.screen.width / 2, (ListScreen.height / 2) - 30 + 5 + (Resources.getIcon(itemType.iconId).height / 2), 2);
    }
}
