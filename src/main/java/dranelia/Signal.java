/*
 * Draws a two-lamp status light whose red "Busy" lamp and green "Available" lamp use a channel
 * value of 255 when lit and minColor when dimmed. setRed and setGreen swap the two values and
 * repaint, and isRed and isGreen test for 255. The panel starts in the busy state.
 */
package dranelia;

import java.awt.Color;
import java.awt.Graphics;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * GUI of communication status
 *
 */

public class Signal extends JPanel {
	int minColor=50;
	int red, green;

	/**
	 * Constructor
	 */
	public Signal() {
		Properties props=new Properties();
		FileInputStream in=null;
		try {
			// The properties file is read from a path relative to the working directory; an I/O
			// failure is only printed, and the panel is still built.
			in=new FileInputStream("dranelia/Signal.properties");
			props.load(in);
		} catch (IOException e) {
			System.out.println("Error: "+e);
		} finally {
			try { if (in!=null) in.close(); } catch (IOException e) {}
		}
		minColor=50;
		setBorder(BorderFactory.createTitledBorder("  State  "));
		
		red = 255;
		green = minColor;
	}

	/**
	 * Paint signal on panel
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.black);
		g.fillRoundRect(15, 20, 30, 55, 25, 25);
		g.setColor(new Color(red,0,0));
		g.fillOval(20, 25, 20, 20);
		g.setColor(Color.blue);
		g.drawString("Busy", 60, 40);
		g.setColor(new Color(0,green,0));
		g.fillOval(20, 50, 20, 20);
		g.setColor(Color.blue);
		g.drawString("Available", 60, 65);
	}

	/**
	 * Light up red signal
	 */
	public void setRed() {
		red=255;
		green=minColor;
		repaint();
	}

	/**
	 * Light up green signal
	 */
	public void setGreen() {
		red=minColor;
		green=255;
		repaint();
	}

	/**
	 * Return True in mode Red
	 */
	public boolean isRed() {
		return red==255;
	}

	/**
	 * Return True in mode Green
	 */
	public boolean isGreen() {
		return green==255;
	}
}
