/*
 * Boots GameMidlet once in the headless emulator, with its server.address property pointing at a
 * local TestServer socket, then drives the game.ui menus by passing key codes to the keyPressed
 * method of GameScreen.canvas. Before each test, reset reloads the inventory, puts back the two
 * fonts saved in fonts, clears the message and the received queue, and presses BACK. The
 * assertions read static state in MenuList, GameScreen and InventoryScreen, the next message the
 * socket recorded, or the text that a recorder font captured. The tests share the midlet and its
 * static state, so a test that ends the midlet calls start again before it finishes.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static lib.TestServer.*;

import game.main.GameMidlet;
import game.main.GameScreen;
import game.main.MainCanvas;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts game.main.GameMidlet headless against a socket of its own and plays game.ui's menu
 * entries.
 */
public class GameMidletTest
{
    /**
     * Key codes passed to keyPressed through press; the menus react to these values.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;
    /**
     * Kept across calls to start, so a midlet that is started again connects to the same socket
     * and its messages still reach received.
     */
    static ServerSocket server;
    /**
     * Captured when the class loads, before any test swaps in a recorder, so reset can put the
     * real fonts back.
     */
    static final Action[] fonts = {GameScreen.normalFont, GameScreen.warningFont};

    @BeforeClass
    public static void start() throws Exception
    {
        // start also runs from tests that end the midlet; this guard keeps one listening socket
        // instead of opening a new one each time.
        if(server == null)
        {
            server = listen(0);
        }
        // Port 0 let listen pick a free port; the property is set before Headless.main so the
        // midlet can read this address as it starts.
        System.setProperty("server.address", "localhost:" + server.getLocalPort());
        Headless.main(new String[] {"--usesystemclassloader", "game.main.GameMidlet"});
    }

    @Before
    public void reset() throws Exception
    {
        InventoryScreen.load();
        GameScreen.message = null;
        GameScreen.normalFont = fonts[0];
        GameScreen.warningFont = fonts[1];
        // Drops messages left over from an earlier test, so next returns only messages sent by
        // this test.
        received.clear();
        // Pressed after the state is restored; each test's key sequence starts from wherever this
        // press leaves the menus.
        keys(BACK);
    }

    static void keys(int... codes) throws Exception
    {
        press(GameScreen.canvas, codes);
    }

    /** A font that records what this thread draws with it. */
    static Action recorder(final Vector texts)
    {
        // drawString can also run on the midlet's own painting thread; only draws made from the
        // test thread, as draw makes them, are recorded.
        final Thread tester = Thread.currentThread();
        return new Action()
        {
            public void drawString(Graphics g, String s, int x, int y, int align)
            {
                if(Thread.currentThread() == tester)
                {
                    texts.addElement(s);
                }
            }
        };
    }

