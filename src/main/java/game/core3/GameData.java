/*
 * load rebuilds every table from the /data.txt rows. The first field of a row names its kind and
 * the second is usually its id. Lookups and menus then read those tables. setMode turns a mode
 * number into menu rows, each carrying its own action, and passes them to MenuScreen.show. Modes
 * 7, 9 and 11 hand control elsewhere instead. load must run before setMode or any lookup, since
 * the vectors stay null until then.
 */
package game.core3;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import lib.DataFile;

import main.GameCanvas;
import main.GameMidlet;

/**
 * The player's state, loaded from the data file, and the screens by mode number. A GameData made
 * with a mode is the action that opens that screen; getInstance() also holds the login ids.
 */
public final class GameData implements Action {
   static Vector units;
   static Vector resources;
   static Vector teams;
   static Vector heroes;
   static Vector requests;
   static Vector armies;
   static Vector shop;
   /**
    * Index 0 collects heroes given a unit of type 1, index 1 heroes given a unit of type 4. A hero
    * is added again on each use.
    */
   static Vector[] groups;
   static Indicator indicator;
   /**
    * The id from the "player" row, also stored as the shared instance's accountId and sent as the
    * player id in use requests.
    */
   static int currentId;
   static int currentTeamId;
   public static int remainingSeconds;
   /**
    * The whole "account" row is kept as it was read.
    */
   public static String[] login;
   private static String link;
   /**
    * Built lazily by getLeadingItems and reset to null by load.
    */
   private static Vector leadingItems;
   private static GameData instance;
   public int accountId;
   public int serverId;
   public byte zoneId;
   public short version;
   /**
    * mode and arg are replayed by execute. arg is an index into heroes for mode 12 or into
    * requests for mode 13, and -1 otherwise.
    */
   private final int mode;
   private final int arg;

   private GameData(int mode, int arg) {
      this.mode = mode;
      this.arg = arg;
   }

   public static GameData getInstance() {
      if(instance == null) {
         instance = new GameData(0, -1);
      }

      return instance;
   }

   /**
    * Reopens the stored mode, so the shared instance made with mode 0 opens the main menu.
    */
   public final void execute() {
      this.setMode(this.mode, this.arg);
   }

   /**
    * Reads the tables, the player's starting state and the login row from the data file.
    */
   public static void load() throws IOException {
      // Every table is replaced rather than appended to, so a second load does not duplicate rows.
      units = new Vector();
      resources = new Vector();
      teams = new Vector();
      heroes = new Vector();
      requests = new Vector();
      armies = new Vector();
      shop = new Vector();
      groups = new Vector[]{new Vector(), new Vector()};
      leadingItems = null;
      // Clearing both selections makes the mode 6 title show the "nothing" text until a unit is
      // picked again.
      Settings.selectedUnitId = 0;
      Preferences.selectedUnitId = 0;
      Vector rows = DataFile.read("/data.txt");

      for(int i = 0; i < rows.size(); ++i) {
         String[] r = (String[])rows.elementAt(i);
         // Link rows carry no numeric id, so they are handled before r[1] is parsed.
         if(r[0].equals("link")) {
            link = r[1];
            continue;
         }

         // Every other row needs an integer in r[1]. Integer.parseInt throws NumberFormatException
         // otherwise, and it is not caught here.
         int id = num(r[1]);
         // Item rows split by id: below 50 they label a team, from 50 to 99 they make a one-frame
         // 16-pixel sprite, and from 100 up they add unit info. For example, 42 labels a team, 75
         // becomes a sprite and 120 becomes a UnitInfo.
         if(r[0].equals("item") && id < 50) {
            Team team = Renderer.getTeam(id);
            team.label = r[2];
            team.iconId = num(r[5]);
         } else if(r[0].equals("item") && id < 100) {
            Sprite item = Renderer.addSprite(id, 16, 1);
            item.name = r[2];
            item.kind = num(r[3]);
         } else if(r[0].equals("item")) {
            UnitInfo info = new UnitInfo();
            info.name = r[2];
            info.role = num(r[3]);
            info.type = num(r[4]);
            info.iconId = num(r[5]);
            info.mainValue = num(r[6]);
            info.altValue = num(r[7]);
            Renderer.units.put(new Integer(id), info);
         } else if(r[0].equals("plan")) {
            // Plan rows also go through Renderer.getTeam(id), the same lookup the low-id item rows
            // use.
            Team team = Renderer.getTeam(id);
            team.id = id;
            team.name = r[2];
            team.value = num(r[3]);
            team.infoId = num(r[4]);
            // After five fixed fields, the row holds (id, amount) pairs. A 9-field row gives
            // (9-5)/2 = 2 pairs, read from r[5],r[6] and r[7],r[8]. A 10-field row also gives 2
            // pairs, and r[9] is dropped by the integer division.
            team.requiredIds = new int[(r.length - 5) / 2];
            team.requiredAmounts = new int[team.requiredIds.length];

            for(int j = 0; j < team.requiredIds.length; ++j) {
               team.requiredIds[j] = num(r[5 + 2 * j]);
               team.requiredAmounts[j] = num(r[6 + 2 * j]);
            }

            // Teams keep file order, and the team menu numbers its rows by this order.
            teams.addElement(team);
         } else if(r[0].equals("target")) {
            heroes.addElement(new Hero(id, r[2]));
         } else if(r[0].equals("request")) {
            requests.addElement(new Request(id, r[2]));
         } else if(r[0].equals("panel")) {
            armies.addElement(new Army(id, r[2], num(r[3])));
         } else if(r[0].equals("shop")) {
            shop.addElement(r);
         } else if(r[0].equals("sprite")) {
            // Sprite rows take the size from r[3] and the frame count from r[4]; r[2] is not read.
            Renderer.addSprite(id, num(r[3]), num(r[4]));
         } else if(r[0].equals("player")) {
            getInstance().accountId = currentId = id;
         } else if(r[0].equals("inventory")) {
            // Inventory rows fill units and resource rows fill resources, both as Unit(id,
            // amount).
            units.addElement(new Unit(id, num(r[2])));
         } else if(r[0].equals("resource")) {
            resources.addElement(new Unit(id, num(r[2])));
         } else if(r[0].equals("current")) {
            currentTeamId = id;
            remainingSeconds = num(r[2]);
         } else if(r[0].equals("toggle")) {
            (indicator = new Indicator()).count = id;
         } else if(r[0].equals("account")) {
            // The id is the server id. Zone and version are narrowed, so a zone of 300 is stored
            // as the byte 44.
            login = r;
            getInstance().serverId = id;
            getInstance().zoneId = (byte)num(r[2]);
            getInstance().version = (short)num(r[3]);
         }
      }
   }

