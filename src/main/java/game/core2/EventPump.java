/*
 * Background loop that, while the connection is running and marked ready, drains queued messages
 * oldest first and hands each to Connection.dispatch. It then sleeps 10 ms and checks again.
 */
package game.core2;

import java.util.Vector;

public final class EventPump implements Runnable {
    final Vector queue;
    private Connection connection;

    public EventPump(Connection connection) {
        this.connection = connection;
        this.queue = new Vector();
    }

    public final void run() {
        Message message;
        try {
            while (this.connection.running) {
                if (this.connection.ready) {
                    // Messages added while the connection is not ready stay queued until it is.
                    while (this.queue.size() > 0) {
                        message = (Message) this.queue.elementAt(0);
                        this.queue.removeElementAt(0);
                        Connection.dispatch(this.connection, message);
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        } catch (Exception e2) {
            // Any exception from dispatch ends the loop, and so the thread, after the trace is
            // printed.
            e2.printStackTrace();
        }
    }
}
