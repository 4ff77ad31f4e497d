/*
 * Shows a fixed-size window where the user enters an RTP server address as four separate fields
 * and a port, then confirms or cancels. Both buttons report to the CameraPane given to the
 * constructor. The pane tells them apart by the action commands "Ok_rtpclient" and
 * "Cancel_rtpclient", and can then read getIP and getPort before calling close.
 */
package dranelia;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.TextField;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Window Class
 * 
 */

public class RTPClient extends JFrame {
	CameraPane parent;
	TextField[] ip_server;
	TextField port;

	/**
	 * Constructor
	 */
	public RTPClient(CameraPane cp) {
		super("RTP Client");
		parent = cp;

		// window
		JPanel panel = new JPanel(new GridLayout(3, 1));
		String[] labelIcon = { "dranelia/camera.jpg", "dranelia/port.jpg" };
		String[] labelText = { "RTP Server", "Server port" };

		// row 1
		JPanel p_row = new JPanel(new FlowLayout());
		p_row.add(new JLabel(labelText[0], new ImageIcon(labelIcon[0]),
				JLabel.CENTER));
		JPanel p_mask = new JPanel(new GridLayout(1, 4));
		ip_server = new TextField[4];
		ip_server[0] = new TextField("203", 3);
		ip_server[1] = new TextField("0", 3);
		ip_server[2] = new TextField("113", 3);
		ip_server[3] = new TextField("10", 3);
		p_mask.add(ip_server[0]);
		p_mask.add(ip_server[1]);
		p_mask.add(ip_server[2]);
		p_mask.add(ip_server[3]);
		p_mask.doLayout();
		p_row.add(p_mask);
		panel.add(p_row);

		// row 2
		p_row = new JPanel(new FlowLayout(FlowLayout.LEFT, 40, 0));
		p_row.add(new JLabel(labelText[1], new ImageIcon(labelIcon[1]),
				JLabel.CENTER));
		port = new TextField("22222", 4);
		p_row.add(port);
		panel.add(p_row);

		// row 3
		p_row = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
		JButton button = new JButton("Ok");
		button.setBackground(new Color(180, 180, 255));
		button.setActionCommand("Ok_rtpclient");
		// Registering the pane as listener requires CameraPane to implement ActionListener, so the
		// pane decides what Ok and Cancel do.
		button.addActionListener(parent);
		p_row.add(button);
		button = new JButton("Cancel");
		button.setBackground(new Color(180, 255, 180));
		button.setActionCommand("Cancel_rtpclient");
		button.addActionListener(parent);
		p_row.add(button);
		panel.add(p_row);

		getContentPane().add(panel);
		setSize(400, 160);
		setResizable(false);
		// The window is made visible inside the constructor, so callers get a frame that is
		// already on screen.
		show();
	}

	/**
	 * Return IP
	 */
	public String getIP() {
		String result = "";
		for (int i = 0; i < 4; i++) {
			result += ip_server[i].getText() + ".";
		}
		// Drops the dot appended after the fourth field: fields "a", "b", "c", "d" give "a.b.c.d."
		// and then "a.b.c.d". The text is returned as typed, with no numeric check.
		result = result.substring(0, result.length() - 1);
		return result;
	}

	/**
	 * Return port
	 */
	public String getPort() {
		return port.getText();
	}

	/**
	 * Close
	 */
	public void close() {
		dispose();
	}

}
