/*
 * Editor tab for RVM1 command programs: a text area, one button row that inserts commands at the
 * caret, and one row for file handling and running. The modified flag, set by key presses and
 * insertions, and the filename, noFile when there is none, drive the tab title (index 1 of the
 * robot's tabbed pane, with a trailing *). They also drive the save prompts in newProg, open and
 * closeProgramFile. Execute strips comments and blank lines, disables robot inputs, purges the
 * command queue, then sends each remaining line. The first rejected line purges the queue again,
 * is reported, and re-enables the inputs.
 */
package dranelia;

import ch.nortetia.rvm1.RVM1CommandException;
import ch.nortetia.rvm1.RVM1State;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileFilter;

public class ProgramPane extends JPanel implements ActionListener, KeyListener {

  /**
   * Serves both as the tab title and as the filename meaning no file yet; save compares against it
   * to fall through to saveAs.
   */
  final String noFile = "Program";

  DraneLia robot;

  JTextArea ta;      // Text Area

  boolean modified;  // true when the text has unsaved changes

  String filename;   // current file, noFile when none

  String[] buttonLabels1 = {"NT (Init)","Position","GO (Grip open)","GC (Grip close)","SP (Speed)"};
  String[] buttonLabels2 = {"New","Open","Close...","Save","Save as...","Execute","Stop"};

  public ProgramPane(DraneLia _robot) {
    robot = _robot;

    // layout
    setLayout(new BorderLayout());

    // text area
    ta = new JTextArea();
    ta.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    ta.setForeground(Color.blue);
    ta.setFont(new Font("Courier",Font.PLAIN,12));
    ta.addKeyListener(this);
    JScrollPane scrollPane = new JScrollPane(ta);
    add(scrollPane,BorderLayout.CENTER);

    // Boxes
    JPanel p = new JPanel();
    p.setLayout(new GridLayout(2,1,10,10));

    // Box 1
    JPanel p1 = new JPanel();
    p1.setLayout(new GridLayout(1,buttonLabels1.length,5,5));
    for (int i=0 ; i<buttonLabels1.length ; i++) {
      JButton b1 = new JButton(buttonLabels1[i]);
      b1.addActionListener(this);
      b1.setBackground(new Color(180,180,255));
      p1.add(b1);
    }
    p.add(p1);

    // Box 2
    JPanel p2 = new JPanel();
    p2.setLayout(new GridLayout(1,buttonLabels2.length,5,5));
    for (int i=0 ; i<buttonLabels2.length ; i++) {
      JButton b2 = new JButton(buttonLabels2[i]);
      b2.addActionListener(this);
      b2.setBackground(new Color(180,255,180));
      p2.add(b2);
    }
    p.add(p2);
    add(p,BorderLayout.SOUTH);

    filename = noFile;
  }

  public void insert(String text) {
    // Makes the inserted text start on its own line: if the character before the selection start
    // is not a line break, a newline is prepended. At index 0, c keeps its '\n' default, so
    // nothing is added. The text then replaces any selection.
    int index = ta.getSelectionStart();   // caret position
    char c = '\n';
    if (index > 0)                        // newline at caret position -1 ?
      c = ta.getText().charAt(index-1);
    if ( (c!='\n') && (c!='\r') )         // if not newline, add it before
      text = '\n'+text;
    ta.replaceSelection(text);
    modified = true;
    updateTitle();
  }

  public String getNoFile() {
    return noFile;
  }

  /**
   * Reports whether the program may be discarded. Tab 1 is brought to the front so the prompt
   * refers to visible text, and with no unsaved changes it returns true without asking.
   */
  public boolean closeProgramFile() {
    if (modified) {
      robot.tabbedPane.setSelectedIndex(1);
      int returnVal = JOptionPane.showConfirmDialog(robot,"Save changes ?",
                                                    "Select an Option",JOptionPane.YES_NO_OPTION);
      // With YES_NO_OPTION the result is never CANCEL_OPTION. The method returns false when the
      // dialog is closed or a requested save fails or is cancelled; only No allows the close.
      if (returnVal == JOptionPane.CANCEL_OPTION || returnVal == JOptionPane.CLOSED_OPTION) {
        return false;
      } else if (returnVal == JOptionPane.YES_OPTION) {
        if (!save()) {
          return false;
	}
      }
    }
    return true;
  }
  /**
   * ActionListener
   */
  public void actionPerformed(ActionEvent e) {
    // Dispatches on button labels, so these strings must match buttonLabels1 and buttonLabels2
    // exactly.
    if (e.getActionCommand().equals("New")) { 
      newProg();
    } else if (e.getActionCommand().equals("Open")) { 
      open();
    } else if (e.getActionCommand().equals("Close...")) { 
      close();
    } else if (e.getActionCommand().equals("Save")) { 
      save();
    } else if (e.getActionCommand().equals("Save as...")) { 
      saveAs();
    } else if (e.getActionCommand().equals("Execute")) { 
      execute();
    } else if (e.getActionCommand().equals("Stop")) { 
      purgeQueue();
    } else if (e.getActionCommand().equals("NT (Init)")) {
      insert("NT");
    } else if (e.getActionCommand().equals("Position")) {
      position();
    } else if (e.getActionCommand().equals("GO (Grip open)")) {
      insert("GO");
    } else if (e.getActionCommand().equals("GC (Grip close)")) {
      insert("GC");
    } else if (e.getActionCommand().equals("SP (Speed)")) {
      speed();
    }
  }

