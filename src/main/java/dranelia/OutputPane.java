/*
 * Log panel: a read-only scrolling text area that other code fills through append, with three
 * buttons below it. Each button's label is also its action command, so actionPerformed dispatches
 * on the label text. The buttons start robot initialisation, print the five joint positions read
 * from the rvm1 state, or clear the log.
 */
package dranelia;

import ch.nortetia.rvm1.RVM1State;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OutputPane extends JPanel implements ActionListener {

  DraneLia robot;
  JTextArea ta;    // Text Area

  /**
   * These labels must stay identical to the strings compared in actionPerformed, because a JButton
   * uses its label as its action command.
   */
  String[] buttonLabels = {"Init","Print position","Clear"};

  public OutputPane(DraneLia _robot) {

    robot = _robot;

    // layout
    setLayout(new BorderLayout());

    // text area
    ta = new JTextArea();
    ta.setEditable(false);
    ta.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    JScrollPane scrollPane = new JScrollPane(ta);
    add(scrollPane,BorderLayout.CENTER);

    // buttons
    JPanel p = new JPanel();
    for (int i=0 ; i<buttonLabels.length ; i++) {
      JButton b = new JButton(buttonLabels[i]);
      b.addActionListener(this);
      b.setBackground(new Color(180,255,180));
      p.add(b);
    }
    add(p,BorderLayout.SOUTH);
  }

  public void append(String text) {
    ta.append(text);
  }

  /** ActionListener interface */
  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals("Init")) {
      robot.initRobot();
    } else if (e.getActionCommand().equals("Print position")) {
      RVM1State state = robot.rvm1.getState();
      // Positions are printed in base, shoulder, elbow, pitch, roll order, the same order as the
      // AM commands built by the sliders and the program editor.
      ta.append("\nCurrent position: "+state.getBasePos()+", "+
                   state.getShoulderPos()+", "+state.getElbowPos()+", "+
                   state.getPitchPos()+", "+state.getRollPos()+"\n");
    } else if (e.getActionCommand().equals("Clear")) {
      ta.setText("");
    }
  }
}
