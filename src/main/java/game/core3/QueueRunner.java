/*
 * Drains a queue of incoming messages on its own thread for one NetThread connection. About every
 * 10 ms while the connection is running and ready, messages are taken from the front and passed,
 * with the connection, to NetThread.handle, so they are handled in arrival order. Any exception
 * thrown while handling ends the loop for good.
 */
package game.core3;

import java.util.Vector;

public final class QueueRunner implements Runnable {
   final Vector queue;
   private NetThread connection;

   public QueueRunner(NetThread connection) {
      this.connection = connection;
      this.queue = new Vector();
   }

   public final void run() {
      try {
         while(this.connection.running) {
            if(this.connection.ready) {
               while(this.queue.size() > 0) {
                  Message message = (Message)this.queue.elementAt(0);
                  this.queue.removeElementAt(0);
                  NetThread.handle(this.connection, message);
               }
            }

            try {
               Thread.sleep(10L);
            } catch (InterruptedException e) {
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
