/*
 * Inventory.load fills both tables. items maps ids to either Goods or ItemInfo, so getResource and
 * getGoods must be called with an id of the matching kind, or the cast fails. buildings keeps
 * plans in file order. Every icon id returns one 16 by 16 part at the origin.
 */
package game.core;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** The data file's tables, and the icons: every icon is the same blank placeholder. */
final class Assets {
    static final Hashtable items = new Hashtable();
    static final Vector buildings = new Vector();

    private static final SpritePart icon = new SpritePart(0, 0, 0, 16, 16);
    private static Image iconSheet;

    static ItemInfo getResource(int id) {
        return (ItemInfo) items.get(new Integer(id));
    }

    static Goods getGoods(int id) {
        return (Goods) items.get(new Integer(id));
    }

    /**
     * This is a linear search: the first plan with the id wins, and null means none has it.
     */
    static BuildingType getBuilding(int id) {
        for (int i = 0; i < buildings.size(); i++) {
            if (((BuildingType) buildings.elementAt(i)).id == id) {
                return (BuildingType) buildings.elementAt(i);
            }
        }
        return null;
    }

    static SpritePart getIcon(int id) {
        return icon;
    }

    static void drawIcon(Graphics graphics, int id, int x, int y, int anchor) {
        SpritePart part = getIcon(id);
        if (iconSheet == null) {
            // The sheet is made on the first draw from that part's size times Metrics.scale; every
            // id shares the part, so one sheet fits all.
            iconSheet = Image.createImage(part.width * Metrics.scale, part.height * Metrics.scale);
        }
        graphics.drawRegion(iconSheet, part.x * Metrics.scale, part.y * Metrics.scale, part.width * Metrics.scale,
                part.height * Metrics.scale, Sprite.TRANS_NONE, x, y, anchor);
    }
}
