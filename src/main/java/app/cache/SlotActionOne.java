/*
 * Sends a slot action with code 1 and then deactivates the menu screen; slot is narrowed to short
 * and index to byte, so larger values wrap.
 */
package app.cache;

public final class SlotActionOne implements Action {

	private final int slot;
	private final int index;

	SlotActionOne(final int slot, final int index) {
		this.slot = slot;
		this.index = index;
	}

	public final void run() {
		Requests.getInstance().sendSlotAction((short) slot, (byte) index, 1);
		MenuScreen.active = false;
	}
}
