/*
 * Sends an order for the target with the order type and a final argument of 2, then clears
 * ListScreen.busy.
 */
package game.core2;

public final class SendOrderTwoAction implements Action {
    private final int targetId;
    private final int orderType;

    SendOrderTwoAction(int targetId, int orderType) {
        this.targetId = targetId;
        this.orderType = orderType;
    }

    public final void execute() {
        // The casts to short and byte mean values outside those ranges wrap.
        RequestSender.getInstance().sendOrder((short) this.targetId, (byte) this.orderType, 2);
        ListScreen.busy = false;
    }
}
