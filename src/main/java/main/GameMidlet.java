package main;

import game.core3.AutoChatSettings;
import game.core3.AutoLoginSettings;
import game.core3.GameData;
import game.core3.NetThread;
import game.core3.NetworkManager;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Static;

/**
 * The start of the game.core3 module: loads the game data and the saved auto chat, connects to the
 * server, logs in and shows the main menu.
 */
public final class GameMidlet extends MIDlet {
   public static GameMidlet instance;
   public static GameData game;
   private boolean started;

   protected final void startApp() {
      // startApp runs again after a pause; the game is set up only once.
      if(this.started) {
         return;
      }

      this.started = true;
      instance = this;
      // Sets up the registered static state before anything reads it.
      Static.reset(true);
      try {
         GameData.load();
      } catch (IOException e) {
         // A data file that cannot be loaded stops the start with a RuntimeException.
         throw new RuntimeException(e.toString());
      }

      game = GameData.getInstance();
      // Keeps both the loaded message and its split parts.
      AutoChatSettings.messages = AutoChatSettings.split(AutoChatSettings.message = AutoChatSettings.loadMessage());
      AutoChatSettings.delay = AutoChatSettings.loadDelay();
      NetThread.start(this);
      // The login step: the server's answer is not awaited, the ids come from the data file.
      String[] login = GameData.login;
      // Fields 4 and 5 of the login row go both to auto login and to the login message.
      AutoLoginSettings.setCredentials(login[4], login[5]);
      NetworkManager.getInstance().sendLogin(login[4], login[5], game.accountId, game.serverId, game.zoneId, game.version);
      GameCanvas canvas = new GameCanvas();
      Display.getDisplay(this).setCurrent(canvas);
      (new Thread(canvas)).start();
      // The canvas is shown and running before the main menu is opened.
      game.setMode(0, -1);
   }

   protected final void pauseApp() {
   }

   protected final void destroyApp(boolean unconditional) {
      // Stops the canvas thread, then the network, then clears static state; a later start sets it
      // up again.
      GameCanvas.screen.running = false;
      NetThread.stop();
      Static.reset(false);
   }
}
