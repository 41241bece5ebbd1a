/*
 * Sends an order for the target with the order type and a final argument of 1, then clears
 * ListScreen.busy.
 */
package game.core2;

public final class SendOrderOneAction implements Action {
    private final int targetId;
    private final int orderType;

    SendOrderOneAction(int targetId, int orderType) {
        this.targetId = targetId;
        this.orderType = orderType;
    }

    public final void execute() {
        // The casts to short and byte mean values outside those ranges wrap.
        RequestSender.getInstance().sendOrder((short) this.targetId, (byte) this.orderType, 1);
        ListScreen.busy = false;
    }
}
