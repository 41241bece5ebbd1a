/*
 * One animation: indexes picks a part set for each frame, and each part names a region of the
 * shared image by id, plus an offset. Painting draws every part's region, scaling both the source
 * rectangle and the position by Layout.scale.
 */
package app.cache;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteFrame {		
    
	public Region[] regions;
	public Image image;
	public FrameParts[] sets;
	public byte[] indexes;
	
	public short ticks;
	
	public final void paint(final Graphics g, final int x, final int y, final int frame) {
		final FrameParts set = sets[indexes[frame]];
		
		for (int j = 0; j < set.offsetsX.length; j++) {							
			final byte idx = set.regionIds[j];
			Region region = null;

			// find the image region used by this part
			for (int i = 0; i < regions.length; i++) {			
				if (regions[i].id == idx) {
					region = regions[i];
					break;
				}
			}

			
		
			// With scale 2, a part at offset 3 drawn at x 10 lands at 26.
			g.drawRegion(image, region.x * Layout.scale, region.y * Layout.scale, region.width * Layout.scale, region.height * Layout.scale,
					Sprite.TRANS_NONE, x * Layout.scale + set.offsetsX[j] * Layout.scale, y * Layout.scale + set.offsetsY[j] * Layout.scale, 0);
		}		
	}
	
}
