package game.core;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.StreamConnection;
import javax.microedition.midlet.MIDlet;

import lib.Network;

/** The link to the server: (re)connects while running; its QueueWorker sends while it is ready. */
public final class Connection implements Runnable {
    static Connection instance;

    volatile boolean running = true;
    volatile boolean ready;
    final QueueWorker worker = new QueueWorker(this);
    private final MIDlet midlet;
    private StreamConnection socket;
    private DataOutputStream out;

    private Connection(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static void start(MIDlet midlet) {
        instance = new Connection(midlet);
        new Thread(instance).start();
        new Thread(instance.worker).start();
    }

    public static void stop() {
        instance.running = false;
        instance.close();
    }

    static void queue(Message message) {
        instance.worker.queue.addElement(message);
    }

    /** A message whose write fails goes back to the head of the queue. */
    static void deliver(Connection owner, Message message) {
        try {
            Network.send(owner.out, message.command, message.payload.toByteArray());
        } catch (IOException e) {
            owner.worker.queue.insertElementAt(message, 0);
            owner.close();
            pause();
        }
    }

    public final void run() {
        while (running) {
            if (!ready) {
                try {
                    socket = Network.open(midlet);
                    out = socket.openDataOutputStream();
                    ready = true;
                } catch (IOException e) {
                }
            }
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
    }

    private void close() {
        ready = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }
}
