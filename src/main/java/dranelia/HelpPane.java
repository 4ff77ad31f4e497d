package dranelia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class HelpPane extends JPanel {
  /**
   * Relative path, resolved against the working directory.
   */
  final String helpFile = "dranelia/help.txt";
  JTextArea ta;
  public HelpPane() {
    setLayout(new BorderLayout());   
    ta = new JTextArea();
    ta.setBorder(BorderFactory.
                 createEmptyBorder(5,5,5,5));
    ta.setForeground(Color.green.darker().darker());
    ta.setBackground(Color.lightGray);
    ta.setEditable(false);
    ta.setLineWrap(true);
    ta.setWrapStyleWord(true);
    JScrollPane scrollPane = new JScrollPane(ta);   
    add(scrollPane,BorderLayout.CENTER);
    // Read help file
    ta.setText(readFile(helpFile));
  }
  
  private String readFile(String name) {
    File f = new File(name);
    // Buffer sized from the file length in bytes; a multi-byte encoding yields fewer chars, so
    // total counts what was read. A missing file gives 0 here, and FileReader then throws.
    int size = (int)f.length();
    char[] cbuf = new char[size];
    int total = 0;
    try {
      FileReader fr = new FileReader(name);
      int n;
      // read may return fewer chars than requested, so it loops to the end of the file.
      while (total < size && (n = fr.read(cbuf, total, size-total)) != -1)
        total += n;
      fr.close();
    } catch(IOException ioe) { return "Can't find dranelia/help.txt"; }
    return String.valueOf(cbuf, 0, total);
  }
}
