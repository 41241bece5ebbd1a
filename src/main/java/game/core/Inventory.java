/*
 * load clears every table, then reads the data.txt rows, whose first field names their kind, into
 * the static vectors and the Assets tables; it must run before any screen opens. openScreen builds
 * a row list for a screen number and passes it to MainCanvas.showMenu. Screens 7 and 9 instead
 * hand the display to the sound prompt or to a Form. Rows that lead further hold a new Inventory,
 * whose run calls openScreen with its screen and index, so each screen's rows are built afresh
 * when it opens.
 */
package game.core;

import game.main.GameMidlet;
import game.main.MainCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import lib.DataFile;

/**
 * The player's state from the data file, and the screens by number; an Inventory made with a
 * screen number is the action that opens it.
 */
public final class Inventory implements Action {
    static Vector entries;
    static Vector resources;
    static Vector mapObjects;
    static Vector targets;
    static Vector tabs;
    static Vector shop;
    /**
     * Index 0 collects targets used with category 1 items, index 1 those used with category 4.
     */
    static Vector[] assignedLists;
    static Toggle toggle;
    static int ownerId;
    /**
     * Set together with remainingSeconds from the "current" row.
     */
    static int timerBuilding;
    public static int remainingSeconds;
    private static String link;
    /**
     * Built on first use and dropped by load.
     */
    private static Vector pinned;
    private static Inventory instance;

    private final int screen;
    /**
     * The row index for screens 11 to 13, and -1 for the others.
     */
    private final int index;

