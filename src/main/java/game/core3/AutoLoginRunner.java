package game.core3;

/**
 * Waits until the server is back, then logs in with the stored credentials and ids, puts the
 * console back where it was saved and switches chat sending on again.
 */
final class AutoLoginRunner implements Runnable {
   public final void run() {
      // Polls every 200 ms and ignores interrupts. If the link is stopped, it stops waiting and
      // still queues the login.
      while(!NetThread.instance.ready && NetThread.instance.running) {
         try {
            Thread.sleep(200L);
         } catch (InterruptedException e) {
         }
      }

      // The login is queued before chat sending is switched back on, so it goes ahead of any chat
      // message.
      NetworkManager.getInstance().sendLogin(AutoLoginSettings.getUser(), AutoLoginSettings.getPassword(), AutoLoginSettings.savedAccountId, AutoLoginSettings.savedServerId, AutoLoginSettings.savedZoneId, AutoLoginSettings.savedVersion);
      Console.posX = AutoLoginSettings.posX;
      Console.posY = AutoLoginSettings.posY;
      AutoChatSettings.sendEnabled = true;
   }
}
