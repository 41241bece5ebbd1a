/*
 * Holds the types by id and the plans in file order, both filled by InventoryScreen.load. It also
 * draws icons. Every icon id maps to the same 16 by 16 piece.
 */
package game.ui;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The data file's tables (ids, plans) and the icons, each the same blank placeholder. */
final class Icons
{
    static final Hashtable types = new Hashtable();

    static final Vector plans = new Vector();

    private static final FramePart icon = new FramePart(0, 0, 0, 16, 16);

    private static Image iconSheet;

    static ItemType getResource(int id)
    {
        return (ItemType)types.get(new Integer(id));
    }

    /**
     * Upgrades share the type table, so an upgrade id is looked up like any other type.
     */
    static ItemType getUpgrade(int id)
    {
        return getResource(id);
    }

    /**
     * Linear search in file order; the first plan with that id wins, and null means no match.
     */
    static Plan getPlan(int id)
    {
        for(int i = 0;i < plans.size();i++)
        {
            if(((Plan)plans.elementAt(i)).id == id)
            {
                return (Plan)plans.elementAt(i);
            }
        }
        return null;
    }

    static FramePart getIcon(int id)
    {
        return icon;
    }

    /**
     * The blank icon sheet is made on first draw at the current scale, and the whole image is
     * drawn whatever the id.
     */
    static void drawIcon(Graphics g, int id, int x, int y, int anchor)
    {
        if(iconSheet == null)
        {
            iconSheet = Image.createImage(icon.width * ScreenMetrics.scale, icon.height * ScreenMetrics.scale);
        }
        g.drawImage(iconSheet, x, y, anchor);
    }
}
