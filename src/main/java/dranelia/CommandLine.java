/*
 * A text-field panel that sends each entered line to the robot's rvm1 connection and keeps every
 * line in a history list. Enter stores the text, points cmdIndex just past the last entry and
 * clears the field. The arrow keys then walk the history, and a command that fails shows an error
 * dialog.
 */
package dranelia;

import ch.nortetia.rvm1.RVM1CommandException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CommandLine extends JPanel 
    implements ActionListener, KeyListener {
  DraneLia robot;
  JTextField tf;
  ArrayList cmds;
  int cmdIndex;
  
  public CommandLine(DraneLia robot) {
    this.robot = robot;
    add(new JLabel("Command: "));
    tf = new JTextField(30);
    tf.addActionListener(this);
    tf.addKeyListener(this);
    add(tf);
    cmds = new ArrayList();
  }
  
  public void actionPerformed(ActionEvent e) {
    if (e.getSource().equals(tf)) {
      String cmd = tf.getText();
      cmds.add(cmd);
      // An index equal to the size means past the end, so the first Up press shows the most recent
      // command.
      cmdIndex = cmds.size();
      try {
        robot.rvm1.sendCommand(cmd);
      } catch (RVM1CommandException e1) {
        errorMessage(cmd + "\n" + e1.getMessage());
      }
      tf.setText("");
    }
  }
  
  // Up/down keys scroll through the command history
  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_UP) {
      if (cmdIndex > 0) tf.setText((String)cmds.get(--cmdIndex));
      e.consume();
    }
    if (e.getKeyCode() == KeyEvent.VK_DOWN) {
      // Down only moves as far as the last stored entry and never clears the field.
      if (cmdIndex < cmds.size()-1) tf.setText((String)cmds.get(++cmdIndex));
      e.consume();
    }
  }
  public void keyReleased(KeyEvent e) {}
  public void keyTyped(KeyEvent e) {}
  
  private void errorMessage(String error) {
    JOptionPane.showMessageDialog(null, error, "Error", JOptionPane.ERROR_MESSAGE);
  }  
}
