/*
 * Builds the four outgoing requests, commands 1 to 4. Each one writes its fields big-endian into a
 * Message's output stream and passes the Message to Connection.queue. The single instance is
 * created on the first getInstance call.
 */
package game.core;

import java.io.IOException;

final class RequestSender {
    private static RequestSender instance;

    static RequestSender getInstance() {
        if (instance == null) {
            instance = new RequestSender();
        }
        return instance;
    }

    /**
     * Command 1 sends the building id as a 2-byte short, so only its low 16 bits are kept.
     */
    final void sendBuild(int buildingId) {
        Message m = new Message(1);
        try {
            m.out.writeShort(buildingId);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }

    /**
     * Command 2 is 8 bytes: a 4-byte owner id, then the object and item ids as shorts.
     */
    final void sendToolUse(int ownerId, int objectId, int itemId) {
        Message m = new Message(2);
        try {
            m.out.writeInt(ownerId);
            m.out.writeShort(objectId);
            m.out.writeShort(itemId);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }

    /**
     * Command 3 sends the tab's id as a short and only the low 8 bits of value.
     */
    final void sendTabAction(Tab tab, int value) {
        Message m = new Message(3);
        try {
            m.out.writeShort(tab.id);
            m.out.writeByte(value);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }

    /**
     * Command 4 sends the item id, then slot and mode, one byte each.
     */
    final void sendItemAction(short itemId, byte slot, int mode) {
        Message m = new Message(4);
        try {
            m.out.writeShort(itemId);
            m.out.writeByte(slot);
            m.out.writeByte(mode);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }
}
