/*
 * Dialog for placing coloured discs on a grid whose pixel size is the parent's grid dimensions
 * times 1000. Each colour button adds an Object2DGrille at the centre of the canvas to the circles
 * vector, which is also passed to the GrilleCanvas for drawing. Ok hands the whole vector to the
 * parent's updateGrille and disposes the dialog. The constructor shows the dialog itself.
 */
package dranelia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PositionTargetDialog extends JDialog implements ActionListener {

  VirtualRVM1Pane parent;

  int width;
  int height;

  /**
   * Holds only Object2DGrille items; the same vector is given to the canvas and later to
   * updateGrille.
   */
  Vector circles = new Vector();

  GrilleCanvas gc_grille;

  public PositionTargetDialog(JFrame pframe, String title, boolean modal, VirtualRVM1Pane _parent) {
    super(pframe, title, modal);

    parent = _parent;

    JPanel root = new JPanel();
    root.setLayout(new BorderLayout());

    // E.g. a grid of 0.3 by 0.2 gives a 300 by 200 pixel canvas; the window adds 120 and 80 pixels
    // for the side buttons and the Ok row.
    width = (int)(parent.sizeGrille_h * 1000);
    height = (int)(parent.sizeGrille_v * 1000);

    setSize(width+120,height+80);

    // Color buttons
    JPanel pbuttons = new JPanel();
    pbuttons.setLayout(new GridLayout(6,1,5,10));
    JButton b = new JButton("Add Red");
    b.addActionListener(this);
    b.setActionCommand("new_red");
    b.setBackground(Color.red);
    pbuttons.add(b);
    b = new JButton("Add Yellow");
    b.addActionListener(this);
    b.setActionCommand("new_yellow");
    b.setBackground(Color.yellow);
    pbuttons.add(b);
    b = new JButton("Add Green");
    b.addActionListener(this);
    b.setActionCommand("new_green");
    b.setBackground(Color.green);
    pbuttons.add(b);
    root.add(pbuttons, BorderLayout.WEST);

    // Center grille
    gc_grille = new GrilleCanvas(width,height,parent.div_h,parent.div_v,circles);
    root.add(gc_grille, BorderLayout.CENTER);

    // Boutons
    pbuttons = new JPanel();
    pbuttons.setLayout(new FlowLayout(FlowLayout.CENTER));

    b = new JButton("Ok");
    b.addActionListener(this);
    b.setActionCommand("ok");
    b.setBackground(new Color(97,206,144));
    pbuttons.add(b);
    root.add(pbuttons, BorderLayout.SOUTH);
    getContentPane().add(root);

    show();
  }

	public void actionPerformed (ActionEvent ae) {
    String command = ae.getActionCommand();
    if (command.equals("new_red")) {
      // New discs always start at the canvas centre, so a second disc there overlaps the first and
      // is rejected until the disc already there has been moved.
      addObject(Color.red, width/2, height/2);
    } else if (command.equals("new_yellow")) {
      addObject(Color.yellow, width/2, height/2);
    } else if (command.equals("new_green")) {
      addObject(Color.green, width/2, height/2);
    } else if (command.equals("ok"))
      close();
  }

  public void addObject(Color c, int x, int y) {
    Object2DGrille cg = new Object2DGrille(c,x,y);
    // The new disc is refused if it overlaps any existing one, and the list is then left
    // unchanged; e.g. an existing disc with the same centre gives a distance of 0, which is below
    // 784.
    Iterator i = circles.iterator();
    while (i.hasNext()) {
      Object2DGrille obj = (Object2DGrille)i.next();
      if (obj.touches(cg)) {
        errorMessage("Try moving circle in middle please, objects can't touch");
        return;
      }
    }
    circles.add(cg);
    gc_grille.repaint();
  }

  public void close() {
    parent.updateGrille(circles);
    dispose();
  }

  private void errorMessage(String error) {
    JOptionPane.showMessageDialog(null, error, "Error", JOptionPane.ERROR_MESSAGE);
  } 

  private void infoMessage(String info) {
    JOptionPane.showMessageDialog(null, info, "Information", JOptionPane.INFORMATION_MESSAGE);
  }
}
