/*
 * An outgoing request: a command number and a byte buffer that out writes the payload into.
 */
package game.core2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

final class Message {
    final int command;
    final ByteArrayOutputStream payload = new ByteArrayOutputStream();
    final DataOutputStream out = new DataOutputStream(payload);

    Message(int command) {
        this.command = command;
    }
}
