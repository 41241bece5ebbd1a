/*
 * Runs by sending the target's id with code 1 to the shared action sender.
 */
package game.core;

public final class ActivateAltAction implements Action {
    private final Target target;

    ActivateAltAction(Target target) {
        this.target = target;
    }

    public final void run() {
        ActionSender.getInstance().send(this.target.id, 1);
    }
}
