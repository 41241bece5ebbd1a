/*
 * Runs the MIDlet in a headless emulator, pressing key codes on its canvas and checking the list
 * screen's title, items and details, the message on the Gui, and the lines the test server
 * receives. start publishes the shared server's port in server.address before each launch, and
 * reset reloads the game state and clears the message and received queue before every test.
 * Several tests swap the fonts for a recorder and draw items through draw, then restore the fonts.
 * The connection test restarts the connection on an unused port and restores it in a finally
 * block, and tests that end the MIDlet call start again.
 */
package game.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static lib.TestServer.*;

import e.main.GameMidlet;
import e.main.Gui;

import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Plays each menu entry of e.main.GameMidlet headless, against a socket of the test's own. */
public class GameMidletTest {
    /**
     * Key codes passed to press; every test uses these.
     */
    static final int DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;
    /**
     * Listener shared by all tests; start and the connection test's finally block point the MIDlet
     * back at its port.
     */
    static ServerSocket server;

    @BeforeClass
    public static void open() throws Exception {
        // Port 0 asks the system for any free port.
        server = listen(0);
        start();
    }

    static void start() throws Exception {
        // Set on every launch, so a relaunched MIDlet also reaches the shared server.
        System.setProperty("server.address", "localhost:" + server.getLocalPort());
        Headless.main(new String[] {"--usesystemclassloader", "e.main.GameMidlet"});
        // A "Menu" title confirms the launch reached the top-level list before keys are sent.
        assertEquals("Menu", ListScreen.title);
    }

    @Before
    public void reset() throws Exception {
        // Restores the game state that tests change, such as the used items or the removed
        // inventory entry.
        GameState.load();
        Gui.message = null;
        // Clears the lines from earlier tests so next() and poll see only this test's requests.
        received.clear();
        // One BACK first so each key sequence starts from the same screen.
        keys(BACK);
    }

    static void keys(int... codes) throws Exception {
        press(Gui.canvas, codes);
    }

    static Action recorder(Vector texts) {
        // Other threads may draw with a swapped-in font; only calls from the thread that built the
        // recorder are kept.
        Thread tester = Thread.currentThread();
        return new Action() {
            public void drawString(Graphics g, String s, int x, int y, int align) {
                if (Thread.currentThread() == tester)
                    texts.addElement(s);
            }
        };
    }

