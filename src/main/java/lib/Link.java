package lib;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.StreamConnection;
import javax.microedition.midlet.MIDlet;

/**
 * One socket to the game server and its output, as a module's connection opens, writes and closes
 * it.
 */
public final class Link {

	public StreamConnection socket;
	public DataOutputStream out;

	/**
	 * Opens the socket and its output; false while the server cannot be reached.
	 */
	public boolean open(final MIDlet midlet) {
		// Any IOException, whether from Connector or from opening the output, is reported as
		// false.
		try {
			socket = Network.open(midlet);
			out = socket.openDataOutputStream();
			return true;
		} catch (final IOException e) {
			return false;
		}
	}

	public void close() {
		// Errors on close are dropped; out is not closed on its own.
		try {
			if (socket != null)
				socket.close();
		} catch (final IOException e) {
		}
	}

	/**
	 * The wait between two tries to reach the server.
	 */
	public static void pause() {
		try {
			// Half a second between tries; an interrupt only ends the wait early.
			Thread.sleep(500);
		} catch (final InterruptedException e) {
		}
	}
}
