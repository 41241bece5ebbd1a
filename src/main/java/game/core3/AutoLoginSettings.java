/*
 * Holds the static auto login state and, through each instance's mode, drives its menu. Mode 0
 * shows a menu whose toggle entry appears only when both the saved account id and the saved server
 * id are non-zero. Mode 1 copies the current account, server, zone, version and console position
 * into the saved fields. Mode 2 flips enabled and reports the new state. startAutoLogin starts an
 * AutoLoginRunner only while enabled, and setCredentials stores the user and password that getUser
 * and getPassword return.
 */
package game.core3;

import java.util.Vector;

import main.GameCanvas;
import main.GameMidlet;

import unnamed.Static;

public final class AutoLoginSettings implements Action {
   public static int savedServerId;
   public static short savedVersion;
   public static int savedAccountId;
   private static AutoLoginSettings instance;
   public static boolean enabled;
   static boolean showLogin;
   static boolean showMenu;
   public static int posX;
   static boolean showOption;
   private static String user;
   public static int posY;
   private static String password;
   public static byte savedZoneId;
   private int mode;

   static {
      Static.regClass(5);
      cinitclone();
   }

   AutoLoginSettings(int mode) {
      this.mode = mode;
   }

   AutoLoginSettings() {
   }

   public static AutoLoginSettings getInstance() {
      if(instance == null) {
         instance = new AutoLoginSettings();
      }

      return instance;
   }

   public final void execute() {
      switch(this.mode) {
      case 0:
         Vector items;
         (items = new Vector()).addElement(new ScreenItem(TextCodec.toText(TextCodec.decode("GTMawdSB24buLIHRyw60=")), new AutoLoginSettings(1)));
         if(savedAccountId != 0 && savedServerId != 0) {
            items.addElement(new ScreenItem(enabled?"Tắt":"Bật", new AutoLoginSettings(2)));
         }

         Menu.getInstance().show(items, 0);
         break;
      case 1:
         savedAccountId = GameMidlet.game.accountId;
         savedServerId = GameMidlet.game.serverId;
         savedZoneId = GameMidlet.game.zoneId;
         savedVersion = GameMidlet.game.version;
         posX = Console.posX;
         posY = Console.posY;
         // When auto login is off, a confirmation carries a mode 2 action that turns it on. When
         // it is already on, only the saved fields are refreshed and enabled stays true.
         if(!enabled) {
            GameCanvas.showConfirm(TextCodec.toText(TextCodec.decode("GxJDDoyBsxrB1IHbhu4sgdHLDrSEKQuG6oW4gY8OzIG114buRbiBi4bqtdCBhdXRvIGxvZ2luPw==")), new AutoLoginSettings(2));
            return;
         }

         GameCanvas.showMessage(TextCodec.toText(TextCodec.decode("GTMawdSB0aMOgbmggY8O0bmch")));
         return;
      case 2:
         enabled = !enabled;
         GameCanvas.showMessage(new StringBuffer("Đã ").append(enabled?"bật":"tắt").append(" auto login!").toString());
      default:
      }
   }

   public static void startAutoLogin() {
      if(enabled) {
         // Auto chat stops sending while login runs; its runner keeps cycling and skips each turn.
         AutoChatSettings.sendEnabled = false;
         (new Thread(new AutoLoginRunner())).start();
      }
   }

   public static void setCredentials(String user, String password) {
      AutoLoginSettings.user = user;
      AutoLoginSettings.password = password;
   }

   static String getUser() {
      return user;
   }

   static String getPassword() {
      return password;
   }

   /**
    * Starting values: auto login off and the three show flags true. clears sets those flags to
    * false.
    */
   public static void cinitclone() {

      enabled = false;
      showMenu = true;
      showOption = true;
      showLogin = true;
   }

   /**
    * Resets every field, including the stored credentials. The saved ids become 0, so the menu
    * hides its toggle entry again.
    */
   public static void clears() {
      instance = null;
      savedAccountId = 0;
      savedServerId = 0;
      savedZoneId = 0;
      savedVersion = 0;
      posX = 0;
      posY = 0;
      enabled = false;
      user = null;
      password = null;
      showMenu = false;
      showOption = false;
      showLogin = false;
   }
}
