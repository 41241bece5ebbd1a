/*
 * Asks RequestSender for the given screen, passing 1 as the second argument.
 */
package game.core2;

public final class ShowScreenAction implements Action {
    private final ScreenInfo screen;

    ShowScreenAction(ScreenInfo screenInfo) {
        this.screen = screenInfo;
    }

    public final void execute() {
        RequestSender.getInstance().requestScreen(this.screen, 1);
    }
}
