/*
 * Checks each command text against the forms it accepts (NT, GO, GC, AM with five joint angles, SP
 * with a speed 1 to 9) and queues it. As a command leaves the queue, sent() keeps RVM1State in
 * step with the last NT or AM. Both sent() and idle() notify the observers. A refused command
 * throws before it reaches the queue, so nothing is sent or heard for it.
 */
package ch.nortetia.rvm1;

import java.util.Observable;

/**
 * The RV-M1 robot. Commands are checked, queued and sent one at a time over the connection.
 * Observers hear each command when it is sent to the robot (the argument is the command) and
 * when the robot is idle with nothing queued (the argument is null).
 */
public class RVM1 extends Observable {

	/** Joint angles of the nest (NT) */
	static final int[] NEST = {300, 130, 110, 0, 360};
	/** Lowest and highest angle of each joint: base, shoulder, elbow, pitch, roll */
	static final int[] MIN = {0, 0, 0, -90, 0};
	/**
	 * MIN and MAX are indexed like JOINTS and like the AM parameters, so MIN[3] to MAX[3] is the
	 * pitch range -90 to 90.
	 */
	static final int[] MAX = {300, 130, 110, 90, 360};
	static final String[] JOINTS = {"base", "shoulder", "elbow", "pitch", "roll"};

	private CommandQueue queue;
	private RVM1State state = new RVM1State();

	public RVM1(Connection connection) {
		queue = new CommandQueue(this, connection);
	}

	/**
	 * Checks the command and queues it
	 */
	public void sendCommand(String command) throws RVM1CommandException {
		// The trimmed text is what gets queued and sent; the spaces inside it stay, so "  AM 1, 2,
		// 3, -4, 5 " goes out as "AM 1, 2, 3, -4, 5".
		command = command.trim();
		if (command.length() == 0)
			throw new RVM1CommandException("Empty command");
		String name = name(command);
		// With no blank the whole text is the name: "AM300,130,110,0,360" is refused as an unknown
		// command.
		String params = command.substring(name.length()).trim();
		if (name.equals("NT") || name.equals("GO") || name.equals("GC")) {
			if (params.length() > 0)
				throw new RVM1CommandException(name+" takes no parameters");
		} else if (name.equals("AM")) {
			joints(params);
		} else if (name.equals("SP")) {
			int speed;
			try {
				// A plain "SP" gives an empty parameter, which also fails here with the
				// needs-a-speed message.
				speed = Integer.parseInt(params);
			} catch (NumberFormatException e) {
				throw new RVM1CommandException("SP needs a speed from 1 to 9");
			}
			if (speed < 1 || speed > 9)
				throw new RVM1CommandException("Speed "+speed+" is out of range 1 - 9");
		} else {
			throw new RVM1CommandException("Unknown command: "+name);
		}
		queue.add(command);
	}

	public RVM1State getState() {
		return state;
	}

	public CommandQueue getCommandQueue() {
		return queue;
	}

	/**
	 * Name of a command: the text before the first blank
	 */
	static String name(String command) {
		// Only a space ends the name, not a tab.
		int blank = command.indexOf(' ');
		return blank == -1 ? command : command.substring(0, blank);
	}

	/**
	 * Joint angles of the AM parameters "b,s,e,p,r"
	 */
	private static int[] joints(String params) throws RVM1CommandException {
		// The -1 limit keeps trailing empty pieces, so "1,2,3,4,5," gives six pieces and is
		// refused.
		String[] angles = params.split(",", -1);
		if (angles.length != JOINTS.length)
			throw new RVM1CommandException("AM needs five angles: base, shoulder, elbow, pitch, roll");
		int[] joints = new int[JOINTS.length];
		for (int i=0 ; i<JOINTS.length ; i++) {
			String angle = angles[i].trim();
			try {
				joints[i] = Integer.parseInt(angle);
			} catch (NumberFormatException e) {
				throw new RVM1CommandException("Angle of the "+JOINTS[i]+" is not a number: "+angle);
			}
			if (joints[i] < MIN[i] || joints[i] > MAX[i])
				throw new RVM1CommandException("Angle of the "+JOINTS[i]+" is out of range "+
				                               MIN[i]+" - "+MAX[i]+": "+joints[i]);
		}
		return joints;
	}

	/**
	 * Called by the queue when the command goes to the robot
	 */
	void sent(String command) {
		String name = name(command);
		try {
			// SP, GO and GC leave the state unchanged. The state follows a command when it is
			// sent, not when the robot finishes it. The AM substring keeps its leading blank,
			// which joints() trims away piece by piece.
			if (name.equals("NT"))
				state.set(NEST);
			else if (name.equals("AM"))
				state.set(joints(command.substring(name.length())));
		} catch (RVM1CommandException e) {} // checked before it was queued
		// Observable notifies only after setChanged, so every notification needs this call.
		setChanged();
		notifyObservers(command);
	}

	/**
	 * Called by the queue when the robot is idle with nothing queued
	 */
	void idle() {
		setChanged();
		notifyObservers(null);
	}
}
