/*
 * Holds the static auto chat state (the on flag, the message list and the delay) and acts as both
 * the menu action and the text box listener for its screens. Each instance's mode picks what
 * execute does: 0 builds the settings menu, 1 toggles sending and starts a runner, 2 opens the
 * delay input, 3 opens the message text box, and 4 parses and saves the delay. Confirming the text
 * box splits the text on slashes into messages and writes it to a record store. loadMessage and
 * loadDelay read the two stores back and fall back to defaults. cinitclone sets the starting
 * values when the class loads, and clears resets all statics.
 */
package game.core3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import main.GameCanvas;
import main.GameMidlet;

import unnamed.Static;

public final class AutoChatSettings implements Action, CommandListener {
   /**
    * When false, AutoChatRunner keeps looping and advancing but sends nothing;
    * AutoLoginSettings.startAutoLogin sets it false.
    */
   public static boolean sendEnabled;
   private static String[] offLabels;
   /**
    * Milliseconds AutoChatRunner sleeps between turns; mode 4 only stores values that parse as
    * zero or more.
    */
   public static long delay;
   /**
    * Holds the String pieces that split produced from message.
    */
   public static Vector messages;
   private static String messageStoreName;
   private static AutoChatSettings instance;
   /**
    * The raw slash-separated text last confirmed in the text box, which is also the box's starting
    * text.
    */
   public static String message;
   private static String delayStoreName;
   public static boolean enabled;
   /**
    * The newest runner. An older runner stops on its next loop because it compares itself with
    * this field.
    */
   static AutoChatRunner runner;
   private static String[] onLabels;
   /**
    * Selects the branch of execute, 0 to 4. The shared instance from getInstance keeps 0 and so
    * shows the menu.
    */
   private int mode;

   static {
      Static.regClass(4);
      // Runs here so the defaults are in place the first time the class is touched.
      cinitclone();
   }

   AutoChatSettings() {
   }

   AutoChatSettings(int mode) {
      this.mode = mode;
   }

   /**
    * Creates the shared mode 0 instance lazily and reuses it afterwards.
    */
   public static AutoChatSettings getInstance() {
      if(instance == null) {
         instance = new AutoChatSettings();
      }

      return instance;
   }

   public final void execute() {
      switch(this.mode) {
      case 0:
         // Each entry carries a new instance whose mode decides what picking it does: 1 toggles, 2
         // asks for the delay, 3 edits the messages.
         Vector items;
         (items = new Vector()).addElement(new ScreenItem(enabled?"Tắt":"Bật", new AutoChatSettings(1)));
         // The label shows the current delay, for example 1500 ms right after the class loads.
         items.addElement(new ScreenItem(new StringBuffer("Quãng nghỉ (").append(Long.toString(delay)).append(" ms)").toString(), new AutoChatSettings(2)));
         items.addElement(new ScreenItem("Đặt nội dung", new AutoChatSettings(3)));
         Menu.getInstance().show(items, 0);
         break;
      case 1:
         // Every switch to on starts a new AutoChatRunner. A runner ends once it sees enabled
         // false or a newer runner.
         if(enabled = !enabled) {
            (new Thread(runner = new AutoChatRunner())).start();
         }

         // Reports the new state in the console, using only the first entry of the on or off label
         // array.
         Console.getInstance().addMessage(new StringBuffer().append(TextCodec.toText(TextCodec.decode("GxJDDoyA="))).append(enabled?onLabels[0]:offLabels[0]).append(TextCodec.toText(TextCodec.decode("GIGF1dG8gY2hhdA=="))).toString());
         break;
      case 2:
         // The dialog is given a mode 4 instance, whose execute reads the typed text back from
         // inputDialog.field.
         GameCanvas.inputDialog.open("Quãng nghỉ (mili giây)", new AutoChatSettings(4), 1);
         break;
      case 3:
         // The box starts from the last confirmed text, allows up to 5000 characters of any kind,
         // and reports OK or Cancel to this instance's commandAction.
         TextBox box;
         (box = new TextBox(TextCodec.toText(TextCodec.decode("GTuG7mWkgZHVuZyBjaGF0")), message, 5000, TextField.ANY)).addCommand(new Command("OK", Command.OK, 1));
         box.addCommand(new Command("Hủy", Command.CANCEL, 1));
         box.setCommandListener(this);
         Display.getDisplay(GameMidlet.instance).setCurrent(box);
         break;
      case 4:
         try {
            // Text that is not a number, or a negative one, lands in the outer catch. A parsed
            // delay that fails to save still applies for this session.
            if(Long.parseLong(GameCanvas.inputDialog.field.text) < 0L) {
               throw new NumberFormatException();
            }

            delay = Long.parseLong(GameCanvas.inputDialog.field.text);
            String value = Long.toString(delay);

            RecordStore store = null;
            try {
               // The delay is kept as decimal text in record 1: it is added when the store is
               // empty and overwritten otherwise.
               if((store = RecordStore.openRecordStore(delayStoreName, true)).getNumRecords() <= 0) {
                  store.addRecord(value.getBytes(), 0, value.length());
               } else {
                  store.setRecord(1, value.getBytes(), 0, value.length());
               }

               store.closeRecordStore();
               GameCanvas.showMessage("Lưu thành công");
               return;
            } catch (Exception e) {
               // If opening the store failed, store is still null, so this close throws into the
               // empty catch below.
               try {
                  store.closeRecordStore();
               } catch (Exception closeError) {
               }

               GameCanvas.showMessage("Không thể lưu");
               return;
            }
         } catch (Exception e) {
            GameCanvas.showMessage("Quãng nghỉ phải là một số!");
         }
      }

   }

