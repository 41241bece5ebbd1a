/*
 * Loads the player's data from /data.txt into static tables and turns a screen number into a menu.
 * load empties every table, then handles each row according to its first field. setState builds
 * the rows for screen s and passes them to Gui.showMenu. Screens 7 and 9 are the exceptions: they
 * open the sound prompt or a link form and return. A row that holds new GameState(i, a) runs
 * setState(i, a) when it executes. For screens 11 to 13, a is an index into buildings, movements
 * or shop.
 */
package game.core2;

import e.main.GameMidlet;
import e.main.Gui;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import lib.DataFile;

/** The player's state and the screens by number; a GameState(screen, arg) opens that screen. */
public final class GameState implements Action {
    /**
     * InventoryEntry rows from "inventory" lines, kept in file order; screens 2 and 6 list them.
     */
    static Vector inventory;
    static Vector resources;
    static Vector buildings;
    static Vector movements;
    static Vector screens;
    static Vector shop;
    /**
     * Buildings that items were used on: [0] for category 1 and [1] for category 4; each use
     * appends again, even for the same building.
     */
    static Vector[] usedItems;
    static AutoMode autoMode;
    static int playerId;
    static int currentPlanId;
    /**
     * Set from the second field of a "current" row.
     */
    public static int remainingSeconds;
    private static String link;
    /**
     * Built by getQueue and reset to null by load, so the header rows are rebuilt after a reload.
     */
    private static Vector queue;
    private static GameState instance;
    private final int screen;
    private final int arg;

    private GameState(int screen, int arg) {
        this.screen = screen;
        this.arg = arg;
    }

    public static GameState getInstance() {
        if (instance == null) {
            // Screen 0, the main menu; -1 means no entry, and screen 0 does not read it.
            instance = new GameState(0, -1);
        }
        return instance;
    }

    /**
     * Reopens the stored screen and entry, so one GameState serves as the action of a menu row.
     */
    public final void execute() {
        setState(screen, arg);
    }

    public static void load() throws IOException {
        // Every table starts empty, so a second load replaces the data instead of adding to it.
        inventory = new Vector();
        resources = new Vector();
        buildings = new Vector();
        movements = new Vector();
        screens = new Vector();
        shop = new Vector();
        usedItems = new Vector[] {new Vector(), new Vector()};
        autoMode = new AutoMode();
        queue = null;
        ExchangeScreen.selectedType = 0;
        TransferScreen.selectedType = 0;
        Resources.types.clear();
        Resources.materials.clear();
        Resources.plans.removeAllElements();
        // Each row is an array of fields with its kind in r[0]; rows of any other kind are
        // skipped.
        Vector rows = DataFile.read("/data.txt");
        for (int i = 0; i < rows.size(); i++) {
            String[] r = (String[]) rows.elementAt(i);
            String kind = r[0];
            // Item ids 50 to 99 become Materials and every other item id becomes an ItemType; for
            // example, id 60 goes to materials and id 120 to types. Material rows read r[3] and
            // r[5] but not r[4].
            if (kind.equals("item") && num(r[1]) >= 50 && num(r[1]) < 100) {
                Material m = new Material();
                m.name = r[2];
                m.category = num(r[3]);
                m.sprite = num(r[5]);
                Resources.materials.put(new Integer(num(r[1])), m);
            } else if (kind.equals("item")) {
                ItemType t = new ItemType();
                t.name = r[2];
                t.kind = num(r[3]);
                t.category = num(r[4]);
                t.iconId = num(r[5]);
                t.buildTime = num(r[6]);
                t.upgradeTime = num(r[7]);
                Resources.types.put(new Integer(num(r[1])), t);
            } else if (kind.equals("plan")) {
                Plan p = new Plan();
                p.id = num(r[1]);
                p.name = r[2];
                p.cost = num(r[3]);
                p.itemTypeId = num(r[4]);
                // The fields after r[4] are id and amount pairs. A 9-field row gives (9 - 5) / 2 =
                // 2 ingredients, from r[5], r[6] and r[7], r[8]; integer division drops an odd
                // trailing field.
                p.ingredientIds = new int[(r.length - 5) / 2];
                p.ingredientAmounts = new int[p.ingredientIds.length];
                for (int j = 0; j < p.ingredientIds.length; j++) {
                    p.ingredientIds[j] = num(r[5 + 2 * j]);
                    p.ingredientAmounts[j] = num(r[6 + 2 * j]);
                }
                Resources.plans.addElement(p);
            } else if (kind.equals("target")) {
                buildings.addElement(new Building(num(r[1]), r[2]));
            } else if (kind.equals("request")) {
                movements.addElement(new Movement(num(r[1]), r[2]));
            } else if (kind.equals("panel")) {
                ScreenInfo s = new ScreenInfo();
                s.id = num(r[1]);
                s.name = r[2];
                s.sprite = num(r[3]);
                screens.addElement(s);
            } else if (kind.equals("shop")) {
                // Shop rows are kept whole; screens 8 and 13 read r[1] to r[3].
                shop.addElement(r);
            } else if (kind.equals("sprite")) {
                // r[2] of a sprite row is not read.
                SpriteRenderer.add(num(r[1]), num(r[3]), num(r[4]));
            } else if (kind.equals("player")) {
                playerId = num(r[1]);
            } else if (kind.equals("inventory")) {
                inventory.addElement(new InventoryEntry(num(r[1]), num(r[2])));
            } else if (kind.equals("resource")) {
                resources.addElement(new InventoryEntry(num(r[1]), num(r[2])));
            } else if (kind.equals("current")) {
                // The plan in progress and its remaining seconds.
                currentPlanId = num(r[1]);
                remainingSeconds = num(r[2]);
            } else if (kind.equals("toggle")) {
                autoMode.value = num(r[1]);
            } else if (kind.equals("link")) {
                link = r[1];
            }
        }
    }

