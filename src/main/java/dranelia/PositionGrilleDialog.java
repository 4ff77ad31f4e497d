/*
 * Dialog that asks how far, in cm, something is placed from the robot, offering 5 to 20 in steps
 * of 1 with 10 preselected. Ok passes the spinner value as a float to the parent pane's
 * updateWorld and then disposes the dialog. Cancel disposes it without any call. The constructor
 * builds and shows the dialog itself, so when it is modal the caller blocks until a button is
 * pressed.
 */
package dranelia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class PositionGrilleDialog extends JDialog implements ActionListener {

  VirtualRVM1Pane parent;

  int width;
  int height;

  JSpinner selector;

  public PositionGrilleDialog(JFrame pframe, String title, boolean modal, VirtualRVM1Pane _parent) {
    super(pframe, title, modal);

    parent = _parent;

    JPanel root = new JPanel();
    root.setLayout(new BorderLayout());

    width = 300;
    height = 80;

    // The window's close box does nothing, so Ok and Cancel are the only ways to leave the dialog.
    setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
    setSize(width,height+20);
    getContentPane().setSize(width,height);
    getContentPane().setLayout(new GridLayout(1,1));

    // label
    JLabel label = new JLabel("Distance in cm away from RVM1 robot");
    root.add(label, BorderLayout.CENTER);

    // Spinner
    SpinnerNumberModel model = new SpinnerNumberModel(10, 5, 20, 1);
    selector = new JSpinner(model);
    root.add(selector, BorderLayout.EAST);
 
    // Box : Ok & cancel
    JPanel p1 = new JPanel();
    p1.setLayout(new GridLayout(1,2,10,4));

    JButton b1 = new JButton("Ok");
    b1.addActionListener(this);
    b1.setBackground(new Color(180,255,180));
    p1.add(b1);

    b1 = new JButton("Cancel");
    b1.addActionListener(this);
    b1.setBackground(new Color(180,180,255));
    p1.add(b1);

    root.add(p1, BorderLayout.SOUTH);

    getContentPane().add(root);

    setResizable(false);

    setLocationRelativeTo(parent);

    show();
  }

	public void actionPerformed (ActionEvent e) {
    String command = e.getActionCommand();
    if (command.equals("Ok")) // bouton OK
      close();
    else if (command.equals("Cancel")) { // bouton Annuler
      dispose();
    }
  }

	public void close() {
    // The spinner model was built from int arguments, so its value is an Integer; the cast relies
    // on that.
    parent.updateWorld(((Integer)selector.getValue()).floatValue());
    dispose();
  }

}
