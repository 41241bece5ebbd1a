/*
 * Drives the game MIDlet in a headless emulator by pressing key codes on its main canvas. It then
 * checks the panel title, lines and items, the canvas message, and the lines the test server
 * receives. One server socket serves the whole class, and start writes its port into
 * server.address before each launch so the MIDlet connects back to the test. Statics carry over
 * between tests, so reset reloads the inventory and clears the message and received queue first.
 * Tests that swap a font or the connection put it back, and tests that end the MIDlet call start
 * again.
 */
package game.core;

import static org.junit.Assert.*;
import static lib.TestServer.*;

import game.main.GameMidlet;
import game.main.MainCanvas;

import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts game.main.GameMidlet headless against a server socket of its own and plays game.core's
 * menu entries.
 */
public class GameMidletTest {
    /**
     * Key codes handed to press; every test uses this same set.
     */
    static final int DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;
    /**
     * Shared listener whose port start publishes and the connection test returns to when it
     * finishes.
     */
    static ServerSocket server;

    @BeforeClass
    public static void open() throws Exception {
        // Port 0 lets the system choose a free port, read back later through getLocalPort.
        server = listen(0);
        // Launched once for the class; tests that end the MIDlet relaunch it through this same
        // method.
        start();
    }

    static void start() throws Exception {
        // Written on every launch, so each new MIDlet is given the shared server's port.
        System.setProperty("server.address", "localhost:" + server.getLocalPort());
        Headless.main(new String[] { "--usesystemclassloader", "game.main.GameMidlet" });
        // Seeing the first title confirms the launch reached the top-level menu before any key is
        // sent.
        assertEquals(Texts.titles[0], InfoPanel.title);
    }

    @Before
    public void reset() throws Exception {
        // Undoes inventory changes from earlier tests, such as the raised resource count or the
        // removed entry.
        Inventory.load();
        MainCanvas.message = null;
        // Drops lines left by earlier tests so next() and poll see only this test's requests.
        received.clear();
        // One BACK goes first so every test starts its key sequence from the same screen.
        keys(BACK);
    }

    static void keys(int... codes) throws Exception {
        press(MainCanvas.instance, codes);
    }

    /** A font that records the texts this thread draws. */
    static Action recorder(Vector texts) {
        // Other threads may draw with the font while it is swapped in; keeping only this thread's
        // calls leaves just the texts from the test's own paint calls.
        Thread tester = Thread.currentThread();
        return new Action() {
            public void drawString(Graphics g, String s, int x, int y, int align) {
                if (Thread.currentThread() == tester) {
                    texts.addElement(s);
                }
            }
        };
    }

    @Test
    public void plansCheckEachCostAndSendWhenAllAreMet() throws Exception {
        keys(FIRE);
        assertEquals("Giá: 100p", InfoPanel.lines.elementAt(1));
        assertEquals("Thời gian: 1:02:05", InfoPanel.lines.elementAt(2));
        Vector shown = new Vector();
        // Only the highlight font is swapped, so the two expected texts, 500 and 1, come from
        // painting item 1 after RIGHT.
        Action highlight = MainCanvas.highlightFont;
        MainCanvas.highlightFont = recorder(shown);
        keys(RIGHT);
        ((MenuItem) InfoPanel.items.elementAt(1)).paint(graphics(), 0, 0);
        MainCanvas.highlightFont = highlight;
        assertEquals("[500, 1]", shown.toString());
        keys(FIRE);
        // With the stock inventory the first unmet cost is reported.
        assertEquals("Thiếu: Gỗ", MainCanvas.message);
        // Raising resource 2 to 500 meets that cost, so the next check reports the following
        // shortfall instead.
        Inventory.findResource(2).count = 500;
        keys(FIRE, FIRE);
        assertEquals("Thiếu: Hàng cấp 1", MainCanvas.message);
        keys(FIRE, RIGHT, FIRE);
        assertEquals("Thiếu: Bẫy", MainCanvas.message);
        keys(FIRE, LEFT, LEFT, FIRE);
        // A line goes out only after every check passes, and the panel returns to the first title.
        // poll then finding nothing shows that exactly one request was sent.
        assertEquals("1 0001", next());
        assertEquals(Texts.titles[0], InfoPanel.title);
        assertNull(received.poll());
    }

