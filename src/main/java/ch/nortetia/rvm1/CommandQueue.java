/*
 * Keeps at most one command at the robot at a time. add() sends at once when nothing is running,
 * and the connection's finished report calls commandFinished(), which sends the next command or
 * tells RVM1 the robot is idle. The busy flag and the vector are shared by these calls under the
 * queue's lock, so RVM1's observers are notified while that lock is held.
 */
package ch.nortetia.rvm1;

import java.io.IOException;
import java.util.Vector;

/**
 * Commands waiting for the robot. Only one command is sent at a time: the next one leaves when
 * the connection reports the one before as finished.
 */
public class CommandQueue {

	private RVM1 rvm1;
	private Connection connection;
	private Vector commands = new Vector();
	private boolean busy;   // a sent command is not finished yet

	CommandQueue(RVM1 rvm1, Connection connection) {
		this.rvm1 = rvm1;
		this.connection = connection;
		connection.queue = this;
	}

	synchronized void add(String command) {
		commands.add(command);
		if (!busy)
			sendNext();
	}

	synchronized void commandFinished() {
		busy = false;
		sendNext();
	}

	/**
	 * Sends the first waiting command, or tells the robot that it is idle when none waits
	 */
	private void sendNext() {
		if (commands.isEmpty()) {
			rvm1.idle();
			return;
		}
		// A sent command leaves the vector here, so purge and removeLastCommands can only drop
		// commands not yet sent.
		String command = (String)commands.remove(0);
		busy = true;
		rvm1.sent(command);
		try {
			connection.sendString(command);
		} catch (IOException e) {
			// The robot never got it, so it will report nothing: go on with the next one
			System.out.println("Error: "+e);
			commandFinished();
		}
	}

	public synchronized boolean isEmpty() {
		return commands.isEmpty();
	}

	/**
	 * Drops every command not sent yet
	 */
	public synchronized void purge() {
		commands.clear();
	}

	/**
	 * Drops the commands called name that wait at the end of the queue
	 */
	public synchronized void removeLastCommands(String name) {
		while (!commands.isEmpty() && RVM1.name((String)commands.lastElement()).equals(name))
			commands.remove(commands.size()-1);
	}
}
