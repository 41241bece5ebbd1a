package app.cache;

/**
 * A request from the server that the player answers with 2 or 1.
 */
final class Task {

	/**
	 * Sent as a two-byte short with the answer by TaskRequests.
	 */
	final int id;
	final String name;

	Task(final int id, final String name) {
		this.id = id;
		this.name = name;
	}
}
