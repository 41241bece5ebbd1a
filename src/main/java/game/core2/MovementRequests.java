/*
 * Sends a movement's speed as command 5: the id as a 2-byte short, then the speed as one byte,
 * queued on Connection. One instance is created on the first call.
 */
package game.core2;

import java.io.IOException;

final class MovementRequests {
    private static MovementRequests instance;

    static MovementRequests getInstance() {
        if (instance == null) {
            instance = new MovementRequests();
        }
        return instance;
    }

    /** Sends the movement's id with the speed, 1 or 2. */
    final void setSpeed(int movementId, int speed) {
        Message m = new Message(5);
        try {
            m.out.writeShort(movementId);
            m.out.writeByte(speed);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }
}
