/*
 * Keeps the game.ui player state and builds its menus. load reads the data file row by row and
 * sorts each row by its first field into the static vectors and the Icons tables. showPanel turns
 * that state into a list of menu rows and hands it to GameScreen.showMenu, except for the sound
 * and link panels, which show their own screens. Each InventoryScreen made with a panel and an
 * index is itself the action behind a menu row: execute opens that panel. load must have run
 * before any panel is shown.
 */
package game.ui;

import game.main.GameMidlet;
import game.main.GameScreen;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import lib.DataFile;

/**
 * The player's state, loaded from the data file, and the panels by number. An InventoryScreen
 * made with a panel number is the action that shows that panel.
 */
public final class InventoryScreen implements Action
{
    /**
     * One ItemStack per inventory row, searched by type id through findItem.
     */
    static Vector stacks;

    static Vector resources;

    static Vector cities;

    static Vector mapObjects;

    static Vector choices;

    static Vector shop;

    /**
     * Two city lists that useItem appends to: index 0 for category 1 items and index 1 for
     * category 4. A city may appear more than once.
     */
    static Vector[] reserved;

    static Toggle toggle;

    /**
     * The player id from the player row, sent with every use request.
     */
    static int currentId;

    static int currentPlanId;

    /**
     * Set from the current row and counted down once a second by GameScreen's thread.
     */
    public static int remainingSeconds;

    private static String link;

    private static Vector leadingItems;

    /**
     * The shared instance is built for panel 0. showPanel takes its panel as a parameter, so the
     * stored fields only matter to execute.
     */
    private static InventoryScreen instance;

    private final int panel;

    private final int arg;

    private InventoryScreen(int panel, int arg)
    {
        this.panel = panel;
        this.arg = arg;
    }

    public static InventoryScreen getInstance()
    {
        if(instance == null)
        {
            instance = new InventoryScreen(0, -1);
        }
        return instance;
    }

    public final void execute()
    {
        showPanel(panel, arg);
    }

