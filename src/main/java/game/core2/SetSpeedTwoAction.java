/*
 * Requests speed 2 for the movement with this id through MovementRequests.
 */
package game.core2;

public final class SetSpeedTwoAction implements Action {
    private final Movement movement;

    SetSpeedTwoAction(Movement movement) {
        this.movement = movement;
    }

    public final void execute() {
        MovementRequests.getInstance().setSpeed(this.movement.id, 2);
    }
}