    private Inventory(int screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    public static Inventory getInstance() {
        if (instance == null) {
            // The shared instance has screen 0, so running it opens the main menu.
            instance = new Inventory(0, -1);
        }
        return instance;
    }

    public final void run() {
        openScreen(screen, index);
    }

    public static void load() throws IOException {
        entries = new Vector();
        resources = new Vector();
        mapObjects = new Vector();
        targets = new Vector();
        tabs = new Vector();
        shop = new Vector();
        assignedLists = new Vector[] { new Vector(), new Vector() };
        toggle = new Toggle();
        // load resets the pinned buttons and both selected items, so a reload starts with fresh
        // buttons and nothing selected.
        pinned = null;
        SlotScreen.selectedItem = 0;
        AltSlotScreen.selectedItem = 0;
        // Both Assets tables are emptied so that a reload does not keep old entries.
        Assets.items.clear();
        Assets.buildings.removeAllElements();

        Vector rows = DataFile.read("/data.txt");
        for (int i = 0; i < rows.size(); i++) {
            String[] r = (String[]) rows.elementAt(i);
            String kind = r[0];
            // Item ids 50 to 99 become Goods from fields 3, 5 and 8. Ids 49 or 100 become ItemInfo
            // from fields 2 to 7.
            if (kind.equals("item") && num(r[1]) >= 50 && num(r[1]) < 100) {
                Goods g = new Goods();
                g.type = num(r[3]);
                g.imageId = num(r[5]);
                g.label = num(r[8]);
                Assets.items.put(new Integer(num(r[1])), g);
            } else if (kind.equals("item")) {
                ItemInfo t = new ItemInfo();
                t.name = r[2];
                t.kind = num(r[3]);
                t.category = num(r[4]);
                t.iconId = num(r[5]);
                t.primaryTime = num(r[6]);
                t.secondaryTime = num(r[7]);
                Assets.items.put(new Integer(num(r[1])), t);
            } else if (kind.equals("plan")) {
                BuildingType b = new BuildingType();
                b.id = num(r[1]);
                b.name = r[2];
                b.price = num(r[3]);
                b.itemId = num(r[4]);
                // After five fixed fields come pairs of cost id and amount. A row of 9 fields
                // gives 2 costs (r[5], r[6] and r[7], r[8]). A row of 10 also gives 2, and its
                // last field is not read.
                b.costIds = new int[(r.length - 5) / 2];
                b.costAmounts = new int[b.costIds.length];
                for (int j = 0; j < b.costIds.length; j++) {
                    b.costIds[j] = num(r[5 + 2 * j]);
                    b.costAmounts[j] = num(r[6 + 2 * j]);
                }
                Assets.buildings.addElement(b);
            } else if (kind.equals("target")) {
                mapObjects.addElement(new MapObject(num(r[1]), r[2]));
            } else if (kind.equals("request")) {
                targets.addElement(new Target(num(r[1]), r[2]));
            } else if (kind.equals("panel")) {
                Tab t = new Tab();
                t.id = num(r[1]);
                t.name = r[2];
                t.imageId = num(r[3]);
                tabs.addElement(t);
            } else if (kind.equals("shop")) {
                // The whole row is kept: field 3 is the row name, and fields 1 and 2 are parsed
                // when screen 13 opens.
                shop.addElement(r);
            } else if (kind.equals("sprite")) {
                Images.add(num(r[1]), num(r[2]), num(r[3]), num(r[4]));
            } else if (kind.equals("player")) {
                ownerId = num(r[1]);
            } else if (kind.equals("inventory")) {
                entries.addElement(new InventoryEntry(num(r[1]), num(r[2])));
            } else if (kind.equals("resource")) {
                resources.addElement(new InventoryEntry(num(r[1]), num(r[2])));
            } else if (kind.equals("current")) {
                timerBuilding = num(r[1]);
                remainingSeconds = num(r[2]);
            } else if (kind.equals("toggle")) {
                toggle.value = num(r[1]);
            } else if (kind.equals("link")) {
                // A row of any other kind is skipped.
                link = r[1];
            }
        }
    }

    private static int num(String field) {
        // A non-numeric field throws NumberFormatException out of load.
        return Integer.parseInt(field);
    }

    /**
     * Returns the first entry with the id, or null when none has it.
     */
    private static InventoryEntry find(Vector list, int itemId) {
        for (int i = 0; i < list.size(); i++) {
            if (((InventoryEntry) list.elementAt(i)).itemId == itemId) {
                return (InventoryEntry) list.elementAt(i);
            }
        }
        return null;
    }

    static InventoryEntry findResource(int id) {
        return find(resources, id);
    }

    static InventoryEntry findItem(int itemId) {
        return find(entries, itemId);
    }

    static ItemInfo getItemInfo(int id) {
        return Assets.getResource(id);
    }

    static Vector getPinnedEntries() {
        if (pinned == null) {
            pinned = new Vector();
            pinned.addElement(new ToolbarButton(Texts.pinned[0]));
            pinned.addElement(new TabButton(Texts.pinned[1]));
            pinned.addElement(new ToggleButton(Texts.pinned[2]));
        }
        return pinned;
    }

    /** Sends the use request; an item of category 1 or 4 is then assigned to the target. */
    static void useItem(Inventory owner, ItemInfo info, int itemId, MapObject target) {
        // The request is sent before the target is added to a list and the message is shown.
        RequestSender.getInstance().sendToolUse(ownerId, target.objectId, itemId);
        if (info.category == 1) {
            assignedLists[0].addElement(target);
        } else if (info.category == 4) {
            assignedLists[1].addElement(target);
        }
        MainCanvas.showMessage(Texts.usedPrefix + info.name);
    }

    private static String itemName(int itemId) {
        // Id 0 shows Texts.nothing; any other id must map to an ItemInfo in Assets.items.
        return itemId == 0 ? Texts.nothing : getItemInfo(itemId).name;
    }

    /**
     * Opens screen s: 0 the main menu, 1 plans, 2 inventory, 3 targets, 4 requests, 5 tabs,
     * 6 selection, 7 music, 8 shop, 9 link, 10 timer; 11 to 13 the choices of entry a.
     */
    public final void openScreen(int s, int a) {
        Vector items = new Vector();
        // Texts.titles is read before the switch, so it needs an entry for every s up to 13, even
        // where the title is replaced.
        String title = Texts.titles[s];
        switch (s) {
        case 0:
            // The main menu has 11 rows: screens 1 to 10 in order, then the sound setting.
            for (int i = 1; i <= 10; i++) {
                items.addElement(new MenuItem(Texts.titles[i], new Inventory(i, -1)));
            }
            items.addElement(new MenuItem(Texts.autoSound[Settings.skipSoundPrompt ? 1 : 0], new Settings()));
            break;
        case 1:
            for (int i = 0; i < Assets.buildings.size(); i++) {
                BuildingType b = (BuildingType) Assets.buildings.elementAt(i);
                items.addElement(new CostPanelButton(b.name, new CostCheckAction(b), b, i));
            }
            break;
        case 2:
            // The pinned buttons come first, then one row per inventory entry, each given its
            // entry index.
            for (int i = 0; i < getPinnedEntries().size(); i++) {
                items.addElement(getPinnedEntries().elementAt(i));
            }
            for (int i = 0; i < entries.size(); i++) {
                items.addElement(new ItemButton(itemName(((InventoryEntry) entries.elementAt(i)).itemId), 0, i));
            }
            break;
        case 3:
            for (int i = 0; i < mapObjects.size(); i++) {
                items.addElement(new MenuItem(((MapObject) mapObjects.elementAt(i)).name, new Inventory(11, i)));
            }
            break;
        case 4:
            for (int i = 0; i < targets.size(); i++) {
                items.addElement(new MenuItem(((Target) targets.elementAt(i)).name, new Inventory(12, i)));
            }
            break;
        case 5:
            for (int i = 0; i < tabs.size(); i++) {
                Tab t = (Tab) tabs.elementAt(i);
                items.addElement(new SpriteButton(t.name, new TabSwitchAction(t), t));
            }
            break;
        case 6:
            // The title names both selected items. Each row's action gets the entry and its item's
            // kind as a byte.
            title = itemName(SlotScreen.selectedItem) + " / " + itemName(AltSlotScreen.selectedItem);
            for (int i = 0; i < entries.size(); i++) {
                InventoryEntry e = (InventoryEntry) entries.elementAt(i);
                items.addElement(new MenuItem(itemName(e.itemId), new SetValueAction((byte) getItemInfo(e.itemId).kind, e)));
            }
            break;
        case 7:
            // The prompt takes over the display, so no menu is shown.
            MidiSound.instance.showPrompt(title, (byte) 1);
            return;
        case 8:
            for (int i = 0; i < shop.size(); i++) {
                items.addElement(new MenuItem(((String[]) shop.elementAt(i))[3], new Inventory(13, i)));
            }
            break;
        case 9:
            UrlCommandListener listener = UrlCommandListener.getInstance();
            // A Form shows the link with Open and Close commands, both handled by the listener.
            // The Form replaces the canvas, so no menu is shown.
            listener.url = link;
            listener.form = new Form(title);
            listener.form.append(link);
            listener.openCommand = new Command(Texts.open, Command.OK, 1);
            listener.closeCommand = new Command(Texts.close, Command.BACK, 1);
            listener.form.addCommand(listener.openCommand);
            listener.form.addCommand(listener.closeCommand);
            listener.form.setCommandListener(listener);
            Display.getDisplay(GameMidlet.instance).setCurrent(listener.form);
            return;
        case 10:
            // A single timer row with no action.
            items.addElement(new TimerButton(title, null));
            break;
        case 11:
            // a comes from the row's Inventory(11, i), so it indexes mapObjects; the -1 of the
            // shared instance would throw here. Screens 12 and 13 use a the same way.
            MapObject o = (MapObject) mapObjects.elementAt(a);
            title = o.name;
            items.addElement(new MenuItem(Texts.targetActions[0], new UpgradeAction(this, o)));
            items.addElement(new MenuItem(Texts.targetActions[1], new ReturnAction(this, o)));
            items.addElement(new MenuItem(Texts.targetActions[2], new NextSlotAction(this, o)));
            break;
        case 12:
            Target t = (Target) targets.elementAt(a);
            title = t.name;
            items.addElement(new MenuItem(Texts.answers[0], new ActivateAction(t)));
            items.addElement(new MenuItem(Texts.answers[1], new ActivateAltAction(t)));
            break;
        case 13:
            String[] entry = (String[]) shop.elementAt(a);
            title = entry[3];
            // Both buy modes get fields 1 and 2 of the shop row, parsed to ints.
            items.addElement(new MenuItem(Texts.buyModes[0], new ItemSendAction(num(entry[1]), num(entry[2]))));
            items.addElement(new MenuItem(Texts.buyModes[1], new ItemUseAction(num(entry[1]), num(entry[2]))));
            break;
        }
        // Screens 6 and 11 to 13 have replaced the title by this point; the others show
        // Texts.titles[s].
        MainCanvas.showMenu(title, items);
    }
}
