/*
 * Shows the current upgrade's item icon and name near the middle of the menu. The remaining time
 * is drawn below the icon in the alert font, or the ready text in the normal font once no seconds
 * are left.
 */
package app.cache;

import app.main.MainView;

import javax.microedition.lcdui.Graphics;

public final class TimerItem extends MenuItem {

	TimerItem(final String text, final Layout layout) {
		super(text, 2, layout);
	}

	public final void paint(final Graphics g, final int x, final int y) {
		final Upgrade upgrade = Assets.getUpgrade(Game.currentUpgrade);
		final ItemType building = Game.getItemType(upgrade.itemTypeId);
		Assets.drawIcon(g, building.iconId, MainView.screen.width / 2,
				MenuScreen.height / 2 - 30, 3);
		MainView.normalFont.drawString(
				g,
				upgrade.name,
				MainView.screen.width / 2,
				MenuScreen.height / 2
						- 30 + 5
						+ Assets.getIcon(building.iconId).height / 2
						+ Layout.fontHeight + 2, 2);

		// remaining time as h:m:s, leading zero parts left out
		String s = "";
		// For 3725 seconds this gives h 1, m 2, sec 5, so the text is "1:2:5"; 65 seconds gives
		// "1:5". Minutes and seconds are not zero-padded.
		final int h = Game.upgradeSecondsLeft / 3600;
		Action font = MainView.alertFont;

		if (h > 0)
			s = h + ":";

		final int m = (Game.upgradeSecondsLeft - h * 3600) / 60;

		if (m > 0 || h > 0)
			s += m + ":";

		final int sec = Game.upgradeSecondsLeft - h * 3600 - m * 60;

		s += sec;

		if (Game.upgradeSecondsLeft == 0) {
			s = Texts.readyText;
			font = MainView.normalFont;
		}

		font.drawString(g, s, MainView.screen.width / 2,
				MenuScreen.height / 2
						- 30 + 5
						+ Assets.getIcon(building.iconId).height / 2, 2);
	}
}
