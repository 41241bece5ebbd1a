/*
 * Shows the current team's icon and name in the middle of the menu, with the remaining time drawn
 * just above the name. The time is built from GameData.remainingSeconds as hours, minutes and
 * seconds joined by colons and drawn in the warning font. At zero it is replaced by
 * Strings.timerDone in the normal font.
 */
package game.core3;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class TimerItem extends ScreenItem {
   TimerItem(String label, Config config) {
      super(label, 2, config);
   }

   public final void paint(Graphics g, int x, int y) {
      Team team = Renderer.getTeam(GameData.currentTeamId);
      UnitInfo info = GameData.getUnitInfo(team.infoId);
      Renderer.drawIcon(g, info.iconId, GameCanvas.frame.width / 2, MenuScreen.height / 2 - 30, 3);
      GameCanvas.normalFont.drawText(g, team.name, GameCanvas.frame.width / 2, MenuScreen.height / 2 - 30 + 5 + Renderer.getIcon(info.iconId).height / 2 + Config.lineHeight + 2, 2);
      String text = "";
      int hours;
      int minutes;
      if((hours = GameData.remainingSeconds / 3600) > 0) {
         text = new StringBuffer().append(hours).append(":").toString();
      }

      // Minutes appear when they are non-zero or when hours are shown, and no part is zero padded.
      // For example, 3725 seconds gives 1:2:5, 3600 gives 1:0:0, 125 gives 2:5, and 45 gives 45.
      if((minutes = (GameData.remainingSeconds - hours * 3600) / 60) > 0 || hours > 0) {
         text = new StringBuffer().append(text).append(minutes).append(":").toString();
      }

      int seconds = GameData.remainingSeconds - hours * 3600 - minutes * 60;
      text = new StringBuffer().append(text).append(seconds).toString();
      Action font = GameCanvas.warningFont;
      if(GameData.remainingSeconds == 0) {
         text = Strings.timerDone;
         font = GameCanvas.normalFont;
      }

      font.drawText(g, text, GameCanvas.frame.width / 2, MenuScreen.height / 2 - 30 + 5 + Renderer.getIcon(info.iconId).height / 2, 2);
   }
}
