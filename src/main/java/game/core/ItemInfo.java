package game.core;

import javax.microedition.lcdui.Graphics;

/** A resource (ids below 50) or an item type (100 and up). */
final class ItemInfo {
    String name;
    int kind;
    int category;
    int iconId;
    /**
     * Fields 6 and 7 of the item row.
     */
    int primaryTime;
    int secondaryTime;

    final void drawIcon(Graphics graphics, int x, int y) {
        // Anchor 3 (HCENTER | VCENTER) draws the icon centred on x, y.
        Assets.drawIcon(graphics, iconId, x, y, 3);
    }

    /** The placeholder art has one frame for every icon. */
    final void draw(Graphics graphics, int frame, int x, int y, int anchor) {
        Assets.drawIcon(graphics, iconId, x, y, anchor);
    }
}
