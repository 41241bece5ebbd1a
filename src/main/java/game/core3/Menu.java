package game.core3;

import java.util.Vector;

/**
 * Opens a row's own menu (auto chat, auto login): it takes the label of the row that opened it as
 * its title.
 */
public final class Menu {
   private static Menu instance;

   public static Menu getInstance() {
      if(instance == null) {
         instance = new Menu();
      }

      return instance;
   }

   public final void show(Vector items, int selected) {
      // Reads the title from the current items before show replaces them, so selectedIndex must
      // still point at a ScreenItem there.
      MenuScreen.show(((ScreenItem)MenuScreen.items.elementAt(MenuScreen.selectedIndex)).label, items);
      MenuScreen.select(selected);
   }
}
