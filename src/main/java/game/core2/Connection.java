/*
 * Keeps one link to the server. start creates the shared instance and runs two threads: run, which
 * retries link.open while not ready and pauses between tries, and the EventPump. queue appends
 * messages, and dispatch sends one. On an IOException, dispatch puts the message back at the front
 * of the queue, closes the link so run reopens it, then pauses. stop ends the loop and closes the
 * link.
 */
package game.core2;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.Link;
import lib.Network;

/** Connects to the server and reconnects; its EventPump sends the queue while it is ready. */
public final class Connection implements Runnable {
    static Connection instance;
    volatile boolean running = true;
    /**
     * Volatile because the threads started by start read and write it.
     */
    volatile boolean ready;
    final EventPump pump = new EventPump(this);
    private final MIDlet midlet;
    private final Link link = new Link();

    private Connection(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static void start(MIDlet midlet) {
        instance = new Connection(midlet);
        new Thread(instance).start();
        new Thread(instance.pump).start();
    }

    public static void stop() {
        // run notices this only after its current pause, so it can make one more pass.
        instance.running = false;
        instance.close();
    }

    static void queue(Message message) {
        instance.pump.queue.addElement(message);
    }

    /** Writes one message; on failure it goes back to the head of the queue. */
    static void dispatch(Connection connection, Message message) {
        try {
            Network.send(connection.link.out, message.command, message.payload.toByteArray());
        } catch (IOException e) {
            // Putting the message back at index 0 keeps it ahead of messages queued later, so the
            // order is kept.
            connection.pump.queue.insertElementAt(message, 0);
            connection.close();
            Link.pause();
        }
    }

    public final void run() {
        while (running) {
            if (!ready) {
                ready = link.open(midlet);
            }
            Link.pause();
        }
    }

    private void close() {
        ready = false;
        link.close();
    }
}
