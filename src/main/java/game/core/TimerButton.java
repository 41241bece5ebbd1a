/*
 * Menu button that paints the timer building's icon and name centered on the viewport, with the
 * remaining time between them. The time is given as hours, minutes and seconds, or as a done text
 * in the default font once it reaches zero.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class TimerButton extends MenuItem {
    TimerButton(String label, Metrics metrics) {
        super(label, 2, metrics);
    }

    public final void paint(Graphics graphics, int x, int y) {
        BuildingType building;
        ItemInfo info = Inventory.getItemInfo((building = Assets.getBuilding(Inventory.timerBuilding)).itemId);
        Assets.drawIcon(graphics, info.iconId, game.main.MainCanvas.viewport.width / 2, (InfoPanel.height / 2) - 30, 3);
        game.main.MainCanvas.defaultFont.drawString(graphics, building.name, game.main.MainCanvas.viewport.width / 2, (((InfoPanel.height / 2) - 30) + 5) + (Assets.getIcon(info.iconId).height / 2) + Metrics.fontHeight + 2, 2);
        String text = "";
        int hours = Inventory.remainingSeconds / 3600;
        Action font = game.main.MainCanvas.highlightFont;
        if (hours > 0) {
            text = hours + ":";
        }
        int minutes;
        // Minutes appear when nonzero or when hours are shown, and no field is zero padded; 3725
        // seconds gives 1:2:5 and 65 gives 1:5.
        if ((minutes = (Inventory.remainingSeconds - (hours * 3600)) / 60) > 0 || hours > 0) {
            text = text + minutes + ":";
        }
        int seconds = (Inventory.remainingSeconds - (hours * 3600)) - (minutes * 60);
        String label = text + seconds;
        if (Inventory.remainingSeconds == 0) {
            label = Texts.doneText;
            font = game.main.MainCanvas.defaultFont;
        }
        // The time sits above the name, which is drawn a font height plus 2 pixels lower.
        font.drawString(graphics, label, game.main.MainCanvas.viewport.width / 2, (((InfoPanel.height / 2) - 30) + 5) + (Assets.getIcon(info.iconId).height / 2), 2);
    }
}
