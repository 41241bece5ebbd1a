package game.core2;

import javax.microedition.lcdui.Graphics;

/** A row of the data file's id table: a resource (ids below 50) or an item type (100 and up). */
final class ItemType {
    String name;
    int kind;
    int category;
    int iconId;
    int buildTime;
    int upgradeTime;

    final void draw(Graphics graphics, int x, int y) {
        // Anchor 3 is fixed here, where the other overload takes it from the caller.
        Resources.drawIcon(graphics, iconId, x, y, 3);
    }

    /** The placeholder art has one frame. */
    final void draw(Graphics graphics, int frame, int x, int y, int anchor) {
        // frame is not passed on, so every frame draws the same icon.
        Resources.drawIcon(graphics, iconId, x, y, anchor);
    }
}
