/*
 * Launches the MIDlet headless against the test's own server socket and drives its menu with key
 * codes. It then checks the screen's title, items and info lines, the canvas message, saved
 * settings and the lines the server receives. Each launch must first send LOGIN and store the user
 * and account id, which start verifies. reset reloads the game data before every test, switches
 * auto chat and auto login off, and clears the message and received queue. Tests that end the
 * MIDlet or swap fonts or the network thread restore them. shownAfter waits for the display to
 * leave a given screen before dialogs are driven through their command handlers.
 */
package game.core3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static lib.TestServer.*;

import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import main.GameCanvas;
import main.GameMidlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Plays each menu entry of main.GameMidlet, started headless against a server socket of the
 * test's own.
 */
public class GameMidletTest {
   /**
    * Key codes given to press in every test.
    */
   static final int DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;
   /**
    * Exact first line each launch must send; the auto login test expects it again with 0007 in
    * place of 03e9.
    */
   static final String LOGIN = "7 000464656d6f00076d61746b686175000003e900000002010064";
   /**
    * Built once and handed to the input dialogs' commandAction as the confirming command.
    */
   static Command OK;
   static ServerSocket server;

   @BeforeClass
   public static void open() throws Exception {
      // Port 0 takes any free port, which start then publishes.
      server = listen(0);
      start();
      OK = new Command("OK", Command.OK, 1);
   }

   static void start() throws Exception {
      System.setProperty("server.address", "localhost:" + server.getLocalPort());
      Headless.main(new String[]{"--usesystemclassloader", "main.GameMidlet"});
      assertEquals("Menu", MenuScreen.title);
      // Confirms the login request was the first line the server received, and that the stored
      // user and account id came from it.
      assertEquals(LOGIN, next());
      assertEquals("demo", AutoLoginSettings.getUser());
      assertEquals(1001, GameMidlet.game.accountId);
   }

   @Before
   public void reset() throws Exception {
      GameData.load();
      // Both automatic modes start each test switched off, so no background chat or re-login adds
      // lines to the received queue.
      AutoChatSettings.enabled = AutoLoginSettings.enabled = false;
      AutoChatSettings.sendEnabled = true;
      GameCanvas.message = null;
      received.clear();
      keys(BACK);
   }

   static void keys(int... codes) throws Exception {
      press(GameCanvas.screen, codes);
   }

   static Action recorder(Vector texts) {
      Thread tester = Thread.currentThread();
      return new Action() {
         public void drawText(Graphics g, String s, int x, int y, int align) {
            // Other threads may draw with the swapped-in font; only the test thread's calls are
            // kept.
            if(Thread.currentThread() == tester) {
               texts.addElement(s);
            }
         }
      };
   }