    @Test
    public void inventoryCountsLeaveOutAssignedItems() throws Exception {
        keys(RIGHT, FIRE);
        // The second menu entry lists six items, and the third of them is a toggle.
        assertEquals(6, InfoPanel.items.size());
        assertSame(ToggleButton.class, InfoPanel.items.elementAt(2).getClass());
        keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
        assertEquals("[Khiên, Số lượng: 2]", InfoPanel.lines.toString());
        // One added entry in the first assigned list drops the shown count from 2 to 1. LEFT then
        // RIGHT reselects the item so its lines are built again.
        Inventory.assignedLists[0].addElement("");
        keys(LEFT, RIGHT);
        assertEquals("[Khiên, Số lượng: 1]", InfoPanel.lines.toString());
    }

    @Test
    public void timerShowsHoursMinutesSecondsAndCountsDown() throws Exception {
        Vector texts = new Vector();
        Action[] fonts = { MainCanvas.defaultFont, MainCanvas.highlightFont };
        // Both fonts record, since the label and the time may be drawn with either.
        MainCanvas.defaultFont = MainCanvas.highlightFont = recorder(texts);
        // 3725 s is 1 h 2 min 5 s and shows as 1:2:5 with no padding. 65 s shows as 1:5 with the
        // hour left out, and 0 shows the done text.
        for (int seconds : new int[] { 3725, 65, 0 }) {
            Inventory.remainingSeconds = seconds;
            // The button reads the shared remaining seconds when painted, so a new button per
            // value is enough.
            new TimerButton("", null).paint(graphics(), 0, 0);
        }
        MainCanvas.defaultFont = fonts[0];
        MainCanvas.highlightFont = fonts[1];
        assertEquals("[Nâng Nhà chính, 1:2:5, Nâng Nhà chính, 1:5, Nâng Nhà chính, Đã xong]", texts.toString());
        Inventory.remainingSeconds = 100;
        // From 100, a 2.5 s wait must see at least two one-second steps, whatever point in a
        // second the countdown is at.
        Thread.sleep(2500);
        assertTrue(Inventory.remainingSeconds <= 98);
    }

    @Test
    public void targetsUseItemsOrOpenTheShop() throws Exception {
        keys(RIGHT, RIGHT, FIRE, FIRE);
        keys(RIGHT, FIRE);
        // Using the second target without its item sets this message and opens the shop.
        assertEquals(Texts.noSecondItemText, MainCanvas.message);
        assertEquals(Texts.titles[8], InfoPanel.title);
        keys(FIRE, BACK, RIGHT, RIGHT, FIRE, FIRE, RIGHT, RIGHT, FIRE);
        // With the item present the request goes out and the item joins the first assigned list.
        assertEquals("2 000003e900010078", next());
        assertEquals(1, Inventory.assignedLists[0].size());
        keys(FIRE, LEFT, LEFT, FIRE);
        assertEquals("2 000003e900010073", next());
        assertEquals(Texts.titles[10], InfoPanel.title);
        // Removing the second inventory entry takes the tool away, so the same path now reports it
        // missing and opens the shop.
        Inventory.entries.removeElementAt(1);
        keys(BACK, RIGHT, RIGHT, FIRE, FIRE, FIRE);
        assertEquals(Texts.noToolText, MainCanvas.message);
        assertEquals(Texts.titles[8], InfoPanel.title);
    }

    @Test
    public void tabsAreRequestedWithOne() throws Exception {
        keys(RIGHT, RIGHT, RIGHT, RIGHT, FIRE);
        assertSame(SpriteButton.class, InfoPanel.items.elementAt(0).getClass());
        ((MenuItem) InfoPanel.items.elementAt(1)).paint(graphics(), 0, 0);
        keys(RIGHT, FIRE);
        assertEquals("3 000201", next());
    }

    @Test
    public void shopSendsOrUsesInModeOneOrTwoAndCloses() throws Exception {
        keys(DOWN, RIGHT, RIGHT, FIRE, FIRE, FIRE, DOWN, RIGHT, RIGHT, FIRE, RIGHT, FIRE, RIGHT, FIRE);
        assertEquals("4 00030001", next());
        assertEquals("4 00030102", next());
        assertEquals(Texts.titles[0], InfoPanel.title);
    }

    @Test
    public void selectionSetsTheChoiceByItemKind() throws Exception {
        keys(DOWN, FIRE, FIRE, RIGHT, FIRE, BACK, DOWN, FIRE);
        assertEquals("Lính / Bùa tốc", InfoPanel.title);
    }

