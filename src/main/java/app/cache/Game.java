/*
 * Keeps the player's state in static fields that load fills from the data file, and builds each
 * screen's rows in openScreen. A row's action is often another Game holding a screen number and an
 * entry index, so choosing the row calls run, which calls openScreen with those numbers; screens
 * 3, 4 and 8 lead this way to 11, 12 and 13. The built rows go to MainView.showMenu, except on the
 * music prompt and the link dialog, which hand the screen elsewhere.
 */
package app.cache;

import app.main.GameMidlet;
import app.main.MainView;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import lib.DataFile;

/**
 * The player's state, loaded from the data file, and the screens by number. A Game made with a
 * screen number is the action that opens that screen.
 */
public final class Game implements Action {

	static Vector inventory;
	static Vector resources;
	static Vector targets;
	static Vector tasks;
	static Vector panels;
	static Vector shop;
	/**
	 * Targets an item was used on: index 0 holds those for items of category 1, index 1 those for
	 * category 4.
	 */
	static Vector[] assigned;
	static InventoryEntry activeBoost;
	static int playerId;
	/**
	 * Set by the data file's current row; the MainView thread lowers upgradeSecondsLeft once a
	 * second until it reaches 0.
	 */
	static int currentUpgrade;
	public static int upgradeSecondsLeft;
	private static String link;
	private static Vector headers;
	private static Game instance;

	private final int screen;
	private final int arg;

	private Game(final int screen, final int arg) {
		this.screen = screen;
		this.arg = arg;
	}

	public static Game getInstance() {
		if (instance == null)
			instance = new Game(0, -1);
		return instance;
	}

	public final void run() {
		openScreen(screen, arg);
	}

