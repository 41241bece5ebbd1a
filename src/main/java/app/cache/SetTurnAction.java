/*
 * Records the cell's type id as the selected type: in ItemPicker for kind 2, and in ItemChooser
 * for any other kind.
 */
package app.cache;

public final class SetTurnAction implements Action {

	private final byte kind;
	private final InventoryEntry cell;

	SetTurnAction(final byte kind,final InventoryEntry cell) {
		this.kind = kind;
		this.cell = cell;
	}

	public final void run() {
		
		if (kind == 2)
			ItemPicker.selectedType = cell.typeId;
		else
			ItemChooser.chosenType = cell.typeId;
	}
}
