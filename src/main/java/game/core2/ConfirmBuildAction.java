/*
 * Checks that the player holds each ingredient of a plan in the needed amount, and only then sends
 * the build request and closes the list screen. On the first short ingredient it shows a message
 * naming it and stops without sending anything.
 */
package game.core2;

public final class ConfirmBuildAction implements Action {
    private final Plan plan;

    ConfirmBuildAction(Plan plan) {
        this.plan = plan;
    }

    public final void execute() {
        String name;
        InventoryEntry entry;
        for (int i = 0; i < this.plan.ingredientIds.length; i++) {
            // Ids below 100 are looked up as resources, ids from 100 up as items.
            if (this.plan.ingredientIds[i] < 100) {
                entry = GameState.findResource(this.plan.ingredientIds[i]);
                // Below 50 the name comes from the resource table; from 50 to 99 it comes from the
                // material table, prefixed with a category label for categories 1 and 2, else left
                // empty.
                if (this.plan.ingredientIds[i] < 50) {
                    name = Resources.getResource(this.plan.ingredientIds[i]).name;
                } else if (Resources.getMaterial(this.plan.ingredientIds[i]).category == 1) {
                    name = new StringBuffer().append(Texts.categoryOneLabel).append(" ").append(Resources.getMaterial(this.plan.ingredientIds[i]).name).toString();
                } else if (Resources.getMaterial(this.plan.ingredientIds[i]).category == 2) {
                    name = new StringBuffer().append(Texts.categoryTwoLabel).append(" ").append(Resources.getMaterial(this.plan.ingredientIds[i]).name).toString();
                } else {
                    name = "";
                }
            } else {
                entry = GameState.findItem(this.plan.ingredientIds[i]);
                name = GameState.getItemType(this.plan.ingredientIds[i]).name;
            }
            // A missing entry counts as holding none of that ingredient.
            if (entry == null || entry.amount < this.plan.ingredientAmounts[i]) {
                e.main.Gui.showMessage(new StringBuffer().append(Texts.notEnoughText).append(name).toString());
                return;
            }
        }
        // Reached only when every ingredient passed the check.
        RequestSender.getInstance().sendBuild(this.plan.id);
        ListScreen.getInstance().close();
    }
}