   private static int num(String field) {
      return Integer.parseInt(field);
   }

   /**
    * Linear scan that returns the first Unit with a matching id, or null. The vector must hold
    * only Unit objects.
    */
   private static Unit find(Vector entries, int id) {
      for(int i = 0; i < entries.size(); ++i) {
         if(((Unit)entries.elementAt(i)).id == id) {
            return (Unit)entries.elementAt(i);
         }
      }

      return null;
   }

   /**
    * findItem searches resources, and findUnit searches units.
    */
   static Unit findItem(int id) {
      return find(resources, id);
   }

   static Unit findUnit(int id) {
      return find(units, id);
   }

   /**
    * Null when no item row with an id of 100 or more defined this id.
    */
   static UnitInfo getUnitInfo(int id) {
      return (UnitInfo)Renderer.units.get(new Integer(id));
   }

   static Vector getLeadingItems() {
      // The three leading rows are made once and reused each time the inventory opens, until load
      // clears them.
      if(leadingItems == null) {
         leadingItems = new Vector();
         leadingItems.addElement(new MapMenuItem(Strings.leading[0]));
         leadingItems.addElement(new ButtonItem(Strings.leading[1]));
         leadingItems.addElement(new ToggleItem(Strings.leading[2]));
      }

      return leadingItems;
   }

   /**
    * Sends the use request; a unit of category 1 or 4 is then counted as assigned to the hero.
    */
   static void applyItem(GameData state, UnitInfo info, int unitId, Hero target) {
      // The use message is queued first. Then the hero is recorded in a group only for unit type 1
      // or 4, and any other type only sends the message.
      NetworkManager.getInstance().sendAttack(currentId, target.id, unitId);
      if(info.type == 1) {
         groups[0].addElement(target);
      } else if(info.type == 4) {
         groups[1].addElement(target);
      }

      GameCanvas.showMessage(Strings.usedLabel + info.name);
   }

   private static String unitName(int id) {
      // Id 0 means no unit. Any other id must have unit info, since its name is read directly.
      return id == 0?Strings.nothing:getUnitInfo(id).name;
   }

