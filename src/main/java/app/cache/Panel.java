package app.cache;

/**
 * A panel that the player can request from the server.
 */
final class Panel extends PanelInfo {

	/**
	 * id is sent as a short in panel requests. name labels the panel's row.
	 */
	int id;
	String name;
}
