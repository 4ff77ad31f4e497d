/*
 * Two-button panel that sends the gripper commands "GO" for Open and "GC" otherwise to the robot
 * link, and shows a rejected command in an error dialog.
 */
package dranelia;

import ch.nortetia.rvm1.RVM1CommandException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Pliers extends JPanel implements ActionListener {

  DraneLia robot;

  JButton open;
  JButton close;

  public Pliers(DraneLia _robot) {
    robot = _robot;
    setBorder(BorderFactory.createTitledBorder("  Pliers  "));
    open  = new JButton("Open");
    open.addActionListener(this);
    add(open);
    close = new JButton("Close");
    close.addActionListener(this);
    add(close);
  }

  /**
   * ActionListener interface
   */
  public void actionPerformed(ActionEvent e) {
    try {
      // Any source other than open is treated as close, so a further button registered on this
      // listener would also send GC.
      if (e.getSource().equals(open)) {
        robot.rvm1.sendCommand("GO");
      } else {
        robot.rvm1.sendCommand("GC");
      }
    } catch(RVM1CommandException e1) {
      JOptionPane.showMessageDialog(null, e1.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Only the two buttons are toggled; the panel's own enabled state is left as it was.
   */
  public void setEnabled(boolean state) {
    open.setEnabled(state);
    close.setEnabled(state);
  }
}
