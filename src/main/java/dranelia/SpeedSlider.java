package dranelia;

import ch.nortetia.rvm1.CommandQueue;
import ch.nortetia.rvm1.RVM1CommandException;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;

/**
 * Slider class for velocity (SP)
 */

public class SpeedSlider extends MySlider {
	DraneLia robot;

	/**
	 * Constructor
	 */
	public SpeedSlider(DraneLia robot, int initValue) {
		super(robot, "Speed", 1, 9, initValue, 1, 1);
		this.robot=robot;
		slider.setSnapToTicks(true);
	}

	/**
	 * Catch change of velocity
	 */
	public void stateChanged(ChangeEvent e) {
		// Events that leave the value unchanged are ignored, so no duplicate SP commands are sent.
		if (value==slider.getValue()) return;
		value=slider.getValue();

		CommandQueue queue=robot.rvm1.getCommandQueue();
		// Queued SP commands are dropped so that only the newest speed (1 to 9) is sent. A refused
		// speed is shown in an error window.
		if (!queue.isEmpty())
			queue.removeLastCommands("SP");

		String sp="SP "+value;
		try { robot.rvm1.sendCommand(sp);
		} catch (RVM1CommandException ex) {
			JOptionPane.showMessageDialog(null, sp+"\n"+ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		};
	}

}
