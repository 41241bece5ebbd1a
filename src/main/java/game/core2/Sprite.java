package game.core2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite {
    public Image image;
    public SpriteModule[] modules;
    public SpriteFrame[] frames;
    public byte[] sequence;
    public short spriteId;

    /**
     * Draws frame sequence[i3] at (i, i2). All module coordinates, offsets and the position are
     * multiplied by Metrics.scale.
     */
    public final void drawFrame(Graphics graphics, int i, int i2, int i3) {
        SpriteFrame frame = this.frames[this.sequence[i3]];
        for (i3 = 0; i3 < frame.offsetsX.length; i3++) {
            byte b = frame.moduleIds[i3];
            SpriteModule module = null;
            // look up the module referenced by this frame part
            for (int i4 = 0; i4 < this.modules.length; i4++) {
                if (this.modules[i4].id == b) {
                    module = this.modules[i4];
                    break;
                }
            }
            // A frame part whose module id matches no module leaves module null, and this line
            // then throws.
            graphics.drawRegion(this.image, module.x * Metrics.scale, module.y * Metrics.scale, module.width * Metrics.scale, module.height * Metrics.scale, javax.microedition.lcdui.game.Sprite.TRANS_NONE, (frame.offsetsX[i3] * Metrics.scale) + (i * Metrics.scale), (frame.offsetsY[i3] * Metrics.scale) + (i2 * Metrics.scale), 0);
        }
    }
}
