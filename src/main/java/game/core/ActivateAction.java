/*
 * Runs by sending the target's id with code 2 to the shared action sender.
 */
package game.core;

public final class ActivateAction implements Action {
    private final Target target;

    ActivateAction(Target target) {
        this.target = target;
    }

    public final void run() {
        ActionSender.getInstance().send(this.target.id, 2);
    }
}