    static Object current() throws Exception {
        Thread.sleep(500);
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    /**
     * Paints the icon of the item at index at 20,20, which makes it draw its amounts or time
     * through whatever fonts are installed.
     */
    static void draw(int index) {
        ((MenuItem) ListScreen.items.elementAt(index)).drawIcon(graphics(), 20, 20);
    }

    @Test
    public void plansShowAndCheckCostsThenBuild() throws Exception {
        keys(FIRE);
        // The first plan's details list holds, in order, its name, cost, time and hint.
        assertEquals("[Nâng Nhà chính, Giá: 100p, Thời gian: 1:02:05, Bấm chọn để xây]", ListScreen.details.toString());
        Vector texts = new Vector();
        Action highlight = Gui.highlightFont;
        Gui.highlightFont = recorder(texts);
        // Item 0 is drawn before RIGHT and item 1 after it, both with only the highlight font
        // recording. Together they draw 500 and 1.
        draw(0);
        keys(RIGHT);
        draw(1);
        Gui.highlightFont = highlight;
        assertEquals("[500, 1]", texts.toString());
        keys(FIRE);
        assertEquals("Thiếu: Gỗ", Gui.message);
        // With the stock state the second plan reports the missing trap directly.
        keys(FIRE, RIGHT, FIRE);
        assertEquals("Thiếu: Bẫy", Gui.message);
        keys(FIRE, LEFT, LEFT, FIRE);
        // The build line goes out and the list returns to "Menu". poll then finding nothing shows
        // that exactly one request was sent.
        assertEquals("1 0001", next());
        assertEquals("Menu", ListScreen.title);
        assertNull(received.poll());
    }

    @Test
    public void shortMaterialsAreNamedByCategory() throws Exception {
        // A plan made by hand and run without keys needs one each of ingredients 51 and 52. The
        // message shows how a shortfall in those two is named.
        Plan plan = new Plan();
        plan.ingredientIds = new int[] {51, 52};
        plan.ingredientAmounts = new int[] {1, 1};
        new ConfirmBuildAction(plan).execute();
        assertEquals("Thiếu: Hàng hóa Hàng", Gui.message);
    }

    @Test
    public void inventoryCountsLeaveOutUsedItems() throws Exception {
        keys(RIGHT, FIRE);
        assertSame(ToggleItem.class, ListScreen.items.elementAt(2).getClass());
        keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
        assertEquals("[Khiên, Số lượng: 2]", ListScreen.details.toString());
        // One added element in the first used-items list drops the shown count from 2 to 1. LEFT
        // then RIGHT reselects the item so its details are rebuilt.
        GameState.usedItems[0].addElement("");
        keys(LEFT, RIGHT);
        assertEquals("[Khiên, Số lượng: 1]", ListScreen.details.toString());
    }

    @Test
    public void timerShowsTimeLeftAndCountsDown() throws Exception {
        Vector texts = new Vector();
        Action[] fonts = {Gui.normalFont, Gui.highlightFont};
        // Both fonts record, since the name and the time may be drawn with either.
        Gui.normalFont = Gui.highlightFont = recorder(texts);
        keys(DOWN, RIGHT, RIGHT, RIGHT, RIGHT, FIRE);
        // 3725 s is 1 h 2 min 5 s and is shown as 1:2:5 with no padding. 65 s is shown as 1:5 with
        // no hour, and 0 gives the done text.
        for (int seconds : new int[] {3725, 65, 0}) {
            GameState.remainingSeconds = seconds;
            draw(0);
        }
        Gui.normalFont = fonts[0];
        Gui.highlightFont = fonts[1];
        assertEquals("[Nâng Nhà chính, 1:2:5, Nâng Nhà chính, 1:5, Nâng Nhà chính, Đã xong]", texts.toString());
        GameState.remainingSeconds = 100;
        // From 100, a 2.5 s wait must take in at least two one-second steps.
        Thread.sleep(2500);
        assertTrue(GameState.remainingSeconds <= 98);
    }

    @Test
    public void buildingsUseItemsOrOpenTheShop() throws Exception {
        keys(RIGHT, RIGHT, FIRE, FIRE, RIGHT, FIRE);
        // The building's action without its unit sets this message and opens the shop.
        assertEquals(Texts.unitMissingText, Gui.message);
        assertEquals("Cửa hàng", ListScreen.title);
        keys(FIRE, BACK, RIGHT, RIGHT, FIRE, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals("2 000003e900010078", next());
        // With the item present the request is sent and the item is counted in the first used
        // list.
        assertEquals(1, GameState.usedItems[0].size());
        keys(FIRE, LEFT, LEFT, FIRE);
        assertEquals("2 000003e900010073", next());
        assertEquals("Hẹn giờ", ListScreen.title);
        // Removing the second inventory entry takes away the upgrade item, so the same keys report
        // it missing and reopen the shop.
        GameState.inventory.removeElementAt(1);
        keys(BACK, RIGHT, RIGHT, FIRE, FIRE, FIRE);
        assertEquals(Texts.upgradeItemMissingText, Gui.message);
        assertEquals("Cửa hàng", ListScreen.title);
    }

    @Test
    public void movementsAreSetToSpeedOneOrTwo() throws Exception {
        keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
        // The two movement requests arrive with speed 01 before 02.
        assertEquals("5 000701", next());
        assertEquals("5 000702", next());
    }

    @Test
    public void screensAreRequestedWithOne() throws Exception {
        keys(RIGHT, RIGHT, RIGHT, RIGHT, FIRE);
        // The screens entry starts with a sprite item; drawing item 1 runs its icon code before
        // its request is sent.
        assertSame(SpriteItem.class, ListScreen.items.elementAt(0).getClass());
        draw(1);
        keys(RIGHT, FIRE);
        assertEquals("3 000201", next());
    }

    @Test
    public void shopSendsOrderTwoAndCloses() throws Exception {
        keys(DOWN, RIGHT, RIGHT, FIRE, RIGHT, FIRE, RIGHT, FIRE);
        // A single shop line is sent, after which the list returns to "Menu".
        assertEquals("4 00030102", next());
        assertEquals("Menu", ListScreen.title);
    }

    @Test
    public void selectionSetsExchangeOrTransfer() throws Exception {
        // Two selections, the second after BACK, combine into this title.
        keys(DOWN, FIRE, FIRE, RIGHT, FIRE, BACK, DOWN, FIRE);
        assertEquals("Lính / Bùa tốc", ListScreen.title);
    }

    @Test
    public void queuedRequestsWaitForTheServerInOrder() throws Exception {
        // A port bound and released at once has no listener, so the restarted connection cannot
        // deliver anything.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        Connection.stop();
        System.setProperty("server.address", "localhost:" + port);
        Connection.start(GameMidlet.instance);
        // The finally block restores the shared server's connection even when an assertion fails.
        try {
            keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
            Thread.sleep(1000);
            // While no server answers, both requests stay in the pump's queue.
            assertEquals(2, Connection.instance.pump.queue.size());
            // Listening on that port releases them, and they arrive in the order queued.
            listen(port);
            assertEquals("5 000701", next());
            assertEquals("5 000702", next());
        } finally {
            Connection.stop();
            System.setProperty("server.address", "localhost:" + server.getLocalPort());
            Connection.start(GameMidlet.instance);
        }
    }

    @Test
    public void soundPromptRowsVolumeAndModes() throws Exception {
        assertEquals(0, MidiPlayer.instance.indexOf("1"));
        // Mode -1 makes the sound entry show its prompt, whose four rows are checked next.
        MidiPlayer.instance.soundMode = -1;
        keys(DOWN, RIGHT, FIRE);
        String texts = "";
        for (int i = 0; i < ListScreen.items.size(); i++)
            texts += ((MenuItem) ListScreen.items.elementAt(i)).text + ";";
        assertEquals("Bật nhạc;Tắt nhạc;Âm lượng;Để sau;", texts);
        Settings.getInstance().setVolume(5);
        // From volume 5, FIRE on the volume row gives 0.
        keys(RIGHT, RIGHT, FIRE);
        assertEquals("Âm lượng: 0", Gui.message);
        keys(FIRE, RIGHT, FIRE, DOWN, RIGHT, FIRE, RIGHT, FIRE);
        // This run through the rows ends in mode 0.
        assertEquals(0, MidiPlayer.instance.soundMode);
        MidiPlayer.instance.soundMode = -1;
        // FIRE on the first row of a fresh prompt gives mode 1.
        keys(DOWN, RIGHT, FIRE, FIRE);
        assertEquals(1, MidiPlayer.instance.soundMode);
    }

    @Test
    public void soundPromptIsSkippedWhenSetSo() throws Exception {
        MidiPlayer.instance.soundMode = 0;
        keys(DOWN, RIGHT, FIRE);
        // With mode 0 the entry opens no prompt and the list stays on "Menu".
        assertEquals("Menu", ListScreen.title);
        MidiPlayer.instance.soundMode = -1;
        Settings.getInstance().setVolume(4);
        // This path marks sound as configured and keeps the saved volume of 4, which also reaches
        // the player.
        keys(BACK, DOWN, DOWN, FIRE, FIRE, DOWN, RIGHT, FIRE);
        assertTrue(Config.soundConfigured);
        assertEquals(4, Settings.getInstance().savedVolume);
        assertEquals(4, volume(MidiPlayer.instance));
        assertEquals("Menu", ListScreen.title);
        keys(DOWN, DOWN, FIRE);
        assertEquals(false, Config.soundConfigured);
        // From 4 the volume row gives 5.
        keys(BACK, DOWN, RIGHT, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals("Âm lượng: 5", Gui.message);
    }

    @Test
    public void linkDialogGoesBackOrOpensAndEnds() throws Exception {
        keys(DOWN, RIGHT, RIGHT, RIGHT, FIRE);
        LinkDialog link = LinkDialog.getInstance();
        // current() waits half a second first, because a display switch can lag behind the call
        // that requests it.
        assertSame(link.form, current());
        assertEquals("http://localhost/", link.url);
        link.commandAction(link.backCommand, link.form);
        assertSame(Gui.canvas, current());
        GameMidlet midlet = GameMidlet.instance;
        link.commandAction(link.openCommand, link.form);
        // Opening the address ends the MIDlet, so the emulator's current MIDlet is another object.
        // start relaunches it for later tests.
        assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
        start();
    }

    @Test
    public void restartClearsAndSetsUpStaticState() throws Exception {
        // Creating the dialog first sets defaultSize, which destroyApp is then shown to reset to
        // 0.
        LinkDialog.getInstance();
        MIDletBridge.getMIDletAccess(GameMidlet.instance).destroyApp(true);
        assertNull(MidiPlayer.instance);
        assertEquals(0, LinkDialog.defaultSize);
        start();
        assertNotNull(MidiPlayer.instance);
        // After the relaunch the player is rebuilt and defaultSize is back to 12.
        assertEquals(12, LinkDialog.defaultSize);
    }
}
