package game.core2;

import javax.microedition.lcdui.Graphics;

/**
 * Menu item whose icon is the portrait's sprite.
 */
public final class SpriteItem extends MenuItem {
    private final Portrait portrait;

    SpriteItem(String str, Action action, Portrait portrait) {
        super(str, action);
        this.portrait = portrait;
    }

    public final void drawIcon(Graphics graphics, int i, int i2) {
        SpriteRenderer.draw(graphics, this.portrait.sprite, i, i2, 3);
    }
}
