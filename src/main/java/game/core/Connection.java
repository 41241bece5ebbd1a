/*
 * Two threads share the one instance. run keeps calling link.open until ready, pausing between
 * tries. The QueueWorker sends the queue through deliver. A failed write requeues the message,
 * closes the link and clears ready, so run reconnects. start must come before queue or stop, which
 * both use instance.
 */
package game.core;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.Link;
import lib.Network;

/** The link to the server: (re)connects while running; its QueueWorker sends while it is ready. */
public final class Connection implements Runnable {
    static Connection instance;

    volatile boolean running = true;
    /**
     * Volatile, because run, deliver and the worker read and change it from different threads.
     */
    volatile boolean ready;
    final QueueWorker worker = new QueueWorker(this);
    private final MIDlet midlet;
    private final Link link = new Link();

    private Connection(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static void start(MIDlet midlet) {
        instance = new Connection(midlet);
        new Thread(instance).start();
        new Thread(instance.worker).start();
    }

    public static void stop() {
        // running is cleared before closing, so run leaves its loop after the pause instead of
        // reopening.
        instance.running = false;
        instance.close();
    }

    static void queue(Message message) {
        instance.worker.queue.addElement(message);
    }

    /** A message whose write fails goes back to the head of the queue. */
    static void deliver(Connection owner, Message message) {
        try {
            Network.send(owner.link.out, message.command, message.payload.toByteArray());
        } catch (IOException e) {
            // The message goes back at index 0 so that it is sent first and the order is kept.
            owner.worker.queue.insertElementAt(message, 0);
            owner.close();
            Link.pause();
        }
    }

    public final void run() {
        while (running) {
            if (!ready) {
                ready = link.open(midlet);
            }
            // The pause runs on every pass, even when ready, so the loop does not spin.
            Link.pause();
        }
    }

    private void close() {
        ready = false;
        link.close();
    }
}
