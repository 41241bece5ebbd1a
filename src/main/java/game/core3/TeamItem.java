package game.core3;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * Menu cell for a team, drawn with the icon from the unit info of team.infoId. When it is the
 * selected cell, paint also draws a row with each required id and its amount, and select fills the
 * info panel with the name, value, a detail line and a hint. Both depend on index matching
 * MenuScreen.selectedIndex.
 */
public final class TeamItem extends ScreenItem {
   private final int index;
   private final Team team;

   TeamItem(String label, Action action, Team team, int index) {
      super(label, action);
      this.team = team;
      this.index = index;
   }

   public final void paint(Graphics g, int x, int y) {
       // The icon is placed half a cell in from x and y, at the centre of the cell.
       Renderer.drawIcon(g, GameData.getUnitInfo(this.team.infoId).iconId, x + MenuScreen.cellSize / 2, y + MenuScreen.cellSize / 2, 3);
       // Shifts drawing by Layout.scrollY and widens the clip to the full menu height so the
       // requirement row can be drawn outside the grid. Both changes are undone at the end of
       // paint.
       g.translate(0, Layout.scrollY);
       g.setClip(0, 0, 5 * MenuScreen.cellSize, MenuScreen.height);
       if (this.index == MenuScreen.selectedIndex) {
           // Slots are 30 * scale pixels apart around the middle of the screen. For example, with
           // 3 ids, scale 1 and a width of 240, the x values are 120 - 45 = 75, then 105 and 135.
           // The row's y is two cells plus 25 * scale plus four margins, plus 10 for each scale
           // step above 1.
           for (int i = 0; i < this.team.requiredIds.length; ++i) {
               Unit owned;
               Action font;
               // Ids under 50 draw a team icon, ids from 50 to 99 draw an item image, and ids of
               // 100 or more draw a unit icon. Ownership is looked up with findItem below 100 and
               // with findUnit otherwise.
               if (this.team.requiredIds[i] < 50) {
                   owned = GameData.findItem(this.team.requiredIds[i]);
                   Renderer.getTeam(this.team.requiredIds[i]).drawIcon(g, 7, MenuScreen.width / 2 - this.team.requiredIds.length * 30 * Config.scale / 2 + i * 30 * Config.scale + 15 * (Config.scale - 1), (MenuScreen.cellSize << 1) + 25 * Config.scale + (Config.margin << 2) + 10 * (Config.scale - 1), 3);
               } else if (this.team.requiredIds[i] < 100) {
                   owned = GameData.findItem(this.team.requiredIds[i]);
                   ImageDrawer.draw(g, Renderer.getItem(this.team.requiredIds[i]).image, MenuScreen.width / 2 - this.team.requiredIds.length * 30 * Config.scale / 2 + i * 30 * Config.scale + 15 * (Config.scale - 1), (MenuScreen.cellSize << 1) + 25 * Config.scale + (Config.margin << 2) + 10 * (Config.scale - 1), 3);
               } else {
                   owned = GameData.findUnit(this.team.requiredIds[i]);
                   Renderer.drawIcon(g, GameData.getUnitInfo(this.team.requiredIds[i]).iconId, MenuScreen.width / 2 - this.team.requiredIds.length * 30 * Config.scale / 2 + i * 30 * Config.scale + 15 * (Config.scale - 1), (MenuScreen.cellSize << 1) + 25 * Config.scale + (Config.margin << 2) + 10 * (Config.scale - 1), 3);
               }

               // An amount the player covers is drawn in the normal font. A shortfall, including
               // owning none, is drawn in the warning font.
               if (owned != null && owned.amount >= this.team.requiredAmounts[i]) {
                   font = GameCanvas.normalFont;
               } else {
                   font = GameCanvas.warningFont;
               }

               // The amount sits 8 * scale pixels below the icon row and one pixel to the left.
               font.drawText(g, String.valueOf(this.team.requiredAmounts[i]), MenuScreen.width / 2 - this.team.requiredIds.length * 30 * Config.scale / 2 + i * 30 * Config.scale - 1 + 15 * (Config.scale - 1), (MenuScreen.cellSize << 1) + 25 * Config.scale + (Config.margin << 2) + 8 * Config.scale + 10 * (Config.scale - 1), 2);
               // A plus sign is drawn 15 * scale to the right of each slot, halfway to the next
               // one, after every id except the last.
               if (i != this.team.requiredIds.length - 1) {
                   GameCanvas.normalFont.drawText(g, "+", MenuScreen.width / 2 - this.team.requiredIds.length * 30 * Config.scale / 2 + i * 30 * Config.scale + 15 * Config.scale + 15 * (Config.scale - 1), (MenuScreen.cellSize << 1) + 25 * Config.scale + (Config.margin << 2) + 10 * (Config.scale - 1), 2);
               }
           }
       }

       // Resets the clip to the visible grid: five cells wide, and the rows' height minus
       // bottomInset.
       g.setClip(0, 0, 5 * MenuScreen.cellSize, MenuScreen.rows * MenuScreen.cellSize - MenuScreen.bottomInset);
       g.translate(0, -Layout.scrollY);
   }

   /**
    * The detail line uses mainValue when it is positive, otherwise altValue when that is positive,
    * and is left out when both are zero or less.
    */
   public final void select() {
      if(this.index == MenuScreen.selectedIndex) {
         MenuScreen.clearInfo();
         MenuScreen.addInfo(this.team.name);
         MenuScreen.addInfo(new StringBuffer().append(Strings.valueLabel).append(this.team.value).append("p").toString());
         UnitInfo info;
         if((info = GameData.getUnitInfo(this.team.infoId)).mainValue > 0) {
            MenuScreen.addInfo(new StringBuffer().append(Strings.detailLabel).append(GameCanvas.formatValue(info.mainValue)).append(Strings.detailSuffix).toString());
         } else if(info.altValue > 0) {
            MenuScreen.addInfo(new StringBuffer().append(Strings.detailLabel).append(GameCanvas.formatValue(info.altValue)).append(Strings.detailSuffix).toString());
         }

         MenuScreen.addInfo(Strings.teamHint);
      }

   }
}
