/*
 * A menu item with its own action, whose icon is the portrait's sprite drawn by SpriteRenderer at
 * the given point.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

public final class SpriteItem extends MenuItem {
    private final Portrait portrait;

    SpriteItem(String label, Action action, Portrait portrait) {
        super(label, action);
        this.portrait = portrait;
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
        SpriteRenderer.draw(graphics, this.portrait.sprite, x, y, 3);
    }
}
