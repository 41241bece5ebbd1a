/*
 * Shares one lazily made instance. send writes the text as modified UTF-8 into a command-6 message
 * and queues it on the network thread.
 */
package game.core3;

import java.io.IOException;

/**
 * Sends chat messages to the server.
 */
final class ChatSender {
   private static ChatSender instance;

   static ChatSender getInstance() {
      if(instance == null) {
         instance = new ChatSender();
      }

      return instance;
   }

   final void send(String text) {
      Message message = new Message(6);
      try {
         message.out.writeUTF(text);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }
}
