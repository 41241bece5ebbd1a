/*
 * Starts the MIDlet once per class in a headless emulator. It points the MIDlet at a local
 * listening socket through the server.address property. Before each test, the game data, the
 * message and the received traffic are reset and BACK returns to the main menu. The tests then
 * press keys and check the static screen state (title, items, info lines, message) and the strings
 * that next() returns for each message the server side got.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static lib.TestServer.*;

import app.main.GameMidlet;
import app.main.MainView;

import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts app.main.GameMidlet headless against a server socket of the test's own, and plays each
 * menu entry with the keys.
 */
public class GameMidletTest {

	/**
	 * Key codes passed to press(). reset() relies on BACK to leave any open menu.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, BACK = -7;
	/**
	 * Listens on port 0, so the system picks a free port, which start() then passes on through
	 * server.address.
	 */
	static ServerSocket server;

	@BeforeClass
	public static void open() throws Exception {
		server = listen(0);
		start();
	}

	static void start() throws Exception {
		// Must be set before the MIDlet starts so that its connection opens to this socket.
		System.setProperty("server.address", "localhost:" + server.getLocalPort());
		// Runs the MIDlet in the system class loader so that its static fields are the ones the
		// assertions read.
		Headless.main(new String[] { "--usesystemclassloader", "app.main.GameMidlet" });
		// Seeing the main menu title shows that startup reached the menu.
		assertEquals(Texts.titles[0], MenuScreen.title);
	}

	@Before
	public void reset() throws Exception {
		// Reloads the data and clears the message and the received traffic, so that each test
		// starts from the same state with nothing pending.
		Game.load();
		MainView.message = null;
		received.clear();
		keys(BACK);
	}

	static void keys(final int... codes) throws Exception {
		press(MainView.canvas, codes);
	}

	/** A font that records the texts that this thread draws with it. */
	static Action recorder(final Vector texts) {
		// Only texts drawn on this thread are recorded, so paints from the emulator's own repaint
		// thread are ignored.
		final Thread tester = Thread.currentThread();
		return new Action() {
			public void drawString(Graphics g, String s, int x, int y, int align) {
				if (Thread.currentThread() == tester)
					texts.addElement(s);
			}
		};
	}

	static Vector info() {
		return MenuScreen.info;
	}

	@Test
	public void plansCheckEachCostAndSendWhenAllAreMet() throws Exception {
		// FIRE on the first cell opens the plans.
		keys(FIRE);
		assertEquals("Kế hoạch", MenuScreen.title);
		assertEquals("Giá: 100p", info().elementAt(1));
		// The padded h:mm:ss form: 1:02:05 is 3725 seconds (1 h, 2 min, 5 s).
		assertEquals("Thời gian: 1:02:05", info().elementAt(2));
		keys(RIGHT, FIRE);
		assertEquals("Thiếu: Gỗ", MainView.message);
		// Each FIRE first dismisses the previous missing-requirement message before the next move.
		keys(FIRE, RIGHT, FIRE);
		assertEquals("Thiếu: Bẫy", MainView.message);
		keys(FIRE, LEFT, LEFT, FIRE);
		// Only the plan whose requirements are all met is sent, and the menu closes back to the
		// main menu.
		assertEquals("1 0001", next());
		assertEquals(Texts.titles[0], MenuScreen.title);
		// Nothing else reached the server, so the two failed plans sent nothing.
		assertNull(received.poll());
	}

	@Test
	public void bonusCostsAreNamedByKindAndLevel() throws Exception {
		final Upgrade u = new Upgrade();
		// A missing cost of id 52 is named by its kind prefix and level, not by an item name.
		u.costIds = new int[] { 52 };
		u.costAmounts = new int[] { 1 };
		new ConfirmUpgradeAction(u).run();
		assertEquals("Thiếu: Hàng cấp 1", MainView.message);
	}

	@Test
	public void costRowDrawsShortAmountsInTheAlertFont() throws Exception {
		final Vector alert = new Vector();
		final Action normal = MainView.alertFont;
		// Swaps in the recorder and puts the real font back in finally, so that later tests draw
		// with it.
		MainView.alertFont = recorder(alert);
		try {
			keys(FIRE, RIGHT);
			((MenuItem) MenuScreen.items.elementAt(1)).paint(graphics(), 0, 0);
		} finally {
			MainView.alertFont = normal;
		}
		// Only the amounts drawn in the alert font are recorded, 500 and then 1.
		assertEquals("[500, 1]", alert.toString());
	}

