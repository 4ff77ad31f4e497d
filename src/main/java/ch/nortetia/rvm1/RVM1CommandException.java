/*
 * Carries the reason, shown to the user, why sendCommand refused a command text.
 */
package ch.nortetia.rvm1;

/**
 * Thrown for a command the robot would refuse; the message tells the user why.
 */
public class RVM1CommandException extends Exception {

	public RVM1CommandException(String message) {
		super(message);
	}
}
