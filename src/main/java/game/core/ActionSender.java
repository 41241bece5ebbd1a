/*
 * Writes a message with command 5: the target id as a short, then the answer as a byte, and queues
 * it on Connection. One shared instance is created lazily.
 */
package game.core;

import java.io.IOException;

final class ActionSender {
    private static ActionSender instance;

    static ActionSender getInstance() {
        if (instance == null) {
            instance = new ActionSender();
        }
        return instance;
    }

    /** Sends the request's id with the answer, 1 or 2. */
    final void send(int targetId, int answer) {
        Message m = new Message(5);
        try {
            m.out.writeShort(targetId);
            m.out.writeByte(answer);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }
}
