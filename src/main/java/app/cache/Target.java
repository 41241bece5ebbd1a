package app.cache;

/**
 * A place that items are used on.
 */
final class Target {

	/**
	 * Sent as a two-byte short in item use requests.
	 */
	final int id;
	final String name;

	Target(final int id, final String name) {
		this.id = id;
		this.name = name;
	}
}
