/*
 * Builds each server request as a Message with its command number, 1 to 4, and a big-endian
 * payload, and queues it on the connection, which sends it later from its own loop.
 */
package app.cache;

import java.io.IOException;

/**
 * The requests to the server; each queues one message on the connection.
 */
final class Requests {

	private static Requests instance;

	static Requests getInstance() {
		if (instance == null)
			instance = new Requests();
		return instance;
	}

	final void sendUpgrade(final int upgradeId) {
		final Message m = new Message(1);
		// The writes go to the message's in-memory ByteArrayOutputStream, which does not fail, so
		// the empty catch does not run in practice.
		try {
			m.out.writeShort(upgradeId);
		} catch (final IOException e) {
		}
		Connection.queue(m);
	}

	final void sendItemUse(final int playerId, final int targetId, final int typeId) {
		final Message m = new Message(2);
		try {
			m.out.writeInt(playerId);
			// writeShort keeps the low 16 bits: an id of 70000 goes out as 4464.
			m.out.writeShort(targetId);
			m.out.writeShort(typeId);
		} catch (final IOException e) {
		}
		Connection.queue(m);
	}

	final void sendPanel(final Panel panel, final int value) {
		final Message m = new Message(3);
		try {
			m.out.writeShort(panel.id);
			m.out.writeByte(value);
		} catch (final IOException e) {
		}
		Connection.queue(m);
	}

	final void sendSlotAction(final short slot, final byte index, final int mode) {
		final Message m = new Message(4);
		try {
			m.out.writeShort(slot);
			m.out.writeByte(index);
			m.out.writeByte(mode);
		} catch (final IOException e) {
		}
		Connection.queue(m);
	}
}
