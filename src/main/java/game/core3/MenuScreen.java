package game.core3;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The open menu: a title, cells of cellSize five to a row, the selected cell and its info lines.
 */
public final class MenuScreen {
   public static int width;
   public static int height;
   public static int cellSize;
   /**
    * The number of cell rows in view.
    */
   public static int rows = 2;
   public static int bottomInset;
   public static int selectedIndex;
   public static boolean active;
   public static boolean infoEnabled = true;
   public static String title;
   public static Vector items = new Vector();
   public static final Vector info = new Vector();
   private static MenuScreen instance;

   public static MenuScreen getInstance() {
      if(instance == null) {
         instance = new MenuScreen();
      }

      return instance;
   }

   public final void close() {
      active = false;
   }

   public static void clearInfo() {
      info.removeAllElements();
   }

   public static void addInfo(String line) {
      info.addElement(line);
   }

   public static void show(String name, Vector rows) {
      title = name;
      items = rows;
      active = true;
      // The scroll is reset before select(0), so follow starts from the top.
      Layout.scrollY = 0;
      select(0);
   }

   /**
    * Moves the selection by step cells when the target cell exists.
    */
   public static void move(int step) {
      // Steps that would leave the list are ignored. A step of 5 moves one row, and a step of 1
      // moves one cell.
      if(selectedIndex + step >= 0 && selectedIndex + step < items.size()) {
         select(selectedIndex + step);
      }
   }

   /**
    * Selects the cell at index, scrolls it into view and shows its info.
    */
   static void select(int index) {
      selectedIndex = index;
      // Five cells to a row, so index 7 is in row 1.
      Layout.follow(index / 5);
      clearInfo();
      // An empty list keeps index 0 selected with no info lines.
      if(index < items.size()) {
         ((ScreenItem)items.elementAt(index)).select();
      }
   }

   public static void fire() {
      if(selectedIndex < items.size() && ((ScreenItem)items.elementAt(selectedIndex)).action != null) {
         ((ScreenItem)items.elementAt(selectedIndex)).action.execute();
      }
   }

   /**
    * Lays the menu out for a canvas of w by h pixels and paints the title, the visible cells and
    * the info lines. bottomInset makes the cells' clip reach the bottom of the menu, since the
    * timer and the selected team's cost row draw below the rows.
    */
   public static void paint(Graphics g, int w, int h) {
      // The title band is one line with a margin above and below.
      int top = Config.lineHeight + 2 * Config.margin;
      width = w;
      height = h - top;
      // Example: w 240 gives cells of 48.
      cellSize = w / 5;
      // Example: h 320, lineHeight 14, margin 2 give top 18 and height 302. Two rows of 48 make
      // 96, so the inset is -206 and the clip is 96 + 206 = 302, the whole menu.
      bottomInset = rows * cellSize - height;
      GameCanvas.normalFont.drawText(g, title, w / 2, Config.margin, 2);
      g.translate(0, top);
      g.setClip(0, 0, 5 * cellSize, rows * cellSize - bottomInset);
      // Cells are drawn in scrolled coordinates; this translate is undone below.
      g.translate(0, -Layout.scrollY);
      // The first cell of the first visible row. Example: scrollY 96 with cellSize 48 starts at
      // cell 10.
      int first = Layout.scrollY / cellSize * 5;

      for(int i = first; i < items.size() && i < first + rows * 5; ++i) {
         if(i == selectedIndex) {
            g.setColor(0xFFCC00);
            g.drawRect(i % 5 * cellSize, i / 5 * cellSize, cellSize - 1, cellSize - 1);
         }

         ((ScreenItem)items.elementAt(i)).paint(g, i % 5 * cellSize, i / 5 * cellSize);
      }

      g.translate(0, Layout.scrollY);
      g.setClip(0, 0, w, height);
      // Info starts below the cells, a band of 33 times Config.scale, five margins and one line.
      int infoY = rows * cellSize + 33 * Config.scale + 5 * Config.margin + Config.lineHeight;

      for(int i = 0; i < info.size(); ++i) {
         GameCanvas.normalFont.drawText(g, (String)info.elementAt(i), w / 2, infoY + i * Config.lineHeight, 2);
      }

      // Translate and clip are restored for whatever the canvas paints next.
      g.translate(0, -top);
      g.setClip(0, 0, w, h);
   }
}