    @Test
    public void requestAnswersWaitForTheServerAndKeepTheirOrder() throws Exception {
        // Binding and then closing a socket gives a port where nothing listens, so the restarted
        // connection cannot reach a server.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        Connection.stop();
        System.setProperty("server.address", "localhost:" + port);
        Connection.start(GameMidlet.instance);
        keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
        Thread.sleep(1000);
        // While the server cannot be reached, both requests wait in the worker queue.
        assertEquals(2, Connection.instance.worker.queue.size());
        // Listening on that port lets the queued lines through, with 702 arriving before 701.
        listen(port);
        assertEquals("5 000702", next());
        assertEquals("5 000701", next());
        // Puts the connection back on the shared server for later tests.
        Connection.stop();
        System.setProperty("server.address", "localhost:" + server.getLocalPort());
        Connection.start(GameMidlet.instance);
    }

    @Test
    public void musicPromptRowsAndSoundLevel() throws Exception {
        assertEquals(0, MidiSound.instance.indexOfTrack("1"));
        // State -1 makes the music entry open its prompt instead of returning to the menu.
        MidiSound.instance.state = -1;
        keys(DOWN, RIGHT, FIRE);
        String texts = "";
        for (Object item : InfoPanel.items) {
            texts += ((MenuItem) item).text + ",";
        }
        assertEquals("Bật nhạc,Luôn bật,Âm lượng,Không bao giờ,", texts);
        // From level 5, FIRE on the volume row gives 0.
        VolumeSettings.getInstance().setLevel(5);
        keys(RIGHT, RIGHT, FIRE);
        assertEquals(0, VolumeSettings.getInstance().level);
        assertEquals("Âm lượng: 0", MainCanvas.message);
        keys(FIRE, LEFT, FIRE);
        assertEquals(1, MidiSound.instance.state);
        assertEquals(Texts.titles[0], InfoPanel.title);
        // With state 0 the same keys leave the first title showing, so no prompt opens.
        MidiSound.instance.state = 0;
        keys(DOWN, RIGHT, FIRE);
        assertEquals(Texts.titles[0], InfoPanel.title);
    }

    @Test
    public void autoSoundSkipsThePromptAndKeepsTheLevel() throws Exception {
        MidiSound.instance.state = -1;
        VolumeSettings.getInstance().setLevel(4);
        // This path sets the skip flag and passes level 4 to the player unchanged.
        keys(BACK, DOWN, DOWN, FIRE, FIRE, DOWN, RIGHT, FIRE);
        assertTrue(Settings.skipSoundPrompt);
        assertEquals(4, VolumeSettings.getInstance().level);
        assertEquals(4, volume(MidiSound.instance));
        assertEquals(Texts.titles[0], InfoPanel.title);
        keys(DOWN, DOWN, FIRE);
        assertEquals(false, Settings.skipSoundPrompt);
        // From level 4 the volume row now gives 5.
        keys(BACK, DOWN, RIGHT, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals("Âm lượng: 5", MainCanvas.message);
    }

    static Object current() throws Exception {
        // Display switches may lag behind the call that requests them, so the test waits half a
        // second before reading the current screen.
        Thread.sleep(500);
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    @Test
    public void linkDialogClosesOrOpensTheAddressAndEnds() throws Exception {
        keys(DOWN, RIGHT, RIGHT, RIGHT, FIRE);
        UrlCommandListener link = UrlCommandListener.getInstance();
        assertSame(link.form, current());
        assertEquals("http://localhost/", link.url);
        link.commandAction(link.closeCommand, link.form);
        assertSame(MainCanvas.instance, current());
        GameMidlet midlet = GameMidlet.instance;
        link.commandAction(link.openCommand, link.form);
        // Opening the address ends this MIDlet, so the emulator's current MIDlet is a different
        // object. start then relaunches it.
        assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
        start();
    }

    @Test
    public void restartClearsStaticStateAndSetsItUpAgain() throws Exception {
        // Creating the instance first gives the static flags a value that destroyApp must clear.
        UrlCommandListener.getInstance();
        MIDletBridge.getMIDletAccess(GameMidlet.instance).destroyApp(true);
        assertNull(MidiSound.instance);
        assertEquals(0, UrlCommandListener.flags);
        start();
        assertNotNull(MidiSound.instance);
        // The relaunch rebuilds the sound player and sets the flags back to 12.
        assertEquals(12, UrlCommandListener.flags);
    }
}
