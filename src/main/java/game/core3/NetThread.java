package game.core3;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

import lib.Link;
import lib.Network;

/**
 * The link to the game server: connects, reads until the server goes away, and connects again
 * while running; its QueueRunner sends the queued messages while it is ready.
 */
public final class NetThread implements Runnable {
   static NetThread instance;
   /**
    * volatile because the reader thread, the queue runner and callers of stop all read these
    * flags.
    */
   volatile boolean running = true;
   volatile boolean ready;
   final QueueRunner runner = new QueueRunner(this);
   private final MIDlet midlet;
   private final Link link = new Link();

   private NetThread(MIDlet midlet) {
      this.midlet = midlet;
   }

   public static void start(MIDlet midlet) {
      // Two threads: this one reads from the server, and the runner sends from the queue.
      instance = new NetThread(midlet);
      (new Thread(instance)).start();
      (new Thread(instance.runner)).start();
   }

   public static void stop() {
      instance.running = false;
      instance.close();
   }

   static void queue(Message message) {
      // Vector is synchronised, so any thread may queue.
      instance.runner.queue.addElement(message);
   }

   /**
    * Writes one message; when the write fails the message goes back to the head of the queue and
    * the link is closed, which the reading loop sees as lost.
    */
   static void handle(NetThread connection, Message message) {
      try {
         Network.send(connection.link.out, message.command, message.payload.toByteArray());
      } catch (IOException e) {
         // The message goes back at the head so the send order is kept when it is retried.
         connection.runner.queue.insertElementAt(message, 0);
         connection.close();
         Link.pause();
      }
   }

   /**
    * A link that was open and is lost while running starts auto login, which does nothing while
    * it is off.
    */
   public final void run() {
      while(this.running) {
         boolean opened = false;
         try {
            if(this.link.open(this.midlet)) {
               InputStream in = this.link.socket.openInputStream();
               // ready is set only once the input stream is open.
               this.ready = opened = true;
               // Incoming bytes are read and dropped; the loop ends when the server closes the
               // stream.
               while(in.read() != -1) {
               }
            }
         } catch (IOException e) {
         }

         this.close();
         // Auto login starts only after a link that actually opened; a failed open just pauses and
         // tries again.
         if(opened && this.running) {
            AutoLoginSettings.startAutoLogin();
         }

         Link.pause();
      }
   }

   private void close() {
      // ready drops before the link closes, so the runner stops sending first.
      this.ready = false;
      this.link.close();
   }
}
