package app.cache;

import java.io.IOException;

/**
 * Answers to the server's requests.
 */
final class TaskRequests {

	private static TaskRequests instance;

	static TaskRequests getInstance() {
		if (instance == null)
			instance = new TaskRequests();
		return instance;
	}

	/**
	 * Sends the request's id with the answer, 1 or 2.
	 */
	final void send(final int taskId, final int answer) {
		// Command 5: the request id in 2 bytes, then the answer in 1 byte.
		final Message m = new Message(5);
		try {
			m.out.writeShort(taskId);
			m.out.writeByte(answer);
		} catch (final IOException e) {
		}
		Connection.queue(m);
	}
}
