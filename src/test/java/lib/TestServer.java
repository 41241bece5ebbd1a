package lib;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * What every module's test plays against: a server socket on this machine that records each message
 * its clients send as "command payload-hex", and the phone's keys pressed on a canvas.
 */
public final class TestServer {

	/**
	 * Messages from all clients, in the order they arrive.
	 */
	public static final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();
	public static final Vector<Socket> clients = new Vector<Socket>();

	/** Accepts clients on port (0: any free port) and records their messages. */
	public static ServerSocket listen(final int port) throws IOException {
		final ServerSocket socket = new ServerSocket(port);
		// The loop ends when the socket is closed and accept throws.
		final Thread accept = new Thread(() -> {
			try {
				while (true) {
					final Socket client = socket.accept();
					clients.addElement(client);
					new Thread(() -> read(client)).start();
				}
			} catch (final IOException e) {
			}
		});
		// A daemon thread, so it does not keep the JVM running.
		accept.setDaemon(true);
		accept.start();
		return socket;
	}

	private static void read(final Socket client) {
		try {
			final DataInputStream in = new DataInputStream(client.getInputStream());
			while (true) {
				// Each frame is an unsigned command byte, an unsigned 16-bit length and that many
				// payload bytes. For example, command 3 with bytes 0x0a and 0xff is recorded as "3
				// 0aff".
				final StringBuilder line = new StringBuilder().append(in.readUnsignedByte()).append(' ');
				final byte[] payload = new byte[in.readUnsignedShort()];
				in.readFully(payload);
				for (final byte b : payload)
					line.append(String.format("%02x", b));
				// At end of stream or on an error, this client's reader stops without a record.
				received.add(line.toString());
			}
		} catch (final IOException e) {
		}
	}

	/** The next message received, or null after five seconds. */
	public static String next() throws InterruptedException {
		return received.poll(5, TimeUnit.SECONDS);
	}

	/** Presses each key on the canvas, as the phone does. */
	public static void press(final Canvas canvas, final int... codes) throws Exception {
		final Method press = Canvas.class.getDeclaredMethod("keyPressed", int.class);
		press.setAccessible(true);
		// Runs keyPressed on the calling thread, so each key's handling is over when invoke
		// returns.
		for (final int code : codes)
			press.invoke(canvas, code);
	}

	/** The level that a music player plays at: its private volume field. */
	public static int volume(final Object player) throws Exception {
		final Field volume = player.getClass().getDeclaredField("volume");
		volume.setAccessible(true);
		return volume.getInt(player);
	}

	public static Graphics graphics() {
		return Image.createImage(176, 220).getGraphics();
	}
}