    /**
     * Parses a decimal int. A non-number throws NumberFormatException out of load and leaves the
     * tables part filled; a short row throws ArrayIndexOutOfBoundsException.
     */
    private static int num(String field) {
        return Integer.parseInt(field);
    }

    /**
     * A linear search that returns the first entry with this typeId, or null; a later duplicate is
     * never returned.
     */
    private static InventoryEntry find(Vector entries, int typeId) {
        for (int i = 0; i < entries.size(); i++) {
            if (((InventoryEntry) entries.elementAt(i)).typeId == typeId) {
                return (InventoryEntry) entries.elementAt(i);
            }
        }
        return null;
    }

    static InventoryEntry findResource(int id) {
        return find(resources, id);
    }

    static InventoryEntry findItem(int typeId) {
        return find(inventory, typeId);
    }

    static ItemType getItemType(int id) {
        return Resources.getResource(id);
    }

    /** The header rows that the inventory shows before its entries. */
    static Vector getQueue() {
        // Built once, so every opening of screen 2 reuses the same three row objects.
        if (queue == null) {
            queue = new Vector();
            queue.addElement(new PlaceholderItem(Texts.headers[0]));
            queue.addElement(new IconItemTwo(Texts.headers[1]));
            queue.addElement(new ToggleItem(Texts.headers[2]));
        }
        return queue;
    }

    /** Sends the use request; an item of category 1 or 4 is counted as used. */
    static void useItemOn(GameState state, ItemType type, int typeId, Building building) {
        // Queued before the local bookkeeping, and sent whatever the category is.
        RequestSender.getInstance().sendUpgrade(playerId, building.buildingId, typeId);
        // Items of any other category are sent and announced but not counted.
        if (type.category == 1) {
            usedItems[0].addElement(building);
        } else if (type.category == 4) {
            usedItems[1].addElement(building);
        }
        Gui.showMessage(Texts.usedLabel + type.name);
    }

    private static String typeName(int typeId) {
        // Id 0 means no selection and shows Texts.nothing; any other id is looked up, so it needs
        // a loaded type.
        return typeId == 0 ? Texts.nothing : getItemType(typeId).name;
    }

