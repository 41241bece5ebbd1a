/*
 * Background loop for a Connection. While the client is running and connected, it drains the
 * pending queue in arrival order through Connection.dispatch, then sleeps 10 ms before checking
 * again. Messages queued while the client is disconnected wait in pending.
 */
package game.ui;

import java.util.Vector;

public final class MessagePump implements Runnable
{
    final Vector pending;

    private Connection client;

    public MessagePump(Connection client)
    {
        this.client = client;
        pending = new Vector();
    }

    public final void run()
    {
        try
        {
            while(client.running)
            {
                if(client.connected)
                {
                    while(pending.size() > 0)
                    {
                        final Message m = (Message)pending.elementAt(0);
                        // Each message is removed before it is dispatched, so one that throws is
                        // not retried; any exception ends the loop and is printed.
                        pending.removeElementAt(0);
                        Connection.dispatch(client, m);
                    }
                }
                try
                {
                    Thread.sleep(10L);
                }
                catch(InterruptedException e)
                {
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
