/*
 * When run, sends the target task's id with code 1 through TaskRequests.
 */
package app.cache;

public final class ActionOne implements Action {

	private final Task target;

	ActionOne(final Task target) {
		this.target = target;
	}

	public final void run() {
		TaskRequests.getInstance().send(target.id, 1);
	}
}
