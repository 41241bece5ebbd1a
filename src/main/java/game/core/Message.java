package game.core;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/** A message to the server: its command number and the payload its request writes to out. */
final class Message {
    final int command;
    final ByteArrayOutputStream payload = new ByteArrayOutputStream();
    /**
     * Writes to out land in payload, which deliver sends as the body.
     */
    final DataOutputStream out = new DataOutputStream(payload);

    Message(int command) {
        this.command = command;
    }
}
