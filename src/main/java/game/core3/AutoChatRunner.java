package game.core3;

public final class AutoChatRunner implements Runnable {
   public final void run() {
      int index = 0;

      // Sends the messages in order and wraps back to the first, sleeping getDelay between turns.
      // An empty list switches auto chat off, and a newer runner ends this one. When sendEnabled
      // is false, the turn is skipped but the index still advances.
      while(AutoChatSettings.enabled && AutoChatSettings.runner == this) {
         if(AutoChatSettings.messages.size() == 0) {
            AutoChatSettings.enabled = false;
            return;
         }

         if(index >= AutoChatSettings.messages.size()) {
            index = 0;
         }

         if(AutoChatSettings.sendEnabled) {
            ChatSender.getInstance().send((String)AutoChatSettings.messages.elementAt(index));
         }

         ++index;

         try {
            Thread.sleep(AutoChatSettings.getDelay());
         } catch (Exception e) {
            System.out.print("error");
         }
      }

   }
}
