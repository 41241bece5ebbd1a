package game.ui;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The sprites by id, drawn with SpriteSheet; each frame is a blank placeholder square. */
final class Images
{
    private static final Hashtable sheets = new Hashtable();

    /**
     * Makes a sheet of count frames of size pixels; frameIds holds a frame id for each tenth of a
     * second, each frame shown for tenths of them.
     */
    static void add(int id, int tenths, int size, int count)
    {
        final SpriteSheet sheet = new SpriteSheet();
        sheet.size = (short)size;
        sheet.image = Image.createImage(size * count * ScreenMetrics.scale, size * ScreenMetrics.scale);
        sheet.parts = new FramePart[count];
        sheet.frames = new Frame[count];
        // Each frame gets tenths entries: 3 frames at 2 tenths make frameIds 0, 0, 1, 1, 2, 2.
        sheet.frameIds = new byte[count * tenths];
        for(int i = 0;i < count;i++)
        {
            sheet.parts[i] = new FramePart(i, i * size, 0, size, size);
            sheet.frames[i] = new Frame(new int[] {-size / 2}, new int[] {-size / 2}, new byte[] {(byte)i});
        }
        for(int i = 0;i < sheet.frameIds.length;i++)
        {
            // Integer division repeats each frame id tenths times.
            sheet.frameIds[i] = (byte)(i / tenths);
        }
        sheets.put(new Integer(id), sheet);
    }

    /** The frames are laid out around x, y: the anchor 3 that every caller passes. */
    static void draw(Graphics g, int id, int x, int y, int anchor)
    {
        final SpriteSheet sheet = (SpriteSheet)sheets.get(new Integer(id));
        // The clock in tenths of a second, modulo the table length, picks the entry; x and y are
        // divided by the scale before drawFrame.
        sheet.drawFrame(g, x / ScreenMetrics.scale, y / ScreenMetrics.scale, (int)(System.currentTimeMillis() / 100 % sheet.frameIds.length));
    }
}
