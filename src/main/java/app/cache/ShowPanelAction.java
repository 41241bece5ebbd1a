/*
 * When run, passes the panel to Requests.sendPanel with code 1.
 */
package app.cache;

public final class ShowPanelAction implements Action {

	private final Panel panel;

	ShowPanelAction(final Panel panel) {
		this.panel = panel;
	}

	public final void run() {
		Requests.getInstance().sendPanel(panel, 1);
	}
}
