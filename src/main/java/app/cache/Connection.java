package app.cache;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.Link;
import lib.Network;

/**
 * The link to the game server: connects, and reconnects while running; its MessageLoop sends the
 * queued messages while it is connected.
 */
public final class Connection implements Runnable {

	static Connection instance;

	/**
	 * Volatile because the connect thread, the message loop and destroyApp read and write these
	 * from different threads.
	 */
	volatile boolean running = true;
	volatile boolean connected;
	final MessageLoop loop = new MessageLoop(this);
	private final MIDlet midlet;
	private final Link link = new Link();

	private Connection(final MIDlet midlet) {
		this.midlet = midlet;
	}

	public static void start(final MIDlet midlet) {
		// Replaces any previous instance. Both threads started below share it.
		instance = new Connection(midlet);
		new Thread(instance).start();
		new Thread(instance.loop).start();
	}

	public static void stop() {
		// running is cleared before the link closes, so the run loop exits instead of opening the
		// link again.
		instance.running = false;
		instance.close();
	}

	static void queue(final Message message) {
		instance.loop.queue.addElement(message);
	}

	/**
	 * Writes one message; when the write fails the message goes back to the head of the queue, and
	 * the loop waits while the connection is opened again.
	 */
	static void dispatch(final Connection owner, final Message message) {
		try {
			Network.send(owner.link.out, message.command, message.payload.toByteArray());
		} catch (final IOException e) {
			// Putting the message back at index 0 keeps it ahead of the messages queued behind it.
			owner.loop.queue.insertElementAt(message, 0);
			owner.close();
			Link.pause();
		}
	}

	public final void run() {
		// Opens only while disconnected, and pauses between tries so that a failing open does not
		// spin.
		while (running) {
			if (!connected)
				connected = link.open(midlet);
			Link.pause();
		}
	}

	private void close() {
		connected = false;
		link.close();
	}
}
