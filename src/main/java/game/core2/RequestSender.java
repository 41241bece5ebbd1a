/*
 * Encodes the client's four requests, commands 1 to 4, as big-endian fields in a Message and adds
 * each to Connection's queue. The instance is created on the first getInstance call.
 */
package game.core2;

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
     * Command 1 sends the plan id as a 2-byte short.
     */
    final void sendBuild(int planId) {
        Message m = new Message(1);
        try {
            m.out.writeShort(planId);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }

    /** The use request of an item on a building (a kind-6 item upgrades it). */
    final void sendUpgrade(int playerId, int buildingId, int typeId) {
        Message m = new Message(2);
        try {
            // 8 bytes in all: 4 for the player id and 2 each for the building and type ids.
            m.out.writeInt(playerId);
            m.out.writeShort(buildingId);
            m.out.writeShort(typeId);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }

    /**
     * Command 3 sends the screen's id as a short and the low byte of mode.
     */
    final void requestScreen(ScreenInfo screen, int mode) {
        Message m = new Message(3);
        try {
            m.out.writeShort(screen.id);
            m.out.writeByte(mode);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }

    /**
     * Command 4 is 4 bytes: the target id as a short, then the order type and variant as one byte
     * each.
     */
    final void sendOrder(short targetId, byte orderType, int variant) {
        Message m = new Message(4);
        try {
            m.out.writeShort(targetId);
            m.out.writeByte(orderType);
            m.out.writeByte(variant);
        } catch (IOException e) {
        }
        Connection.queue(m);
    }
}
