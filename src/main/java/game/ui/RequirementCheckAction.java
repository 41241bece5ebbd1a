/*
 * Checks each requirement of a plan against the inventory. Only when all are met does it send a
 * build command for the plan and close the menu. The first shortfall shows a message naming that
 * requirement and stops the check.
 */
package game.ui;

import game.main.GameScreen;

public final class RequirementCheckAction implements Action
{
    private final Plan plan;

    RequirementCheckAction(Plan plan)
    {
        this.plan = plan;
    }

    public final void execute()
    {
        for(int j = 0;j < plan.requirementIds.length;j++)
        {
            String name = "";
            ItemStack req = null;
            // Ids below 100 are counted from resources. Below 50 the name is the resource's own;
            // from 50 it is the prefix for upgrade kind 1 or 2 plus the level, and any other kind
            // leaves the name empty.
            if(plan.requirementIds[j] < 100)
            {
                req = InventoryScreen.findResource(plan.requirementIds[j]);
                if(plan.requirementIds[j] < 50)
                {
                    name = Icons.getResource(plan.requirementIds[j]).name;
                }
                else if(Icons.getUpgrade(plan.requirementIds[j]).kind == 1)
                {
                    name = Text.kindOnePrefix + " " + Icons.getUpgrade(plan.requirementIds[j]).level;
                }
                else if(Icons.getUpgrade(plan.requirementIds[j]).kind == 2)
                {
                    name = Text.kindTwoPrefix + " " + Icons.getUpgrade(plan.requirementIds[j]).level;
                }
            }
            else
            {
                req = InventoryScreen.findItem(plan.requirementIds[j]);
                name = InventoryScreen.getType(plan.requirementIds[j]).name;
            }
            // A missing entry fails like a zero count; e.g. needing 3 while holding 2 stops here.
            if(req == null || req.count < plan.requirementCounts[j])
            {
                GameScreen.showMessage(Text.missingRequirementText + name);
                return;
            }
        }
        Commands.getInstance().build(plan.id);
        MenuList.getInstance().close();
    }

}