  /**   
   * Methods
   */
  private void newProg() {
    if (modified) {
      // The default dialog has Yes/No/Cancel. Cancel or closing the dialog aborts, and Yes aborts
      // if the save is cancelled.
      int returnVal = JOptionPane.showConfirmDialog(robot,"Save changes ?");
      if (returnVal == JOptionPane.CANCEL_OPTION || returnVal == JOptionPane.CLOSED_OPTION) {
        return;
      } else if (returnVal == JOptionPane.YES_OPTION) {
        if (!save()) {
          return;
	}
      }
    }
    // Reached only when nothing was unsaved, the user answered No, or the save succeeded.
    ta.setText("");
    modified = false;
    filename=noFile;
    updateTitle();
  }

  private void open() {
    if (modified) {
      int returnVal = JOptionPane.showConfirmDialog(robot,"Save changes ?");
      if (returnVal == JOptionPane.CANCEL_OPTION || returnVal == JOptionPane.CLOSED_OPTION) {
        return;
      } else if (returnVal == JOptionPane.YES_OPTION) {
        if (!save()) {
          return;
	}
      }
    }
    // The chooser starts in a programs directory relative to the working directory and lists
    // folders and files ending in .rvm, in any letter case.
    JFileChooser chooser = new JFileChooser(new File("programs"));
    chooser.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        return f.getName().toLowerCase().endsWith(".rvm") || f.isDirectory();
      }
      public String getDescription() {
        return "Programmes RVM";
      }
    });
    int returnVal = chooser.showOpenDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      String filenameTMP = chooser.getSelectedFile().getPath();
      String newText = readFile(filenameTMP);
      // On a read failure the current text, filename and modified flag are kept, and only an error
      // is shown.
      if (newText != null) {
        filename = filenameTMP;
        ta.setText(newText);
        modified = false;
      } else {
        JOptionPane.showMessageDialog(this, "File not found", "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
    updateTitle();
  }

  private void close() {
    // Close... behaves exactly like New: it prompts about unsaved changes, then empties the text
    // and clears the file name.
    newProg();
  }

  private boolean save() {
    // Without a file name yet, saving becomes Save as, whose false result on cancel lets callers
    // abort.
    if (filename.equals(noFile)) {
      return saveAs();
    } else {
      // A failed write leaves the text marked modified
      modified = !writeFile(filename,ta.getText());
      updateTitle();
      return !modified;
    }
  }

  private boolean saveAs() {
    JFileChooser chooser = new JFileChooser(new File("programs"));
    chooser.setFileFilter(new FileFilter() {
      public boolean accept(File f) {
        return f.getName().toLowerCase().endsWith(".rvm") || f.isDirectory();
      }
      public String getDescription() {
        return "Programmes RVM";
      }
    });
    int returnVal = chooser.showSaveDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      // The filename is replaced before writing, so the chosen name stays current even if the
      // write fails.
      filename = chooser.getSelectedFile().getPath();
      // Adds .rvm unless the name already ends with it in any letter case; e.g. "arm" becomes
      // "arm.rvm" and "ARM.RVM" is kept.
      if (!filename.toUpperCase().endsWith(".RVM"))
        filename += ".rvm";
      // A failed write leaves the text marked modified
      modified = !writeFile(filename,ta.getText());
      updateTitle();
      return !modified;
    } else {
      return false;
    }
  }

  private void execute() {
    // This method re-enables the inputs only through errorMessage, so a run without errors leaves
    // them disabled.
    robot.inputsEnabled(false);
    // Drops whatever commands are still queued, so the program starts from an empty queue.
    purgeQueue();
    String prog = clean(ta.getText());
    // Lines are counted from 1 up to and including numberOfLines, as the loop bounds require.
    for (int i=1 ; i<=StringT.numberOfLines(prog) ; i++) {
      String line = StringT.lineNumber(prog, i);
      try {
        robot.rvm1.sendCommand(line);
      } catch(RVM1CommandException e) {
        // The failing line and its reason are shown together, and the remaining lines are not
        // sent.
        errorMessage(line+"\n"+e.getMessage());
        return;
      }
    }
  } 

  private void errorMessage(String error) {
    // Purges the queue before the modal dialog, then re-enables the inputs that execute disabled.
    purgeQueue();
    JOptionPane.showMessageDialog(null, error,"Error", JOptionPane.ERROR_MESSAGE);
    robot.inputsEnabled(true);
  }

  private String clean(String oldText) {
    String newText = "";
    oldText = StringT.clean(oldText,"All");
    for (int i=1 ; i<=StringT.numberOfLines(oldText) ; i++) {
      String line = StringT.lineNumber(oldText,i);
      // A line without // is kept whole, one with // after position 0 keeps the part before it,
      // and one starting with // (index 0) is dropped. E.g. "SP 5 // slow" gives "SP 5 " and "//
      // note" gives nothing.
      int index = line.indexOf("//");
      if (index==-1) {
        newText += line+"\n";
      }
      if (index>0) {
        newText += line.substring(0,index)+"\n";
      }
    }
    return StringT.clean(newText,"End");
  }

  private void position() {
    // Inserts an AM command with the current joint positions, in the same base, shoulder, elbow,
    // pitch, roll order that the sliders use.
    RVM1State state = robot.rvm1.getState();
    insert("AM "+state.getBasePos()+", "+state.getShoulderPos()+", "+state.getElbowPos()+", "+
           state.getPitchPos()+", "+state.getRollPos());
  }

  private void speed() {
    String speed = JOptionPane.showInputDialog(this,"Enter a value for the speed (1 - 9):");
    // checkInt rejects null, non-numbers and values outside 1..9. A null reply means the dialog
    // was cancelled, so only non-null bad input shows an error.
    if (checkInt(speed,1,9)) {
      insert("SP "+Integer.parseInt(speed));
    } else if (speed != null) {
      JOptionPane.showMessageDialog(this, "Invalid number", "Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Inclusive range test; e.g. with bounds 1 and 9, "9" gives true, while "10" and "x" give false;
   * parseInt(null) also throws NumberFormatException.
   */
  private boolean checkInt(String value, int min, int max) {
    try {
      int intVal = Integer.parseInt(value);
      return ((min<=intVal) && (intVal<=max));
    } catch(NumberFormatException e) {
      return false;
    }
  }

  private void purgeQueue() {
    robot.rvm1.getCommandQueue().purge();
  }

  private String readFile(String name) {
    File f = new File(name);
    // The buffer is sized from the file length in bytes, and only the chars actually read are
    // kept, because a multi-byte encoding yields fewer chars than bytes. A missing file has length
    // 0, FileReader then throws FileNotFoundException, an IOException, and null is returned, which
    // open reports as File not found.
    int size = (int)f.length();
    char cbuf[] = new char[size];
    int total = 0;   // number of chars actually read

    try {
      FileReader fr = new FileReader(name);
      int n;
      // read may return fewer chars than requested, so it loops, moving the offset forward by each
      // count until the buffer is full or the stream ends.
      while (total < size && (n = fr.read(cbuf, total, size-total)) != -1)
        total += n;
      fr.close();
    } catch(IOException ioe) {
      return null;
    }
    return String.valueOf(cbuf, 0, total);
  }

  /**
   * Overwrites the named file with the text. On failure it prints the error and shows it in a
   * dialog, then returns false, which save and saveAs turn into modified staying true.
   */
  public boolean writeFile(String name, String text) {
    try {
      FileWriter fw = new FileWriter(name);
      fw.write(text);
      fw.close();
      return true;
    } catch(IOException ioe) {
      System.out.println(ioe);
      JOptionPane.showMessageDialog(this, "Can't save "+ioe.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  private void updateTitle() {
    String title = filename;
    if (modified) {
      title += "*";
    }
    // Tab index 1 is taken to be this pane's tab, the same index closeProgramFile selects.
    robot.tabbedPane.setTitleAt(1,title);
  }

  /**   
   *  KeyListener
   */
  public void keyPressed(KeyEvent e) {
    // Every key press, including arrows and modifier keys, marks the text as modified.
    modified = true;
    updateTitle();
  }
  
  public void keyReleased(KeyEvent e) {

  }
  
  public void keyTyped(KeyEvent e) {

  }
}
