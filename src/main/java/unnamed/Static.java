package unnamed;

import game.core3.AutoChatSettings;
import game.core3.AutoLoginSettings;
import game.core3.PlatformLinkScreen;

import java.util.Vector;

/**
 * The registry of classes with static state: each registers its id when it is loaded; a destroyed
 * MIDlet clears them, and a new start in the same VM sets them up again.
 */
public final class Static {
   /**
    * Ids in the order first registered; reset visits them in that order.
    */
   private static final Vector ids = new Vector();

   public static void regClass(int id) {
      Integer key = new Integer(id);
      // A class is registered once, however often it calls.
      if(!ids.contains(key)) {
         ids.addElement(key);
      }
   }

   /**
    * Calls clears() of every registered class, or cinitclone() when init is true.
    */
   public static void reset(boolean init) {
      for(int i = 0; i < ids.size(); ++i) {
         // Only ids 4, 5 and 92 have state to reset; any other id is passed over.
         switch(((Integer)ids.elementAt(i)).intValue()) {
         case 4:
            if(init) {
               AutoChatSettings.cinitclone();
            } else {
               AutoChatSettings.clears();
            }
            break;
         case 5:
            if(init) {
               AutoLoginSettings.cinitclone();
            } else {
               AutoLoginSettings.clears();
            }
            break;
         case 92:
            if(init) {
               PlatformLinkScreen.cinitclone();
            } else {
               PlatformLinkScreen.clears();
            }
         }
      }
   }
}
