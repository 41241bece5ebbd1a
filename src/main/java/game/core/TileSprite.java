package game.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A frame draws several image parts, each placed at its own offset and scaled by Metrics.scale.
 */
public final class TileSprite {
    public byte[] frameIndex;
    public SpritePart[] parts;
    public Image image;
    public SpriteFrame[] frames;
    public short size;

    public final void paint(Graphics graphics, int x, int y, int index) {
        // frameIndex maps an animation index to a frame, so frames can be reused across indices.
        SpriteFrame frame = this.frames[this.frameIndex[index]];
        for (int partIndex = 0; partIndex < frame.offsetX.length; partIndex++) {
            byte partId = frame.partIds[partIndex];
            int j = 0;
            SpritePart part;
            // linear lookup of the part with this id
            while (true) {
                if (j >= this.parts.length) {
                    part = null;
                    break;
                } else if (this.parts[j].id == partId) {
                    part = this.parts[j];
                    break;
                } else {
                    j++;
                }
            }
            // Every part id used by a frame must exist in parts, otherwise this is null and
            // drawing throws.
            // Source rectangle and destination are both multiplied by scale; at scale 2 a part at
            // 4,4 of size 8 reads 8,8 of size 16.
            graphics.drawRegion(this.image, part.x * Metrics.scale, part.y * Metrics.scale, part.width * Metrics.scale, part.height * Metrics.scale, Sprite.TRANS_NONE, (x * Metrics.scale) + (frame.offsetX[partIndex] * Metrics.scale), (y * Metrics.scale) + (frame.offsetY[partIndex] * Metrics.scale), 0);
        }
    }
}