    /**
     * Every table is emptied first, so a second call replaces the state rather than appending to
     * it. A field that is not a number, or a row shorter than its tag needs, throws out of load.
     * Rows with an unknown tag are skipped.
     */
    public static void load() throws IOException
    {
        stacks = new Vector();
        resources = new Vector();
        cities = new Vector();
        mapObjects = new Vector();
        choices = new Vector();
        shop = new Vector();
        reserved = new Vector[] {new Vector(), new Vector()};
        PrimarySlot.typeId = 0;
        SecondarySlot.typeId = 0;
        Icons.types.clear();
        Icons.plans.removeAllElements();
        final Vector rows = DataFile.read("/data.txt");
        for(int i = 0;i < rows.size();i++)
        {
            final String[] r = (String[])rows.elementAt(i);
            // Item row: tag, id, name, kind, category, image (also used as the icon), primary
            // time, secondary time and level.
            if(r[0].equals("item"))
            {
                final ItemType t = new ItemType();
                t.name = r[2];
                t.kind = num(r[3]);
                t.category = num(r[4]);
                t.icon = t.image = num(r[5]);
                t.primaryTime = num(r[6]);
                t.secondaryTime = num(r[7]);
                t.level = num(r[8]);
                Icons.types.put(new Integer(num(r[1])), t);
            }
            else if(r[0].equals("plan"))
            {
                final Plan p = new Plan();
                p.id = num(r[1]);
                p.name = r[2];
                p.cost = num(r[3]);
                p.typeId = num(r[4]);
                // After five fixed fields come id and count pairs. A nine-field row gives (9 - 5)
                // / 2 = 2 requirements, read from fields 5 and 6 and fields 7 and 8. An odd
                // trailing field is dropped by the integer division.
                p.requirementIds = new int[(r.length - 5) / 2];
                p.requirementCounts = new int[p.requirementIds.length];
                for(int j = 0;j < p.requirementIds.length;j++)
                {
                    p.requirementIds[j] = num(r[5 + 2 * j]);
                    p.requirementCounts[j] = num(r[6 + 2 * j]);
                }
                Icons.plans.addElement(p);
            }
            else if(r[0].equals("target"))
            {
                cities.addElement(new City(num(r[1]), r[2]));
            }
            else if(r[0].equals("request"))
            {
                mapObjects.addElement(new MapObject(num(r[1]), r[2]));
            }
            else if(r[0].equals("panel"))
            {
                final Choice c = new Choice();
                c.id = num(r[1]);
                c.name = r[2];
                c.image = num(r[3]);
                choices.addElement(c);
            }
            else if(r[0].equals("shop"))
            {
                // Shop rows are kept whole. Fields 1 and 2 are parsed, and field 3 is used as the
                // label, only when the shop panels are built.
                shop.addElement(r);
            }
            else if(r[0].equals("sprite"))
            {
                // Sprite row: id, tenths per frame, size and frame count.
                Images.add(num(r[1]), num(r[2]), num(r[3]), num(r[4]));
            }
            else if(r[0].equals("player"))
            {
                currentId = num(r[1]);
            }
            else if(r[0].equals("inventory"))
            {
                stacks.addElement(new ItemStack(num(r[1]), num(r[2])));
            }
            else if(r[0].equals("resource"))
            {
                resources.addElement(new ItemStack(num(r[1]), num(r[2])));
            }
            else if(r[0].equals("current"))
            {
                // The current plan and its remaining seconds. A later current row overwrites an
                // earlier one.
                currentPlanId = num(r[1]);
                remainingSeconds = num(r[2]);
            }
            else if(r[0].equals("toggle"))
            {
                // Each toggle row makes a new Toggle, so the last one wins.
                toggle = new Toggle();
                toggle.value = num(r[1]);
            }
            else if(r[0].equals("link"))
            {
                link = r[1];
            }
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on a field that is not a number.
     */
    private static int num(String field)
    {
        return Integer.parseInt(field);
    }

    /**
     * Returns the first stack with that type id, or null.
     */
    private static ItemStack find(Vector in, int typeId)
    {
        for(int i = 0;i < in.size();i++)
        {
            if(((ItemStack)in.elementAt(i)).typeId == typeId)
            {
                return (ItemStack)in.elementAt(i);
            }
        }
        return null;
    }

    static ItemStack findResource(int id)
    {
        return find(resources, id);
    }

    static ItemStack findItem(int typeId)
    {
        return find(stacks, typeId);
    }

    /**
     * Returns null for an id with no item row.
     */
    static ItemType getType(int id)
    {
        return Icons.getResource(id);
    }

    static Vector getLeadingItems()
    {
        // The three leading rows are built once and the same objects are reused each time panel 2
        // opens.
        if(leadingItems == null)
        {
            leadingItems = new Vector();
            leadingItems.addElement(new IconItem(Text.headers[0]));
            leadingItems.addElement(new IconItemB(Text.headers[1]));
            leadingItems.addElement(new ToggleIconItem(Text.headers[2]));
        }
        return leadingItems;
    }

    /**
     * Sends the use request; an item of category 1 or 4 is then counted as reserved for the city.
     */
    static void useItem(InventoryScreen screen, ItemType type, int typeId, City city)
    {
        // The request is only queued here. The reservation and the message below follow at once,
        // without waiting for the server.
        Commands.getInstance().produce(currentId, city.id, typeId);
        if(type.category == 1)
        {
            reserved[0].addElement(city);
        }
        else if(type.category == 4)
        {
            reserved[1].addElement(city);
        }
        GameScreen.showMessage(Text.usedPrefix + type.name);
    }

    private static String typeName(int typeId)
    {
        // Type id 0 means an empty slot. Any other id must have an item row, because its name is
        // read directly.
        return typeId == 0 ? Text.nothing : getType(typeId).name;
    }

    /**
     * Shows panel p: 0 the main menu, 1 plans, 2 inventory, 3 cities, 4 map objects, 5 choices,
     * 6 selection, 7 the sound prompt, 8 the shop, 9 the link dialog, 10 the timer, and with the
     * index a of an entry, 11 a city's, 12 a map object's and 13 a shop entry's actions.
     */
    public final void showPanel(int p, int a)
    {
        // A fresh list is built on every call, so each panel always shows the current state.
        final Vector items = new Vector();
        String title = Text.titles[p];
        switch(p)
        {
        case 0:
            // Rows for panels 1 to 10, each with a new InventoryScreen action, followed by one
            // sound row whose label depends on Settings.skipSoundMenu.
            for(int i = 1;i <= 10;i++)
            {
                items.addElement(new MenuItem(Text.titles[i], new InventoryScreen(i, -1)));
            }
            items.addElement(new MenuItem(Text.skipSound[Settings.skipSoundMenu ? 1 : 0], new Settings()));
            break;
        case 1:
            for(int i = 0;i < Icons.plans.size();i++)
            {
                final Plan plan = (Plan)Icons.plans.elementAt(i);
                // Each plan row also gets its position in the plan list.
                items.addElement(new CostItem(plan.name, new RequirementCheckAction(plan), plan, i));
            }
            break;
        case 2:
            for(int i = 0;i < getLeadingItems().size();i++)
            {
                items.addElement(getLeadingItems().elementAt(i));
            }
            // The inventory rows come after the leading rows and keep their own index into stacks.
            for(int i = 0;i < stacks.size();i++)
            {
                items.addElement(new ResourceItem(typeName(((ItemStack)stacks.elementAt(i)).typeId), 0xFFFFFF, i));
            }
            break;
        case 3:
            for(int i = 0;i < cities.size();i++)
            {
                items.addElement(new MenuItem(((City)cities.elementAt(i)).name, new InventoryScreen(11, i)));
            }
            break;
        case 4:
            for(int i = 0;i < mapObjects.size();i++)
            {
                items.addElement(new MenuItem(((MapObject)mapObjects.elementAt(i)).name, new InventoryScreen(12, i)));
            }
            break;
        case 5:
            for(int i = 0;i < choices.size();i++)
            {
                final Choice c = (Choice)choices.elementAt(i);
                items.addElement(new ImageItem(c.name, new ProceedAction(c), c));
            }
            break;
        case 6:
            // The title shows the two chosen types, secondary first.
            title = typeName(SecondarySlot.typeId) + " / " + typeName(PrimarySlot.typeId);
            for(int i = 0;i < stacks.size();i++)
            {
                final ItemStack s = (ItemStack)stacks.elementAt(i);
                // Each row passes its type's kind, cast to a byte, together with the stack.
                items.addElement(new MenuItem(typeName(s.typeId), new SetValueAction((byte)getType(s.typeId).kind, s)));
            }
            break;
        case 7:
            // The sound prompt shows its own menu, so it returns before showMenu is called.
            SoundPlayer.instance.showOptions(title, (byte)1);
            return;
        case 8:
            for(int i = 0;i < shop.size();i++)
            {
                items.addElement(new MenuItem(((String[])shop.elementAt(i))[3], new InventoryScreen(13, i)));
            }
            break;
        case 9:
            // The single handler's fields are replaced on each visit, and a new Form and new
            // commands take the display away from the canvas.
            final LinkCommandHandler handler = LinkCommandHandler.getInstance();
            handler.url = link;
            handler.form = new Form(title);
            handler.form.append(link);
            handler.linkCommand = new Command(Text.open, Command.OK, 1);
            handler.backCommand = new Command(Text.back, Command.BACK, 1);
            handler.form.addCommand(handler.linkCommand);
            handler.form.addCommand(handler.backCommand);
            handler.form.setCommandListener(handler);
            Display.getDisplay(GameMidlet.instance).setCurrent(handler.form);
            return;
        case 10:
            items.addElement(new TimerItem(title, null));
            break;
        case 11:
            // a is an index into cities; a value outside the list, such as the -1 of the main
            // menu, throws.
            final City city = (City)cities.elementAt(a);
            title = city.name;
            // The three city actions get this screen and the city.
            items.addElement(new MenuItem(Text.cityActions[0], new ProduceAction(this, city)));
            items.addElement(new MenuItem(Text.cityActions[1], new DeployAction(this, city)));
            items.addElement(new MenuItem(Text.cityActions[2], new CityCheckAction(this, city)));
            break;
        case 12:
            // Panel 12 reads a as an index into mapObjects; its two rows are the agree and decline
            // answers for that object.
            final MapObject o = (MapObject)mapObjects.elementAt(a);
            title = o.name;
            items.addElement(new MenuItem(Text.answers[0], new ActivateAction(o)));
            items.addElement(new MenuItem(Text.answers[1], new ActivateAltAction(o)));
            break;
        case 13:
            final String[] entry = (String[])shop.elementAt(a);
            title = entry[3];
            // The entry's two numbers are parsed again on each visit, and the alternate purchase
            // row comes first.
            items.addElement(new MenuItem(Text.buyModes[0], new PurchaseAltAction(num(entry[1]), num(entry[2]))));
            items.addElement(new MenuItem(Text.buyModes[1], new PurchaseAction(num(entry[1]), num(entry[2]))));
            break;
        }
        // Every panel except 7 and 9 ends here with its title and rows.
        GameScreen.showMenu(title, items);
    }
}