	@Test
	public void inventoryCountsLeaveOutAssignedItems() throws Exception {
		keys(RIGHT, FIRE);
		assertEquals(6, MenuScreen.items.size());
		assertSame(LabelItemC.class, MenuScreen.items.elementAt(2).getClass());
		keys(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
		assertEquals("[Khiên, Số lượng: 2]", info().toString());
		// Assigning one of these items to the first target is sent to the server, and the shown
		// count drops from 2 to 1 because assigned items are left out.
		Game.useItem(Game.getInstance(), Game.getItemType(120), 120, (Target) Game.targets.elementAt(0));
		assertEquals("2 000003e900010078", next());
		keys(FIRE, LEFT, RIGHT);
		assertEquals("[Khiên, Số lượng: 1]", info().toString());
	}

	@Test
	public void timerShowsHoursMinutesSecondsAndCountsDown() throws Exception {
		final Vector texts = new Vector();
		final Action[] fonts = { MainView.normalFont, MainView.alertFont };
		// Both fonts record into one list, so normal and alert texts keep their drawing order.
		MainView.normalFont = MainView.alertFont = recorder(texts);
		try {
			final TimerItem timer = new TimerItem("", null);
			// 3725 s is 1 h 2 min 5 s and draws unpadded as 1:2:5. 65 s has no hours and gives
			// 1:5, and 0 shows the done text.
			Game.upgradeSecondsLeft = 3725;
			timer.paint(graphics(), 0, 0);
			Game.upgradeSecondsLeft = 65;
			timer.paint(graphics(), 0, 0);
			Game.upgradeSecondsLeft = 0;
			timer.paint(graphics(), 0, 0);
		} finally {
			MainView.normalFont = fonts[0];
			MainView.alertFont = fonts[1];
		}
		assertEquals("[Nâng Nhà chính, 1:2:5, Nâng Nhà chính, 1:5, Nâng Nhà chính, Đã xong]", texts.toString());
		Game.upgradeSecondsLeft = 100;
		// After 2.5 s the canvas thread has ticked at least twice, taking 100 down to 98 or less.
		Thread.sleep(2500);
		assertTrue(Game.upgradeSecondsLeft <= 98);
	}

	@Test
	public void targetsUseItemsOrOpenTheShop() throws Exception {
		keys(RIGHT, RIGHT, FIRE, FIRE);
		assertEquals("Làng Đông", MenuScreen.title);
		// With no type-121 item the row shows a message and opens the shop.
		keys(RIGHT, FIRE);
		assertEquals(Texts.noType121Item, MainView.message);
		assertEquals(Texts.titles[8], MenuScreen.title);
		keys(FIRE, BACK, RIGHT, RIGHT, FIRE, FIRE, RIGHT, RIGHT, FIRE);
		assertEquals("2 000003e900010078", next());
		assertEquals(1, Game.assigned[0].size());
		keys(FIRE, LEFT, LEFT, FIRE);
		assertEquals("2 000003e900010073", next());
		assertEquals(Texts.titles[10], MenuScreen.title);
		// Removing an inventory item makes the last row fail as well and open the shop.
		Game.inventory.removeElementAt(1);
		keys(BACK, RIGHT, RIGHT, FIRE, FIRE, FIRE);
		assertEquals(Texts.noKind6Item, MainView.message);
		assertEquals(Texts.titles[8], MenuScreen.title);
	}

	@Test
	public void requestsAreAnsweredWithTwoOrOne() throws Exception {
		keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
		// The two answers reach the server in the order they were pressed, 2 and then 1.
		assertEquals("5 000702", next());
		assertEquals("5 000701", next());
	}

	@Test
	public void panelsAreRequestedWithOne() throws Exception {
		keys(DOWN, LEFT, FIRE);
		assertSame(PanelItem.class, MenuScreen.items.elementAt(0).getClass());
		((MenuItem) MenuScreen.items.elementAt(1)).paint(graphics(), 0, 0);
		keys(RIGHT, FIRE);
		assertEquals("3 000201", next());
	}

	@Test
	public void shopBuysInModeOneOrTwoAndCloses() throws Exception {
		keys(DOWN, RIGHT, RIGHT, FIRE, RIGHT, FIRE, RIGHT, FIRE);
		assertEquals("4 00030102", next());
		assertEquals(Texts.titles[0], MenuScreen.title);
	}

	@Test
	public void selectionSetsTheChoiceByItemKind() throws Exception {
		keys(DOWN, FIRE, FIRE, RIGHT, FIRE, BACK, DOWN, FIRE);
		assertEquals("Lính / Bùa tốc", MenuScreen.title);
	}

	@Test
	public void queuedRequestsWaitForTheServerAndKeepTheirOrder() throws Exception {
		// Takes a free port and releases it, so that nothing listens there until listen(port)
		// below.
		final ServerSocket probe = new ServerSocket(0);
		final int port = probe.getLocalPort();
		probe.close();
		Connection.stop();
		System.setProperty("server.address", "localhost:" + port);
		// Restarts the connection against the closed port so that the requests have to queue.
		Connection.start(GameMidlet.instance);
		try {
			keys(RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE, RIGHT, FIRE);
			Thread.sleep(1000);
			// Both answers wait in the queue while the server cannot be reached.
			assertEquals(2, Connection.instance.loop.queue.size());
			// Once a socket listens, the queued messages arrive in their original order.
			listen(port);
			assertEquals("5 000702", next());
			assertEquals("5 000701", next());
		} finally {
			// Always restores the class's server address and connection, so later tests still
			// reach the server.
			Connection.stop();
			System.setProperty("server.address", "localhost:" + server.getLocalPort());
			Connection.start(GameMidlet.instance);
		}
	}

	@Test
	public void musicPromptRowsAndSoundLevel() throws Exception {
		assertEquals(0, MidiPlayer.instance.indexOfTrack("1"));
		// With state -1 the sound entry opens the prompt. With state 0, as in the next test, it
		// goes straight back to the main menu.
		MidiPlayer.instance.state = -1;
		keys(DOWN, RIGHT, FIRE);
		final Vector texts = new Vector();
		for (int i = 0; i < MenuScreen.items.size(); i++)
			texts.addElement(((MenuItem) MenuScreen.items.elementAt(i)).text);
		assertEquals("[Bật nhạc, Luôn bật, Âm lượng, Không bao giờ]", texts.toString());
		// Volume 5 steps round to 0, since the level wraps after 5.
		Settings.getInstance().setSoundLevel(5);
		keys(RIGHT, RIGHT, FIRE);
		assertEquals(0, Settings.getInstance().soundLevel);
		assertEquals("Âm lượng: 0", MainView.message);
		keys(FIRE, LEFT, FIRE);
		// Choosing the play row sets state 1 and closes back to the main menu.
		assertEquals(1, MidiPlayer.instance.state);
		assertEquals(Texts.titles[0], MenuScreen.title);
	}

	@Test
	public void soundPromptIsSkippedWhenSetSo() throws Exception {
		final MidiPlayer player = MidiPlayer.instance;
		player.state = 0;
		keys(DOWN, RIGHT, FIRE);
		assertEquals(Texts.titles[0], MenuScreen.title);
		player.state = -1;
		Settings.getInstance().setSoundLevel(4);
		// Turning the skip setting on makes the prompt play at the stored level 4 without asking.
		keys(BACK, DOWN, DOWN, FIRE, FIRE, DOWN, RIGHT, FIRE);
		assertTrue(Config.autoSound);
		assertEquals(4, Settings.getInstance().soundLevel);
		assertEquals(4, volume(player));
		assertEquals(Texts.titles[0], MenuScreen.title);
		// The same row switches the setting off again.
		keys(DOWN, DOWN, FIRE);
		assertEquals(false, Config.autoSound);
		keys(BACK, DOWN, RIGHT, FIRE, RIGHT, RIGHT, FIRE);
		// The volume row steps the stored 4 up to 5.
		assertEquals("Âm lượng: 5", MainView.message);
	}

	/** The screen on display, once it is the expected one or after three seconds. */
	static Object current(final Object expected) throws InterruptedException {
		final javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance);
		// Display switches may apply on another thread, so this polls up to 30 times, 100 ms
		// apart.
		for (int i = 0; i < 30 && display.getCurrent() != expected; i++)
			Thread.sleep(100);
		return display.getCurrent();
	}