   /**
    * Cuts text at every slash into a Vector of pieces, first adding a trailing slash so the last
    * piece is kept. For example, "a/b" becomes "a/b/" and yields "a" and "b"; "a//b" yields "a",
    * an empty string and "b"; an empty text becomes "/" and yields one empty string.
    */
   public static Vector split(String text) {
      if(!text.endsWith("/")) {
         text = new StringBuffer().append(text).append("/").toString();
      }

      Vector parts = new Vector();

      int end;
      for(int start = 0; (end = text.indexOf("/", start)) != -1; start = end + 1) {
         parts.addElement(text.substring(start, end));
      }

      return parts;
   }

   /**
    * Cancel returns to the game screen and changes nothing. OK replaces both message and messages
    * before saving, so the new messages are used even when the save fails.
    */
   public final void commandAction(Command command, Displayable displayable) {
      int commandType = command.getCommandType();
      TextBox box = (TextBox)displayable;
      if(commandType == Command.CANCEL) {
         Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.screen);
      }

      if(commandType == Command.OK) {
         messages = split(message = box.getString());

         RecordStore store = null;
         try {
            store = RecordStore.openRecordStore(messageStoreName, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The text is written with writeUTF into record 1, and loadMessage reads it back with
            // readUTF.
            DataOutputStream out;
            (out = new DataOutputStream(bytes)).writeUTF(message);
            byte[] data = bytes.toByteArray();
            out.close();
            bytes.close();
            if(store.getNumRecords() <= 0) {
               store.addRecord(data, 0, data.length);
            } else {
               store.setRecord(1, data, 0, data.length);
            }

            store.closeRecordStore();
            GameCanvas.showMessage("Lưu thành công");
         } catch (Exception e) {
            try {
               store.closeRecordStore();
            } catch (Exception closeError) {
            }

            GameCanvas.showMessage("Không thể lưu");
         }

         // Returns to the game screen whether or not the save worked.
         Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.screen);
      }

   }

   /**
    * Returns the text saved in record 1 of the message store, or the five-part default when the
    * store is missing, empty or unreadable. The text is returned unsplit.
    */
   public static String loadMessage() {
      String text;
      try {
         RecordStore store;
         // an empty store is closed, so the read below fails into the default
         if((store = RecordStore.openRecordStore(messageStoreName, false)).getNumRecords() <= 0) {
            store.closeRecordStore();
         }

         ByteArrayInputStream bytes = new ByteArrayInputStream(store.getRecord(1));
         DataInputStream in = new DataInputStream(bytes);
         text = in.readUTF();
         in.close();
         bytes.close();
         store.closeRecordStore();
      } catch (Exception e) {
         text = "nd1/nd2/nd3/nd4/nd5";
      }

      return text;
   }

   /**
    * Parses record 1 of the delay store as decimal text, so a stored "3000" returns 3000.
    */
   public static long loadDelay() {
      try {
         RecordStore store;
         // an empty store is closed, so the read below fails into the default
         if((store = RecordStore.openRecordStore(delayStoreName, false)).getNumRecords() <= 0) {
            store.closeRecordStore();
         }

         String value = new String(store.getRecord(1));
         long result = Long.parseLong(value);
         store.closeRecordStore();
         if(result < 0L) {
            throw new NumberFormatException();
         }

         return result;
      } catch (Exception e) {
         // The default on any failure, a stored negative delay included, is 2000 ms, which
         // differs from the 1500 that cinitclone sets.
         return 2000L;
      }
   }

   /**
    * AutoChatRunner reads this before every sleep, so a new delay takes effect from the next turn.
    */
   static long getDelay() {
      return delay;
   }

   /**
    * Sets the starting values: auto chat off, an empty message list, sending allowed, a 1500 ms
    * delay, and the names of the two record stores. Each label array has two entries, but execute
    * uses only the first.
    */
   public static void cinitclone() {

      enabled = false;
      messages = new Vector();
      sendEnabled = true;
      delay = 1500L;
      messageStoreName = "autochat";
      delayStoreName = "quangnghi";
      offLabels = new String[]{TextCodec.toText(TextCodec.decode("GdOG6r3Q=")), TextCodec.toText(TextCodec.decode("GVOG6r3Q="))};
      onLabels = new String[]{TextCodec.toText(TextCodec.decode("GYuG6rXQ=")), TextCodec.toText(TextCodec.decode("GQuG6rXQ="))};
   }

   /**
    * Drops every static and the shared instance. With the store names null, later saves and loads
    * fall into their catch blocks until cinitclone runs again.
    */
   public static void clears() {
      enabled = false;
      messages = null;
      message = null;
      sendEnabled = false;
      delay = 0L;
      messageStoreName = null;
      delayStoreName = null;
      offLabels = null;
      onLabels = null;
      instance = null;
   }
}
