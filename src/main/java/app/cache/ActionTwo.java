/*
 * When run, sends the target task's id with code 2 through TaskRequests.
 */
package app.cache;

public final class ActionTwo implements Action {

	private final Task target;

	ActionTwo(final Task target) {
		this.target = target;
	}

	public final void run() {
		TaskRequests.getInstance().send(target.id, 2);
	}
}
