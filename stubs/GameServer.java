/*
 * Stand-in for the game server, which is not part of this project. It is no game server: it only
 * accepts clients on this machine and prints every message it receives, one line each, so that a
 * run of the client can be checked by hand.
 *
 * Start: java stubs/GameServer.java <port>
 *
 * Message framing, as the modules' Message and Connection classes write it on the socket:
 *   1 byte   command number (unsigned)
 *   2 bytes  payload length n (unsigned, big-endian, as DataOutputStream.writeShort writes it)
 *   n bytes  payload (the request's fields, written with DataOutputStream)
 *
 * Printed line: "command <number> payload <n bytes as two-digit hex, space separated>".
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class GameServer {

	public static void main(final String[] args) throws IOException {
		final int port = Integer.parseInt(args[0]);
		final ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("listening on " + server.getLocalSocketAddress());
		while (true) {
			final Socket client = server.accept();
			new Thread(() -> read(client)).start();
		}
	}

	private static void read(final Socket client) {
		System.out.println("client connected " + client.getRemoteSocketAddress());
		try (DataInputStream in = new DataInputStream(client.getInputStream())) {
			while (true) {
				final int command = in.readUnsignedByte();
				final byte[] payload = new byte[in.readUnsignedShort()];
				in.readFully(payload);
				final StringBuilder line = new StringBuilder("command " + command + " payload");
				for (final byte b : payload)
					line.append(String.format(" %02x", b & 0xff));
				System.out.println(line);
			}
		} catch (final EOFException e) {
			System.out.println("client closed " + client.getRemoteSocketAddress());
		} catch (final IOException e) {
			System.out.println("client lost " + client.getRemoteSocketAddress() + ": " + e.getMessage());
		}
	}
}
