/*
 * Menu row with a caller-supplied action that draws the supplied picture's image at the given
 * point with anchor 3.
 */
package game.ui;

import javax.microedition.lcdui.Graphics;

public final class ImageItem extends MenuItem
{
    private final Picture img;

    ImageItem(String text, Action action, Picture img)
    {
        super(text, action);
        this.img = img;
    }

    public final void draw(Graphics g, int x, int y)
    {
        Images.draw(g, img.image, x, y, 3);
    }

}
