/*
 * Worker loop for a connection. While the owner is running and connected, it takes queued messages
 * oldest first and hands each to Connection.dispatch. It sleeps 10 ms between passes. Any
 * exception ends the loop after its trace is printed.
 */
package app.cache;

import java.util.Vector;

public final class MessageLoop implements Runnable {

	final Vector queue;
	private Connection owner;
	

	public MessageLoop(Connection owner) {
		this.owner = owner;
		queue = new Vector();
	}

	public final void run() {
		try {

			while (owner.running) {
				
				if (owner.connected) {

					while (queue.size() > 0) {
						final Message p = (Message) queue.elementAt(0);
						queue.removeElementAt(0);

						Connection.dispatch(owner, p);
					}
				}

				try {
					Thread.sleep(10);
				} catch (final InterruptedException ie) {
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
