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
     * Draws frame sequence[index] at (x, y). All module coordinates, offsets and the position are
     * multiplied by Metrics.scale.
     */
    public final void drawFrame(Graphics graphics, int x, int y, int index) {
        SpriteFrame frame = this.frames[this.sequence[index]];
        for (int i = 0; i < frame.offsetsX.length; i++) {
            byte moduleId = frame.moduleIds[i];
            SpriteModule module = null;
            // look up the module referenced by this frame part
            for (int j = 0; j < this.modules.length; j++) {
                if (this.modules[j].id == moduleId) {
                    module = this.modules[j];
                    break;
                }
            }
            // A frame part whose module id matches no module leaves module null, and this line
            // then throws.
            graphics.drawRegion(this.image, module.x * Metrics.scale, module.y * Metrics.scale, module.width * Metrics.scale, module.height * Metrics.scale, javax.microedition.lcdui.game.Sprite.TRANS_NONE, (frame.offsetsX[i] * Metrics.scale) + (x * Metrics.scale), (frame.offsetsY[i] * Metrics.scale) + (y * Metrics.scale), 0);
        }
    }
}
