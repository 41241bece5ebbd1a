package game.ui;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.Link;
import lib.Network;

/** The link to the game server, opened again while it runs; its MessagePump sends the queue. */
public final class Connection implements Runnable
{
    static Connection instance;

    volatile boolean running = true;

    volatile boolean connected;

    final MessagePump pump = new MessagePump(this);

    private final MIDlet midlet;

    private final Link link = new Link();

    private Connection(MIDlet midlet)
    {
        this.midlet = midlet;
    }

    public static void start(MIDlet midlet)
    {
        instance = new Connection(midlet);
        // Two threads: this one reopens the link, and the pump writes the queue.
        new Thread(instance).start();
        new Thread(instance.pump).start();
    }

    public static void stop()
    {
        instance.running = false;
        // running is cleared first so that run does not reopen the closed link.
        instance.close();
    }

    static void queue(Message message)
    {
        instance.pump.pending.addElement(message);
    }

    /**
     * Writes one message; when the write fails the message goes back to the head of the queue,
     * and the pump waits while the connection is opened again.
     */
    static void dispatch(Connection client, Message message)
    {
        try
        {
            Network.send(client.link.out, message.command, message.payload.toByteArray());
        }
        catch(IOException e)
        {
            // The message goes back to index 0 so the order is kept and the failed message is sent
            // first on the retry.
            client.pump.pending.insertElementAt(message, 0);
            client.close();
            // Pausing keeps the pump from retrying at once while run reopens the link.
            Link.pause();
        }
    }

    public final void run()
    {
        while(running)
        {
            if(!connected)
            {
                connected = link.open(midlet);
            }
            // Pauses on every pass, connected or not.
            Link.pause();
        }
    }

    private void close()
    {
        connected = false;
        link.close();
    }
}