   static Object shownAfter(Object old) throws InterruptedException {
      javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance);
      // Polls every 100 ms for up to 3 s until the current display differs from old. If it never
      // changes, the unchanged screen is returned.
      for(int i = 0; i < 30 && display.getCurrent() == old; ++i) {
         Thread.sleep(100);
      }
      return display.getCurrent();
   }

   @Test
   public void teamsCheckEachCostAndSendWhenAllAreMet() throws Exception {
      keys(FIRE);
      assertEquals("[Nâng Nhà chính, Giá: 100p, Thời gian: 1:02:05, " + Strings.teamHint + "]", MenuScreen.info.toString());
      keys(RIGHT, FIRE);
      // With the stock data the second team reports the missing wood.
      assertEquals("Thiếu: Gỗ", GameCanvas.message);
      keys(FIRE, RIGHT, FIRE);
      assertEquals("Thiếu: Bẫy", GameCanvas.message);
      keys(FIRE, LEFT, LEFT, FIRE);
      // Once every cost is met, exactly one line is sent and the title returns to "Menu"; poll
      // then finds nothing else.
      assertEquals("1 0001", next());
      assertEquals("Menu", MenuScreen.title);
      assertNull(received.poll());
      Vector warning = new Vector();
      Action font = GameCanvas.warningFont;
      GameCanvas.warningFont = recorder(warning);
      keys(FIRE, RIGHT);
      ((ScreenItem)MenuScreen.items.elementAt(1)).paint(graphics(), 0, 0);
      GameCanvas.warningFont = font;
      assertEquals("[500, 1]", warning.toString());
   }

   @Test
   public void inventoryCountsLeaveOutAssignedUnits() throws Exception {
      keys(RIGHT, FIRE);
      assertEquals(6, MenuScreen.items.size());
      keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
      assertEquals("[Khiên, Số lượng: 2]", MenuScreen.info.toString());
      // Putting the first hero into group 0 lowers the shown count from 2 to 1. LEFT then RIGHT
      // reselects the item so its lines are rebuilt.
      GameData.groups[0].addElement(GameData.heroes.elementAt(0));
      keys(LEFT, RIGHT);
      assertEquals("[Khiên, Số lượng: 1]", MenuScreen.info.toString());
   }

   @Test
   public void timerShowsHoursMinutesSecondsAndCountsDown() throws Exception {
      Vector texts = new Vector();
      Action normal = GameCanvas.normalFont, warning = GameCanvas.warningFont;
      GameCanvas.normalFont = GameCanvas.warningFont = recorder(texts);
      keys(DOWN, RIGHT, RIGHT, RIGHT, RIGHT, FIRE);
      // 3725 s is 1 h 2 min 5 s and is drawn as 1:2:5; 65 s drops the hour to give 1:5, and 0
      // gives the done text.
      for(int seconds : new int[]{3725, 65, 0}) {
         GameData.remainingSeconds = seconds;
         ((ScreenItem)MenuScreen.items.elementAt(0)).paint(graphics(), 0, 0);
      }
      GameCanvas.normalFont = normal;
      GameCanvas.warningFont = warning;
      assertEquals("[Nâng Nhà chính, 1:2:5, Nâng Nhà chính, 1:5, Nâng Nhà chính, Đã xong]", texts.toString());
      GameData.remainingSeconds = 100;
      // From 100, 2.5 s must cover at least two one-second steps.
      Thread.sleep(2500);
      assertTrue(GameData.remainingSeconds <= 98);
   }

   @Test
   public void heroesAttackOrSkipOrOpenTheShop() throws Exception {
      keys(RIGHT, RIGHT, FIRE, FIRE, RIGHT, FIRE);
      assertEquals(Strings.skipItemMissing, GameCanvas.message);
      assertEquals("Cửa hàng", MenuScreen.title);
      // Adding unit 121 supplies what the skip needed, so the same keys now send a request and
      // fill group 1.
      GameData.units.addElement(new Unit(121, 1));
      keys(FIRE, BACK, RIGHT, RIGHT, FIRE, FIRE, RIGHT, FIRE);
      assertEquals("2 000003e900010079", next());
      assertEquals(1, GameData.groups[1].size());
      keys(FIRE, LEFT, FIRE);
      assertEquals("2 000003e900010073", next());
      assertEquals("Hẹn giờ", MenuScreen.title);
      // Removing the second unit takes away what attack needs, so the message changes and the shop
      // opens.
      GameData.units.removeElementAt(1);
      keys(BACK, RIGHT, RIGHT, FIRE, FIRE, FIRE);
      assertEquals(Strings.attackUnitMissing, GameCanvas.message);
      assertEquals("Cửa hàng", MenuScreen.title);
   }

   @Test
   public void armiesAreDrawnAndSentWithOne() throws Exception {
      keys(RIGHT, RIGHT, RIGHT, RIGHT, FIRE, RIGHT);
      ((ScreenItem)MenuScreen.items.elementAt(1)).paint(graphics(), 20, 20);
      keys(FIRE);
      assertEquals("3 000201", next());
   }

   @Test
   public void shopUsesTheItemOnItsSlotAndCloses() throws Exception {
      keys(DOWN, RIGHT, RIGHT, FIRE, RIGHT, FIRE);
      assertEquals("4 00030101", next());
      assertEquals("Menu", MenuScreen.title);
   }

   @Test
   public void selectionSetsTheChoiceByKind() throws Exception {
      keys(DOWN, FIRE, FIRE, RIGHT, FIRE, BACK, DOWN, FIRE);
      assertEquals("Lính / Bùa tốc", MenuScreen.title);
   }

   @Test
   public void answersToRequestsWaitForTheServerAndKeepTheirOrder() throws Exception {
      ServerSocket probe = new ServerSocket(0);
      int port = probe.getLocalPort();
      probe.close();
      NetThread.stop();
      System.setProperty("server.address", "localhost:" + port);
      NetThread.start(GameMidlet.instance);
      try {
         keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
         Thread.sleep(1000);
         // While nothing listens, both requests wait in the runner's queue.
         assertEquals(2, NetThread.instance.runner.queue.size());
         // Listening on the probed port lets them through, and 702 arrives before 701.
         listen(port);
         assertEquals("5 000702", next());
         assertEquals("5 000701", next());
      } finally {
         // The finally block brings the network thread back to the shared server even after a
         // failed assertion.
         NetThread.stop();
         System.setProperty("server.address", "localhost:" + server.getLocalPort());
         NetThread.start(GameMidlet.instance);
      }
   }

   @Test
   public void autoChatSendsEachMessageInTurnAndSavesItsSettings() throws Exception {
      keys(DOWN, RIGHT, FIRE);
      // The list and delay are set before FIRE starts the chat, so the first sends use "a/b/c" at
      // 200 ms.
      AutoChatSettings.messages = AutoChatSettings.split("a/b/c");
      AutoChatSettings.delay = 200;
      keys(FIRE);
      assertEquals("GxJDDoyA=GYuG6rXQ=GIGF1dG8gY2hhdA==", Console.line);
      assertEquals("6 000161", next());
      assertEquals("6 000162", next());
      // Swapping the list while the chat runs makes the next three lines alternate between two
      // values, so the sender now cycles the new list.
      AutoChatSettings.messages = AutoChatSettings.split("x/y");
      assertEquals("6 000178", next());
      assertEquals("6 000179", next());
      assertEquals("6 000178", next());
      // After this pair of presses the same three-line cycle repeats, so sending carries on.
      keys(FIRE, FIRE);
      assertEquals("6 000178", next());
      assertEquals("6 000179", next());
      assertEquals("6 000178", next());
      keys(FIRE);
      assertEquals("GxJDDoyA=GdOG6r3Q=GIGF1dG8gY2hhdA==", Console.line);
      keys(RIGHT, FIRE);
      TextBox box = (TextBox)shownAfter(GameCanvas.screen);
      // "12a" is rejected with a message and "-5" is refused silently; in both cases the delay
      // stays 200.
      box.setString("12a");
      GameCanvas.inputDialog.commandAction(OK, box);
      assertEquals("Quãng nghỉ phải là một số!", GameCanvas.message);
      assertEquals(200, AutoChatSettings.delay);
      box.setString("-5");
      GameCanvas.inputDialog.commandAction(OK, box);
      assertEquals(200, AutoChatSettings.delay);
      box.setString("300");
      GameCanvas.inputDialog.commandAction(OK, box);
      // An accepted value is also stored, so loading the delay returns 300.
      assertEquals(300, AutoChatSettings.loadDelay());
      keys(FIRE, RIGHT, FIRE);
      box = (TextBox)shownAfter(GameCanvas.screen);
      box.setString("x//y");
      AutoChatSettings.getInstance().commandAction(OK, box);
      assertEquals("Lưu thành công", GameCanvas.message);
      // "x//y" splits into three pieces with the empty middle kept, and the raw text is stored as
      // typed.
      assertEquals("[x, , y]", AutoChatSettings.messages.toString());
      assertEquals("x//y", AutoChatSettings.loadMessage());
   }

   @Test
   public void splitKeepsEmptyPiecesAndLoadingFallsBackToDefaults() throws Exception {
      // A trailing slash adds no empty piece, while an empty string still yields one piece.
      assertEquals("[a]", AutoChatSettings.split("a/").toString());
      assertEquals(1, AutoChatSettings.split("").size());
      String[] names = RecordStore.listRecordStores();
      for(int i = 0; names != null && i < names.length; ++i) {
         RecordStore.deleteRecordStore(names[i]);
      }
      // Once every record store is deleted, the delay falls back to 2000.
      assertEquals(2000, AutoChatSettings.loadDelay());
      RecordStore store = RecordStore.openRecordStore("quangnghi", true);
      store.addRecord("-5".getBytes(), 0, 2);
      store.closeRecordStore();
      // A stored negative delay is ignored and the default returned; the message falls back to its
      // own default text.
      assertEquals(2000, AutoChatSettings.loadDelay());
      assertEquals("nd1/nd2/nd3/nd4/nd5", AutoChatSettings.loadMessage());
   }

   @Test
   public void autoLoginSavesTheIdsAndLogsInAgainWhenTheLinkIsLost() throws Exception {
      // With no saved server id the auto login entry offers only one item.
      AutoLoginSettings.savedServerId = 0;
      keys(DOWN, DOWN, FIRE);
      assertEquals(1, MenuScreen.items.size());
      Console.posX = 5;
      // Enabling stores the current state, including posX 5, which the re-login below restores.
      keys(FIRE, FIRE);
      assertTrue(AutoLoginSettings.enabled);
      keys(FIRE, BACK, DOWN, DOWN, FIRE);
      // Reopened while enabled, the second item reads "Tắt".
      assertEquals("Tắt", ((ScreenItem)MenuScreen.items.elementAt(1)).label);
      AutoLoginSettings.savedAccountId = 0;
      keys(BACK, DOWN, DOWN, FIRE);
      // A zero saved account id also reduces the entry to one item.
      assertEquals(1, MenuScreen.items.size());
      AutoLoginSettings.savedAccountId = 7;
      Console.posX = 40;
      AutoChatSettings.messages = AutoChatSettings.split("c");
      AutoChatSettings.delay = 200;
      keys(BACK, DOWN, RIGHT, FIRE, FIRE);
      assertEquals("6 000163", next());
      // Closing the server side of the last connection drops the link; chat lines sent before the
      // re-login are skipped.
      clients.lastElement().close();
      String line;
      while((line = next()).startsWith("6")) {
      }
      assertEquals(LOGIN.replace("03e9", "0007"), line);
      // The re-login line carries saved account 7, posX returns from 40 to 5, and chat sending
      // resumes.
      assertEquals(5, Console.posX);
      assertEquals("6 000163", next());
   }

   @Test
   public void linkDialogGoesBackOrOpensTheAddressAndEnds() throws Exception {
      keys(DOWN, RIGHT, RIGHT, RIGHT, FIRE);
      PlatformLinkScreen link = PlatformLinkScreen.getInstance();
      // shownAfter waits for the link screen to replace the canvas, and later for the canvas to
      // return.
      assertSame(link.screen, shownAfter(GameCanvas.screen));
      assertEquals("http://localhost/", link.url);
      link.commandAction(link.backCommand, link.screen);
      assertSame(GameCanvas.screen, shownAfter(link.screen));
      GameMidlet midlet = GameMidlet.instance;
      link.commandAction(link.openCommand, link.screen);
      // Opening the address ends the MIDlet, so the current MIDlet differs and start relaunches
      // it, checking the login again.
      assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
      start();
   }

   @Test
   public void restartClearsStaticStateAndSetsItUpAgain() throws Exception {
      // Both statics are set to 7 so their reset to 0 by destroyApp can be seen.
      AutoLoginSettings.savedAccountId = PlatformLinkScreen.menuIndex = 7;
      MIDletBridge.getMIDletAccess(GameMidlet.instance).destroyApp(true);
      assertNull(AutoChatSettings.messages);
      assertEquals(0, AutoLoginSettings.savedAccountId);
      assertEquals(0, PlatformLinkScreen.menuIndex);
      start();
      // The relaunch reloads the chat list and delay from their stores and sets menuIndex to 12.
      assertEquals(AutoChatSettings.split(AutoChatSettings.loadMessage()), AutoChatSettings.messages);
      assertEquals(AutoChatSettings.loadDelay(), AutoChatSettings.delay);
      assertEquals(12, PlatformLinkScreen.menuIndex);
   }
}
