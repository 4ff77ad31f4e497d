package ch.nortetia.rvm1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Timer;

/**
 * A Connection that writes nothing and only reports each sent command as finished after a fixed
 * delay.
 */
public class TestConnection extends Connection {

	private Timer _timer;
	
	public TestConnection(int speed) {
		super();
		// After a given speed in ms, report the command as finished
		_timer = new Timer(speed, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				notifyState(true); // Report finished command
			}
		});
		// Fires once per start, so each sendString yields one finished report, delivered on the
		// Swing event thread.
		_timer.setRepeats(false);
	}
	/*
	 * Sending the given string waits for 'speed' ms as specified
	 * in the constructor before the command is reported as finished
	 */
	protected void sendString(String s) throws IOException {
		_timer.start();
	}

	public void close() {
	}
}