	/**
	 * Reads the tables and the player's starting state from the data file.
	 */
	public static void load() throws IOException {
		// Every table is made new and the pickers, header cache and asset tables are reset before
		// reading, so a second load starts from empty instead of adding to the old rows.
		inventory = new Vector();
		resources = new Vector();
		targets = new Vector();
		tasks = new Vector();
		panels = new Vector();
		shop = new Vector();
		assigned = new Vector[] { new Vector(), new Vector() };
		headers = null;
		ItemPicker.selectedType = 0;
		ItemChooser.chosenType = 0;
		Assets.types.clear();
		Assets.upgrades.removeAllElements();

		// Each row arrives split into string fields; field 0 names the kind, and a row of any
		// other kind is skipped.
		final Vector rows = DataFile.read("/data.txt");
		for (int i = 0; i < rows.size(); i++) {
			final String[] r = (String[]) rows.elementAt(i);
			final String kind = r[0];
			if (kind.equals("item")) {
				final ItemType t = new ItemType();
				t.name = r[2];
				t.kind = num(r[3]);
				t.category = num(r[4]);
				t.iconId = num(r[5]);
				t.buildTime = num(r[6]);
				t.upgradeTime = num(r[7]);
				t.level = num(r[8]);
				// Item rows hold id, name, kind, category, icon, build time, upgrade time and
				// level; the type is keyed by the id in field 1.
				Assets.types.put(new Integer(num(r[1])), t);
			} else if (kind.equals("plan")) {
				final Upgrade u = new Upgrade();
				u.id = num(r[1]);
				u.name = r[2];
				u.price = num(r[3]);
				u.itemTypeId = num(r[4]);
				// After id, name, price and item type, the rest of the row is cost pairs: a row of
				// 9 fields gives (9 - 5) / 2 = 2 pairs, read from fields 5 and 6, then 7 and 8; an
				// odd last field is dropped.
				u.costIds = new int[(r.length - 5) / 2];
				u.costAmounts = new int[u.costIds.length];
				for (int j = 0; j < u.costIds.length; j++) {
					u.costIds[j] = num(r[5 + 2 * j]);
					u.costAmounts[j] = num(r[6 + 2 * j]);
				}
				Assets.upgrades.addElement(u);
			} else if (kind.equals("target"))
				targets.addElement(new Target(num(r[1]), r[2]));
			else if (kind.equals("request"))
				tasks.addElement(new Task(num(r[1]), r[2]));
			else if (kind.equals("panel")) {
				final Panel p = new Panel();
				p.id = num(r[1]);
				p.name = r[2];
				p.iconId = num(r[3]);
				panels.addElement(p);
			} else if (kind.equals("shop"))
				shop.addElement(r);
			else if (kind.equals("sprite"))
				Sprites.add(num(r[1]), num(r[2]), num(r[3]), num(r[4]));
			else if (kind.equals("player"))
				playerId = num(r[1]);
			else if (kind.equals("inventory"))
				inventory.addElement(new InventoryEntry(num(r[1]), num(r[2])));
			else if (kind.equals("resource"))
				resources.addElement(new InventoryEntry(num(r[1]), num(r[2])));
			else if (kind.equals("current")) {
				currentUpgrade = num(r[1]);
				upgradeSecondsLeft = num(r[2]);
			} else if (kind.equals("toggle"))
				activeBoost = new InventoryEntry(0, num(r[1]));
			else if (kind.equals("link"))
				link = r[1];
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException on a non-numeric field, which ends the whole
	 * load.
	 */
	private static int num(final String field) {
		return Integer.parseInt(field);
	}

	/**
	 * Returns the first entry with this type id, or null when there is none.
	 */
	private static InventoryEntry find(final Vector entries, final int typeId) {
		for (int i = 0; i < entries.size(); i++)
			if (((InventoryEntry) entries.elementAt(i)).typeId == typeId)
				return (InventoryEntry) entries.elementAt(i);
		return null;
	}

	static InventoryEntry findResource(final int id) {
		return find(resources, id);
	}

	static InventoryEntry findItem(final int typeId) {
		return find(inventory, typeId);
	}

	static ItemType getItemType(final int id) {
		return Assets.getResource(id);
	}

	/**
	 * Built once and cached until the next load, so every opening of the inventory shows the same
	 * three header rows.
	 */
	static Vector getHeaderItems() {
		if (headers == null) {
			headers = new Vector();
			headers.addElement(new LabelItemA(Texts.headers[0]));
			headers.addElement(new LabelItemB(Texts.headers[1]));
			headers.addElement(new LabelItemC(Texts.headers[2]));
		}
		return headers;
	}

	/**
	 * Sends the use request; an item of category 1 or 4 is then counted as assigned to the target.
	 */
	static void useItem(final Game owner, final ItemType type, final int typeId, final Target target) {
		// The request is only queued here; the connection's loop sends it later.
		Requests.getInstance().sendItemUse(playerId, target.id, typeId);
		// Items of any other category are not recorded against the target.
		if (type.category == 1)
			assigned[0].addElement(target);
		else if (type.category == 4)
			assigned[1].addElement(target);
		MainView.showMessage(Texts.usedPrefix + type.name);
	}

	/**
	 * Id 0 means no choice and shows Texts.nothing instead of a lookup.
	 */
	private static String typeName(final int typeId) {
		return typeId == 0 ? Texts.nothing : getItemType(typeId).name;
	}

	/**
	 * Opens screen s: 0 the main menu, 1 plans, 2 inventory, 3 targets, 4 requests, 5 panels,
	 * 6 selection, 7 the music prompt, 8 the shop, 9 the link dialog, 10 the timer, and with the
	 * index a of an entry, 11 a target's, 12 a request's and 13 a shop entry's choices.
	 */
	public final void openScreen(final int s, final int a) {
		final Vector items = new Vector();
		// The title defaults to titles[s], so s must lie in 0 to 13; screens 6 and 11 to 13
		// replace it.
		String title = Texts.titles[s];
		switch (s) {
		case 0:
			// Rows 1 to 10 open the screens of the same numbers; the last row toggles autoSound
			// and its label shows the current state.
			for (int i = 1; i <= 10; i++)
				items.addElement(new MenuItem(Texts.titles[i], new Game(i, -1)));
			items.addElement(new MenuItem(Texts.autoSound[Config.autoSound ? 1 : 0], new Config()));
			break;
		case 1:
			for (int i = 0; i < Assets.upgrades.size(); i++) {
				final Upgrade u = (Upgrade) Assets.upgrades.elementAt(i);
				items.addElement(new CostItem(u.name, new ConfirmUpgradeAction(u), u, i));
			}
			break;
		case 2:
			for (int i = 0; i < getHeaderItems().size(); i++)
				items.addElement(getHeaderItems().elementAt(i));
			for (int i = 0; i < inventory.size(); i++)
				items.addElement(new SlotItem(typeName(((InventoryEntry) inventory.elementAt(i)).typeId),
						0xFFFFFF, i));
			break;
		case 3:
			for (int i = 0; i < targets.size(); i++)
				items.addElement(new MenuItem(((Target) targets.elementAt(i)).name, new Game(11, i)));
			break;
		case 4:
			for (int i = 0; i < tasks.size(); i++)
				items.addElement(new MenuItem(((Task) tasks.elementAt(i)).name, new Game(12, i)));
			break;
		case 5:
			for (int i = 0; i < panels.size(); i++) {
				final Panel p = (Panel) panels.elementAt(i);
				items.addElement(new PanelItem(p.name, new ShowPanelAction(p), p));
			}
			break;
		case 6:
			title = typeName(ItemPicker.selectedType) + " / " + typeName(ItemChooser.chosenType);
			for (int i = 0; i < inventory.size(); i++) {
				final InventoryEntry e = (InventoryEntry) inventory.elementAt(i);
				items.addElement(new MenuItem(typeName(e.typeId),
						new SetTurnAction((byte) getItemType(e.typeId).kind, e)));
			}
			break;
		case 7:
			// The music player shows its own prompt, so no menu is built here.
			MidiPlayer.instance.showMenu(title, (byte) 1);
			return;
		case 8:
			for (int i = 0; i < shop.size(); i++)
				items.addElement(new MenuItem(((String[]) shop.elementAt(i))[3], new Game(13, i)));
			break;
		case 9:
			// The link dialog is a Form set straight on the Display, in place of the canvas.
			final ContactCommands contact = ContactCommands.get();
			contact.url = link;
			contact.form = new Form(title);
			contact.form.append(link);
			contact.openCommand = new Command(Texts.open, Command.OK, 1);
			contact.backCommand = new Command(Texts.back, Command.BACK, 1);
			contact.form.addCommand(contact.openCommand);
			contact.form.addCommand(contact.backCommand);
			contact.form.setCommandListener(contact);
			Display.getDisplay(GameMidlet.instance).setCurrent(contact.form);
			return;
		case 10:
			items.addElement(new TimerItem(title, null));
			break;
		case 11:
			// a indexes the list as load built it, so it must come from the row that opened this
			// screen.
			final Target t = (Target) targets.elementAt(a);
			title = t.name;
			items.addElement(new MenuItem(Texts.targetActions[0], new EmptyCellHandler(this, t)));
			items.addElement(new MenuItem(Texts.targetActions[1], new EmptyPanelHandler(this, t)));
			items.addElement(new MenuItem(Texts.targetActions[2], new EmptySlotHandler(this, t)));
			break;
		case 12:
			final Task task = (Task) tasks.elementAt(a);
			title = task.name;
			items.addElement(new MenuItem(Texts.answers[0], new ActionTwo(task)));
			items.addElement(new MenuItem(Texts.answers[1], new ActionOne(task)));
			break;
		case 13:
			final String[] entry = (String[]) shop.elementAt(a);
			title = entry[3];
			items.addElement(new MenuItem(Texts.buyModes[0], new SlotActionOne(num(entry[1]), num(entry[2]))));
			items.addElement(new MenuItem(Texts.buyModes[1], new SlotActionTwo(num(entry[1]), num(entry[2]))));
			break;
		}
		MainView.showMenu(title, items);
	}
}