    static Object shown() throws Exception
    {
        // The pause gives the emulator time to apply a pending display change before getCurrent is
        // read.
        Thread.sleep(500);
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    /**
     * Paints the item onto a new 176x220 image, so only what the fonts record matters.
     */
    static void draw(int index)
    {
        ((MenuItem)MenuList.items.elementAt(index)).draw(graphics(), 0, 0);
    }

    @Test
    public void plansCheckEachRequirementAndBuildWhenAllAreMet() throws Exception
    {
        keys(FIRE);
        assertEquals("[Nâng Nhà chính, Giá: 100p, Thời gian: 1:02:05, Bấm chọn để xây]", MenuList.details.toString());
        final Vector warned = new Vector();
        GameScreen.warningFont = recorder(warned);
        draw(0);
        keys(RIGHT);
        draw(1);
        // warned collects the warning-font text from both draws in the order they were drawn.
        assertEquals("[500, 1]", warned.toString());
        keys(FIRE);
        assertEquals("Thiếu: Gỗ", GameScreen.message);
        // Giving resource 2 a count of 500 clears the first shortage, so the next build attempt
        // reports the next missing requirement.
        InventoryScreen.findResource(2).count = 500;
        keys(FIRE, FIRE);
        assertEquals("Thiếu: Hàng cấp 1", GameScreen.message);
        keys(FIRE, RIGHT, FIRE);
        assertEquals("Thiếu: Bẫy", GameScreen.message);
        keys(FIRE, LEFT, LEFT, FIRE);
        // TestServer writes each message as the command number, a space, then the payload in hex.
        assertEquals("1 0001", next());
        assertEquals(Text.titles[0], MenuList.title);
        // The build sent exactly one message.
        assertNull(received.poll());
    }

    @Test
    public void inventoryCountsLeaveOutReservedItems() throws Exception
    {
        keys(RIGHT, FIRE);
        assertEquals(6, MenuList.items.size());
        keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
        assertEquals("[Khiên, Số lượng: 2]", MenuList.details.toString());
        // Calls useItem directly with type 120 on the second city; 120 is 0x78, which is how the
        // recorded payload ends.
        InventoryScreen.useItem(null, InventoryScreen.getType(120), 120, (City)InventoryScreen.cities.elementAt(1));
        assertEquals("2 000003e900020078", next());
        keys(FIRE, LEFT, RIGHT);
        // The shown count falls from 2 to 1 once the used item is held back.
        assertEquals("[Khiên, Số lượng: 1]", MenuList.details.toString());
    }

    @Test
    public void timerShowsTheCurrentPlanAndCountsDown() throws Exception
    {
        final Vector texts = new Vector();
        GameScreen.normalFont = GameScreen.warningFont = recorder(texts);
        keys(DOWN, RIGHT, RIGHT, RIGHT, RIGHT, FIRE);
        // 3725 seconds is 1 h 2 min 5 s, drawn as "1:2:5"; 0 draws the finished text instead.
        InventoryScreen.remainingSeconds = 3725;
        draw(0);
        InventoryScreen.remainingSeconds = 0;
        draw(0);
        assertEquals("[Nâng Nhà chính, 1:2:5, Nâng Nhà chính, Đã xong]", texts.toString());
        InventoryScreen.remainingSeconds = 100;
        Thread.sleep(2500);
        // After 2.5 s, a countdown started at 100 has to have ticked at least twice.
        assertTrue(InventoryScreen.remainingSeconds <= 98);
    }

    @Test
    public void citiesUseItemsOrOpenTheShop() throws Exception
    {
        keys(RIGHT, RIGHT, FIRE, FIRE, RIGHT, FIRE);
        assertEquals(Text.deployFailedText, GameScreen.message);
        assertEquals(Text.titles[8], MenuList.title);
        keys(FIRE, BACK, RIGHT, RIGHT, FIRE, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals("2 000003e900010078", next());
        keys(FIRE, LEFT, LEFT, FIRE);
        assertEquals("2 000003e900010073", next());
        assertEquals(Text.titles[10], MenuList.title);
        // Removing index 1 twice takes two stacks away, so the same menu path now ends in the
        // produce-failed message.
        InventoryScreen.stacks.removeElementAt(1);
        InventoryScreen.stacks.removeElementAt(1);
        keys(BACK, RIGHT, RIGHT, FIRE, FIRE, FIRE);
        assertEquals(Text.produceFailedText, GameScreen.message);
        assertEquals(Text.titles[8], MenuList.title);
        keys(FIRE, BACK, RIGHT, RIGHT, FIRE, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals(Text.cityCheckFailedText, GameScreen.message);
        assertNull(received.poll());
    }

    @Test
    public void choicesAreDrawnAndProceedWithOne() throws Exception
    {
        keys(RIGHT, RIGHT, RIGHT, RIGHT, FIRE);
        draw(1);
        keys(RIGHT, FIRE);
        assertEquals("3 000201", next());
    }

    @Test
    public void shopBuysInModeOneOrTwoAndCloses() throws Exception
    {
        keys(DOWN, RIGHT, RIGHT, FIRE, RIGHT, FIRE, FIRE);
        assertEquals("4 00030101", next());
        assertEquals(Text.titles[0], MenuList.title);
        keys(DOWN, RIGHT, RIGHT, FIRE, FIRE, RIGHT, FIRE);
        assertEquals("4 00030002", next());
    }

    @Test
    public void selectionSetsTheSlotByItemKind() throws Exception
    {
        keys(DOWN, FIRE, FIRE, RIGHT, FIRE, BACK, DOWN, FIRE);
        assertEquals("Lính / Bùa tốc", MenuList.title);
    }

    @Test
    public void mapObjectsAreActivatedWithTwoOrOneAndQueuedWhileTheServerIsAway() throws Exception
    {
        // Binding port 0 and closing it right away yields a port where nothing listens, so the
        // restarted connection cannot reach a server.
        final ServerSocket probe = new ServerSocket(0);
        probe.close();
        Connection.stop();
        System.setProperty("server.address", "localhost:" + probe.getLocalPort());
        Connection.start(GameMidlet.instance);
        keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
        Thread.sleep(1000);
        // Both activations are held in the pump's pending queue while the server is away.
        assertEquals(2, Connection.instance.pump.pending.size());
        // Listening on that port lets the queued messages through; they arrive in the order
        // asserted below.
        listen(probe.getLocalPort());
        assertEquals("5 000702", next());
        assertEquals("5 000701", next());
    }

    @Test
    public void soundPromptRowsVolumeAndSkip() throws Exception
    {
        assertEquals(0, SoundPlayer.instance.indexOf("1"));
        keys(DOWN, RIGHT, FIRE);
        String rows = "";
        for(int i = 0;i < MenuList.items.size();i++)
        {
            rows += ((MenuItem)MenuList.items.elementAt(i)).text + ";";
        }
        assertEquals("Bật nhạc;Luôn bật;Âm lượng;Không bao giờ;", rows);
        AudioSettings.getInstance().setVolume(5);
        keys(RIGHT, RIGHT, FIRE);
        assertEquals("Âm lượng: 0", GameScreen.message);
        keys(FIRE, LEFT, FIRE);
        assertEquals(1, SoundPlayer.instance.state);
        // state and volume are set to known values first, so the later assertions show what the
        // skip path changed.
        SoundPlayer.instance.state = -1;
        AudioSettings.getInstance().setVolume(4);
        keys(DOWN, DOWN, FIRE);
        assertEquals(Text.skipSound[1], GameScreen.message);
        keys(FIRE, DOWN, RIGHT, FIRE);
        assertEquals(4, AudioSettings.getInstance().volume);
        // volume reads the player's private field by reflection, which shows the setting reached
        // the player itself.
        assertEquals(4, volume(SoundPlayer.instance));
        assertEquals(Text.titles[0], MenuList.title);
        keys(DOWN, DOWN, FIRE, FIRE, DOWN, RIGHT, FIRE, RIGHT, RIGHT, FIRE);
        assertEquals("Âm lượng: 5", GameScreen.message);
        keys(FIRE, RIGHT, FIRE);
        assertEquals(0, SoundPlayer.instance.state);
        keys(DOWN, RIGHT, FIRE);
        assertEquals(Text.titles[0], MenuList.title);
    }

    /** Runs the screen command of the canvas, as its soft key does. */
    static void command(Displayable canvas) throws Exception
    {
        // Both accessors are reached by reflection with setAccessible; the first command in the
        // list is the one this helper runs.
        final Method commands = Displayable.class.getDeclaredMethod("getCommands");
        final Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        ((CommandListener)listener.invoke(canvas)).commandAction((Command)((Vector)commands.invoke(canvas)).elementAt(0), canvas);
    }

    @Test
    public void screenCommandShowsTheOtherCanvas() throws Exception
    {
        assertSame(MainCanvas.instance, shown());
        command(MainCanvas.instance);
        assertSame(GameScreen.canvas, shown());
        command(GameScreen.canvas);
        assertSame(MainCanvas.instance, shown());
    }

    @Test
    public void linkDialogGoesBackOrOpensTheAddressAndEnds() throws Exception
    {
        keys(DOWN, RIGHT, RIGHT, RIGHT, FIRE);
        final LinkCommandHandler link = LinkCommandHandler.getInstance();
        assertSame(link.form, shown());
        assertEquals("http://localhost/", link.url);
        link.commandAction(link.backCommand, link.form);
        assertSame(GameScreen.canvas, shown());
        final GameMidlet midlet = GameMidlet.instance;
        link.commandAction(link.linkCommand, link.form);
        // linkCommand ends the midlet, so the current MIDlet is no longer the one saved above.
        assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
        // Starts a fresh midlet so the tests that follow have one to drive.
        start();
    }

    @Test
    public void restartClearsStaticStateAndSetsItUpAgain() throws Exception
    {
        LinkCommandHandler.getInstance();
        // Ending the midlet is expected to clear the static state checked below, and start is
        // expected to set it up again.
        MIDletBridge.getMIDletAccess(GameMidlet.instance).destroyApp(true);
        assertNull(SoundPlayer.instance);
        assertEquals(0, LinkCommandHandler.menuDelay);
        start();
        assertTrue(SoundPlayer.instance != null);
        assertEquals(12, LinkCommandHandler.menuDelay);
    }
}
