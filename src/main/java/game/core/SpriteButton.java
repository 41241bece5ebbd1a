/*
 * Menu button that paints its sprite holder's image at the given position; the label and action
 * are passed to MenuItem.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class SpriteButton extends MenuItem {
    private final IconHolder sprite;

    SpriteButton(String label, Action action, IconHolder sprite) {
        super(label, action);
        this.sprite = sprite;
    }

    public final void paint(Graphics graphics, int x, int y) {
        Images.draw(graphics, this.sprite.imageId, x, y, 3);
    }
}