   /**
    * Opens the screen of mode s: 0 the main menu, 1 teams, 2 inventory, 3 heroes, 4 requests,
    * 5 armies, 6 selection, 7 auto chat, 8 the shop, 9 the link dialog, 10 the timer, 11 auto
    * login, and with the index a of an entry, 12 a hero's actions and 13 a request's answers.
    */
   public final void setMode(int s, int a) {
      Vector items = new Vector();
      // The title defaults to titles[s]; modes 6, 12 and 13 replace it.
      String title = Strings.titles[s];
      switch(s) {
      case 0:
         // Rows 1 to 11 of the main menu each hold a new GameData whose execute opens that mode.
         for(int i = 1; i <= 11; ++i) {
            items.addElement(new ScreenItem(Strings.titles[i], new GameData(i, -1)));
         }
         break;
      case 1:
         for(int i = 0; i < teams.size(); ++i) {
            Team team = (Team)teams.elementAt(i);
            items.addElement(new TeamItem(team.name, new CostCheckAction(team), team, i));
         }
         break;
      case 2:
         // The inventory starts with the three leading rows, then adds one StageItem per unit
         // together with its index in units.
         for(int i = 0; i < getLeadingItems().size(); ++i) {
            items.addElement(getLeadingItems().elementAt(i));
         }

         for(int i = 0; i < units.size(); ++i) {
            items.addElement(new StageItem(unitName(((Unit)units.elementAt(i)).id), ((Unit)units.elementAt(i)).id, i));
         }
         break;
      case 3:
         for(int i = 0; i < heroes.size(); ++i) {
            // Each hero row stores its index, and mode 12 later reads heroes.elementAt with that
            // index.
            items.addElement(new ScreenItem(((Hero)heroes.elementAt(i)).name, new GameData(12, i)));
         }
         break;
      case 4:
         for(int i = 0; i < requests.size(); ++i) {
            items.addElement(new ScreenItem(((Request)requests.elementAt(i)).name, new GameData(13, i)));
         }
         break;
      case 5:
         for(int i = 0; i < armies.size(); ++i) {
            Army army = (Army)armies.elementAt(i);
            items.addElement(new ImageButton(army.name, new ConfirmAction(army), Renderer.getItem(army.spriteId)));
         }
         break;
      case 6:
         // Shows the two selected units' names, separated by " / ".
         title = unitName(Settings.selectedUnitId) + " / " + unitName(Preferences.selectedUnitId);
         for(int i = 0; i < units.size(); ++i) {
            Unit unit = (Unit)units.elementAt(i);
            // Each unit's role is narrowed to a byte for its SetValueAction.
            items.addElement(new ScreenItem(unitName(unit.id), new SetValueAction((byte)getUnitInfo(unit.id).role, unit)));
         }
         break;
      case 7:
         (new AutoChatSettings(0)).execute();
         // Returns before MenuScreen.show because the auto chat settings open their own screen.
         return;
      case 8:
         for(int i = 0; i < shop.size(); ++i) {
            String[] entry = (String[])shop.elementAt(i);
            // A shop row passes r[1] and r[2] as numbers to ItemUseAction and shows r[3] as the
            // label.
            items.addElement(new ScreenItem(entry[3], new ItemUseAction(num(entry[1]), num(entry[2]))));
         }
         break;
      case 9:
         PlatformLinkScreen screen = PlatformLinkScreen.getInstance();
         // A new Form is built on each visit: it shows the link text, adds open and back commands,
         // and listens through the link screen, which then becomes the current display.
         screen.url = link;
         (screen.screen = new Form(title)).append(link);
         screen.screen.addCommand(screen.openCommand = new Command(Strings.open, Command.OK, 1));
         screen.screen.addCommand(screen.backCommand = new Command(Strings.back, Command.BACK, 1));
         screen.screen.setCommandListener(screen);
         Display.getDisplay(GameMidlet.instance).setCurrent(screen.screen);
         return;
      case 10:
         items.addElement(new TimerItem(title, null));
         break;
      case 11:
         (new AutoLoginSettings(0)).execute();
         return;
      case 12:
         // a must be a valid index into heroes, or elementAt throws
         // ArrayIndexOutOfBoundsException. Mode 13 has the same rule for requests.
         Hero hero = (Hero)heroes.elementAt(a);
         title = hero.name;
         items.addElement(new ScreenItem(Strings.heroActions[0], new AttackAction(this, hero)));
         items.addElement(new ScreenItem(Strings.heroActions[1], new SkipAction(this, hero)));
         break;
      case 13:
         Request request = (Request)requests.elementAt(a);
         title = request.name;
         items.addElement(new ScreenItem(Strings.answers[0], new AcceptAction(request)));
         items.addElement(new ScreenItem(Strings.answers[1], new DeclineAction(request)));
      }

      // One call shows the finished list, and the menu selects its first row.
      MenuScreen.show(title, items);
   }
}
