/*
 * Background loop that, while its connection runs and is ready, takes queued messages from the
 * front and hands each to Connection.deliver in order.
 */
package game.core;

import java.util.Vector;

public final class QueueWorker implements Runnable {
    final Vector queue;
    private Connection owner;

    public QueueWorker(Connection owner) {
        this.owner = owner;
        this.queue = new Vector();
    }

    public final void run() {
        try {
            // drains queued messages while the connection is ready
            while (this.owner.running) {
                if (this.owner.ready) {
                    while (this.queue.size() > 0) {
                        // The message is read and then removed at index 0, so messages leave first
                        // in, first out.
                        Message item = (Message) this.queue.elementAt(0);
                        this.queue.removeElementAt(0);
                        Connection.deliver(this.owner, item);
                    }
                }
                try {
                    // The 10 ms sleep keeps the loop from spinning, and an interrupt is ignored.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
