package game.core3;

import java.io.IOException;

/**
 * Answers to the server's requests.
 */
final class Messenger {
   private static Messenger instance;

   static Messenger getInstance() {
      if(instance == null) {
         instance = new Messenger();
      }

      return instance;
   }

   /**
    * Sends the request's id with the answer, 1 or 2.
    */
   final void respond(int requestId, int answer) {
      // Command 5: the id as a short, then one answer byte. Ids above 32767 keep only their low 16
      // bits.
      Message message = new Message(5);
      try {
         message.out.writeShort(requestId);
         message.out.writeByte(answer);
      } catch (IOException e) {
      }
      NetThread.queue(message);
   }
}