	@Test
	public void linkDialogGoesBackOrOpensTheAddressAndEnds() throws Exception {
		keys(DOWN, RIGHT, RIGHT, RIGHT, FIRE);
		final ContactCommands link = ContactCommands.get();
		assertSame(link.form, current(link.form));
		assertEquals("http://localhost/", link.url);
		// The back command returns to the canvas.
		link.commandAction(link.backCommand, link.form);
		assertSame(MainView.canvas, current(MainView.canvas));
		final GameMidlet midlet = GameMidlet.instance;
		// The open command ends the MIDlet, so start() runs it again for the later tests.
		link.commandAction(link.openCommand, link.form);
		assertTrue(MIDletBridge.getCurrentMIDlet() != midlet);
		start();
	}

	@Test
	public void restartClearsStaticStateAndSetsItUpAgain() throws Exception {
		ContactCommands.get();
		// destroyApp clears the registered static state, leaving no player and a delay of 0. A
		// fresh start sets both up again, with a delay of 12.
		MIDletBridge.getMIDletAccess(GameMidlet.instance).destroyApp(true);
		assertNull(MidiPlayer.instance);
		assertEquals(0, ContactCommands.delay);
		start();
		assertNotNull(MidiPlayer.instance);
		assertEquals(12, ContactCommands.delay);
	}
}
