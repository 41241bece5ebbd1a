/*
 * Sprite data whose frames are built from rectangular parts of one image. drawFrame maps an index
 * through frameIds to a frame and draws each listed part at its offset. Part rectangles, positions
 * and offsets are in unscaled units and are multiplied by ScreenMetrics.scale when drawn.
 */
package game.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteSheet
{
    public byte[] frameIds;

    public FramePart[] parts;

    public Image image;

    public Frame[] frames;

    public short size;

    /**
     * index indexes frameIds, whose byte value indexes frames.
     */
    public final void drawFrame(Graphics g, int x, int y, int index)
    {
        final Frame frame = frames[frameIds[index]];
        for(int i = 0;i < frame.offsetsX.length;i++)
        {
            // Parts are found by id with a linear scan that takes the first match.
            byte partId = frame.partIds[i];
            // look up the part by its id
            FramePart part = null;
            int j = 0;
            for(;j < parts.length;j++)
            {
                if(parts[j].id == partId)
                {
                    part = parts[j];
                    break;
                }
            }
            // Both source and destination are scaled; e.g. scale 2, x 10 and offset 3 put the part
            // at 26.
            g.drawRegion(image, part.x * ScreenMetrics.scale, part.y * ScreenMetrics.scale, part.width * ScreenMetrics.scale, part.height * ScreenMetrics.scale, Sprite.TRANS_NONE, x * ScreenMetrics.scale + frame.offsetsX[i] * ScreenMetrics.scale, y * ScreenMetrics.scale + frame.offsetsY[i] * ScreenMetrics.scale, 0);
        }
    }

}
