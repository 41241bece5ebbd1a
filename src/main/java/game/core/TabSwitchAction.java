/*
 * Sends a tab action with code 1 for the held tab.
 */
package game.core;

public final class TabSwitchAction implements Action {
    private final Tab tab;

    TabSwitchAction(Tab tab) {
        this.tab = tab;
    }

    public final void run() {
        RequestSender.getInstance().sendTabAction(this.tab, 1);
    }
}
