/*
 * Holds item types and materials in hashtables keyed by Integer id and plans in a vector, and
 * draws icons. getIcon returns one shared rectangle for every id. drawIcon draws a scaled region
 * of one blank sheet that it makes lazily.
 */
package game.core2;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The data file's tables and the icons, all one blank placeholder. */
final class Resources {
    static final Hashtable types = new Hashtable();
    static final Hashtable materials = new Hashtable();
    static final Vector plans = new Vector();
    private static final Rect icon = new Rect(0, 0, 0, 16);
    private static Image iconSheet;

    static {
        icon.height = 16;
    }

    /**
     * Returns null when no type was put under the id; getMaterial behaves the same way.
     */
    static ItemType getResource(int id) {
        return (ItemType) types.get(new Integer(id));
    }

    static Material getMaterial(int id) {
        return (Material) materials.get(new Integer(id));
    }

    /**
     * Scans in insertion order, returns the first plan whose id matches, and returns null when
     * none does.
     */
    static Plan getPlan(int id) {
        for (int i = 0; i < plans.size(); i++) {
            if (((Plan) plans.elementAt(i)).id == id) {
                return (Plan) plans.elementAt(i);
            }
        }
        return null;
    }

    static Rect getIcon(int id) {
        return icon;
    }

    static void drawIcon(Graphics graphics, int id, int x, int y, int anchor) {
        Rect r = getIcon(id);
        if (iconSheet == null) {
            // The sheet is made on the first draw only, so a later change to Metrics.scale does
            // not resize it.
            iconSheet = Image.createImage(r.width * Metrics.scale, r.height * Metrics.scale);
        }
        graphics.drawRegion(iconSheet, r.x * Metrics.scale, r.y * Metrics.scale, r.width * Metrics.scale,
                r.height * Metrics.scale, javax.microedition.lcdui.game.Sprite.TRANS_NONE, x, y, anchor);
    }
}