    /** Opens screen s (see Texts.titles); 11 to 13 show the choices of entry a. */
    public final void setState(int s, int a) {
        Vector items = new Vector();
        // The default title; cases 6, 11, 12 and 13 replace it.
        String title = Texts.titles[s];
        switch (s) {
        case 0:
            // Rows for screens 1 to 10, each with no entry, then the sound switch row labelled
            // with its current state.
            for (int i = 1; i <= 10; i++) {
                items.addElement(new MenuItem(Texts.titles[i], new GameState(i, -1)));
            }
            items.addElement(new MenuItem(Texts.autoSound[Config.soundConfigured ? 1 : 0], new Config()));
            break;
        case 1:
            for (int i = 0; i < Resources.plans.size(); i++) {
                Plan p = (Plan) Resources.plans.elementAt(i);
                items.addElement(new PlanItem(p.name, new ConfirmBuildAction(p), p, i));
            }
            break;
        case 2:
            // The header rows come first, then one white row per inventory entry, which also
            // carries its index.
            for (int i = 0; i < getQueue().size(); i++) {
                items.addElement(getQueue().elementAt(i));
            }
            for (int i = 0; i < inventory.size(); i++) {
                items.addElement(new BuildingItem(typeName(((InventoryEntry) inventory.elementAt(i)).typeId), 0xFFFFFF, i));
            }
            break;
        case 3:
            for (int i = 0; i < buildings.size(); i++) {
                // Each building row opens screen 11 with that building's index.
                items.addElement(new MenuItem(((Building) buildings.elementAt(i)).name, new GameState(11, i)));
            }
            break;
        case 4:
            for (int i = 0; i < movements.size(); i++) {
                items.addElement(new MenuItem(((Movement) movements.elementAt(i)).name, new GameState(12, i)));
            }
            break;
        case 5:
            for (int i = 0; i < screens.size(); i++) {
                ScreenInfo info = (ScreenInfo) screens.elementAt(i);
                items.addElement(new SpriteItem(info.name, new ShowScreenAction(info), info));
            }
            break;
        case 6:
            // Both selections are shown. With no exchange type and transfer type 120, this is
            // Texts.nothing, " / " and the name of type 120.
            title = typeName(ExchangeScreen.selectedType) + " / " + typeName(TransferScreen.selectedType);
            for (int i = 0; i < inventory.size(); i++) {
                InventoryEntry entry = (InventoryEntry) inventory.elementAt(i);
                // Each row passes the type's kind, cast to a byte, together with its entry.
                items.addElement(new MenuItem(typeName(entry.typeId), new SetSelectionAction((byte) getItemType(entry.typeId).kind, entry)));
            }
            break;
        case 7:
            // Passes the title to the sound prompt and returns, so no menu is shown.
            MidiPlayer.instance.askAndPlay(title, (byte) 1);
            return;
        case 8:
            for (int i = 0; i < shop.size(); i++) {
                items.addElement(new MenuItem(((String[]) shop.elementAt(i))[3], new GameState(13, i)));
            }
            break;
        case 9:
            // A new form is built on each opening, showing the loaded link, with Open and Back
            // commands whose events go to the dialog.
            LinkDialog dialog = LinkDialog.getInstance();
            dialog.url = link;
            dialog.form = new Form(title);
            dialog.form.append(link);
            dialog.openCommand = new Command(Texts.open, Command.OK, 1);
            dialog.backCommand = new Command(Texts.back, Command.BACK, 1);
            dialog.form.addCommand(dialog.openCommand);
            dialog.form.addCommand(dialog.backCommand);
            dialog.form.setCommandListener(dialog);
            // Replaces the current display with the form instead of a menu.
            Display.getDisplay(GameMidlet.instance).setCurrent(dialog.form);
            return;
        case 10:
            items.addElement(new TimerItem(title, null));
            break;
        case 11:
            // a must be a valid index, as passed by screen 3's rows; -1 would throw.
            Building building = (Building) buildings.elementAt(a);
            title = building.name;
            // All three actions get this state and the building.
            items.addElement(new MenuItem(Texts.buildingActions[0], new UpgradeBuildingAction(this, building)));
            items.addElement(new MenuItem(Texts.buildingActions[1], new SelectUnitAction(this, building)));
            items.addElement(new MenuItem(Texts.buildingActions[2], new SelectBuildingAction(this, building)));
            break;
        case 12:
            Movement movement = (Movement) movements.elementAt(a);
            title = movement.name;
            items.addElement(new MenuItem(Texts.speeds[0], new SetSpeedOneAction(movement)));
            items.addElement(new MenuItem(Texts.speeds[1], new SetSpeedTwoAction(movement)));
            break;
        case 13:
            // The shop row supplies two ints for the orders, r[1] and r[2], and its title from
            // r[3].
            String[] entry = (String[]) shop.elementAt(a);
            title = entry[3];
            items.addElement(new MenuItem(Texts.orders[0], new SendOrderOneAction(num(entry[1]), num(entry[2]))));
            items.addElement(new MenuItem(Texts.orders[1], new SendOrderTwoAction(num(entry[1]), num(entry[2]))));
            break;
        }
        // Shows the rows even when the list is empty.
        Gui.showMenu(title, items);
    }
}
