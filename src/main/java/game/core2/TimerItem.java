/*
 * Draws the current plan's icon and name near the middle of the list area, with the remaining time
 * between them as h:m:s. Once no time remains, it shows a done text in the normal font instead.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class TimerItem extends MenuItem {
    TimerItem(String label, Metrics metrics) {
        super(label, (byte) 2, metrics);
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        Plan plan = Resources.getPlan(GameState.currentPlanId);
        ItemType itemType = GameState.getItemType(plan.itemTypeId);
        Resources.drawIcon(graphics, itemType.iconId, e.main.Gui.screen.width / 2, (ListScreen.height / 2) - 30, 3);
        // The time row starts 5 pixels plus half the icon height below the icon centre, and the
        // name sits one line height plus 2 pixels below that.
        e.main.Gui.normalFont.drawString(graphics, plan.name, e.main.Gui.screen.width / 2, (ListScreen.height / 2) - 30 + 5 + (Resources.getIcon(itemType.iconId).height / 2) + Metrics.lineHeight + 2, 2);
        String text = "";
        // split the remaining seconds into hours, minutes and seconds
        int hours = GameState.remainingSeconds / 3600;
        Action font = e.main.Gui.highlightFont;
        // Leading zero units are dropped and parts are not padded: 3725 seconds gives 1:2:5, 125
        // gives 2:5 and 45 gives 45.
        if (hours > 0) {
            text = new StringBuffer().append(hours).append(":").toString();
        }
        int minutes = (GameState.remainingSeconds - (hours * 3600)) / 60;
        if (minutes > 0 || hours > 0) {
            text = new StringBuffer().append(text).append(minutes).append(":").toString();
        }
        int seconds = (GameState.remainingSeconds - (hours * 3600)) - (minutes * 60);
        text = new StringBuffer().append(text).append(seconds).toString();
        // At zero the computed "0" is replaced by the done text, and the highlight font gives way
        // to the normal font.
        if (GameState.remainingSeconds == 0) {
            text = Texts.doneText;
            font = e.main.Gui.normalFont;
        }
        font.drawString(graphics, text, e.main.Gui.screen.width / 2, (ListScreen.height / 2) - 30 + 5 + (Resources.getIcon(itemType.iconId).height / 2), 2);
    }
}
