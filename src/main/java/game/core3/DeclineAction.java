/*
 * Answers the stored request by passing its id and response code 1 to the Messenger; AcceptAction
 * uses 2.
 */
package game.core3;

public final class DeclineAction implements Action {
   private final Request request;

   DeclineAction(Request request) {
      this.request = request;
   }

   public final void execute() {
      Messenger.getInstance().respond(this.request.id, 1);
   }
}
