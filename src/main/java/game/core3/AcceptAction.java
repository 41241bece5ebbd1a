/*
 * Answers the stored request by passing its id and response code 2 to the Messenger.
 */
package game.core3;

public final class AcceptAction implements Action {
   private final Request request;

   AcceptAction(Request request) {
      this.request = request;
   }

   public final void execute() {
      Messenger.getInstance().respond(this.request.id, 2);
   }
}
