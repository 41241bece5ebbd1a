/*
 * Requests speed 1 for the movement with this id through MovementRequests.
 */
package game.core2;

public final class SetSpeedOneAction implements Action {
    private final Movement movement;

    SetSpeedOneAction(Movement movement) {
        this.movement = movement;
    }

    public final void execute() {
        MovementRequests.getInstance().setSpeed(this.movement.id, 1);
    }
}
