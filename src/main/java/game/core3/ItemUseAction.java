/*
 * Asks the server to use the item in the given slot, then marks MenuScreen inactive. The id is
 * cast to short and the slot to byte, so an id above 32767 or a slot above 127 wraps.
 */
package game.core3;

public final class ItemUseAction implements Action {
   private final int slot;
   private final int itemId;

   ItemUseAction(int itemId, int slot) {
      this.itemId = itemId;
      this.slot = slot;
   }

   public final void execute() {
      NetworkManager.getInstance().useItem((short)this.itemId, (byte)this.slot, 1);
      MenuScreen.active = false;
   }
}
