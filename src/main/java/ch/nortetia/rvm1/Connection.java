/*
 * The link's side of the handshake: sendString writes a command, and a subclass's finished report
 * reaches the queue that the CommandQueue constructor stored in the field.
 */
package ch.nortetia.rvm1;

import java.io.IOException;

/**
 * Link to the robot. A subclass writes the commands to its line and calls notifyState(true) when
 * the robot reports the command as finished.
 */
public abstract class Connection {

	/** The queue waiting for the finished reports, set when an RVM1 is created on this link */
	CommandQueue queue;

	public Connection() {
	}

	/**
	 * Writes one command to the robot
	 */
	protected abstract void sendString(String s) throws IOException;

	public abstract void close();

	/**
	 * Called by the subclass when the robot reports its state; a finished command lets the queue
	 * send the next one.
	 */
	protected void notifyState(boolean finished) {
		// A report with false, or one that comes before any queue is set, is dropped.
		if (finished && queue != null)
			queue.commandFinished();
	}
}
