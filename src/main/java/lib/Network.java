package lib;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.midlet.MIDlet;

/**
 * Opens the socket to the game server and writes messages on it. The address is the MIDlet's
 * Server-Address property, else the system property server.address, else localhost:5555.
 */
public final class Network {

	public static StreamConnection open(final MIDlet midlet) throws IOException {
		String address = null;
		try {
			// A RuntimeException here counts as no property, so the system property is tried next.
			address = midlet.getAppProperty("Server-Address");
		} catch (final RuntimeException e) {
		}
		if (address == null)
			address = System.getProperty("server.address", "localhost:5555");
		return (StreamConnection) Connector.open("socket://" + address);
	}

	/**
	 * One message: the command byte, the payload length as a short, then the payload.
	 */
	public static void send(final DataOutputStream out, final int command, final byte[] payload)
			throws IOException {
		out.writeByte(command);
		// Two bytes, high first; writeShort keeps only the low 16 bits, so the length field holds
		// 0 to 65535.
		out.writeShort(payload.length);
		out.write(payload);
		// Flushed after each message so it goes out at once.
		out.flush();
	}
}
