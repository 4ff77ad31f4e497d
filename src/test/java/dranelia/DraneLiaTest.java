/*
 * Drives the real window that DraneLia.main opens, one instance shared by all tests. Swing calls
 * run on the event thread through edt, and effects that arrive later from the connection are
 * polled with until. Each test starts once the robot is idle and the output tab is empty, and the
 * output text is the main record of what was sent. Private fields of the virtual pane's behaviors
 * are read by reflection. Modal dialogs are handled by clicking later and then finding the dialog
 * among the open windows.
 */
package dranelia;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.media.Controller;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.vecmath.Matrix3d;
import javax.vecmath.Vector3d;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the main window as main starts it, on the robot's stand-in TestConnection.
 * Needs a display (.ci/run starts Xvfb).
 */
public class DraneLiaTest {

  /**
   * Static and set once, so tabs, program text and robot position carry over from one test to the
   * next.
   */
  static DraneLia robot;

  @BeforeClass
  public static void start() throws Exception {
    // main only posts the construction, so the frame is looked up by polling.
    DraneLia.main(new String[0]);
    robot = (DraneLia)until(() -> {
      for (Frame f : Frame.getFrames())
        if (f instanceof DraneLia && f.isShowing()) return f;
      return null;
    });
    // The virtual robot moves while its view is on screen
    edt(() -> robot.tabbedPane.setSelectedIndex(2));
  }

  @Before
  public void clearOutput() throws Exception {
    // Waiting first keeps commands of an earlier test from being logged after the clear.
    idle();
    edt(() -> robot.outputPane.ta.setText(""));
  }

  /** Waits until the robot is idle with nothing queued */
  static void idle() throws Exception {
    // An empty queue alone is not enough, because the running command has already left it. The
    // green signal comes only from the idle report, after the last finish.
    until(() -> robot.rvm1.getCommandQueue().isEmpty() && robot.signal.isGreen());
  }

  /** Polls the condition on the event thread until it gives something other than null or false */
  static Object until(Callable<Object> condition) throws Exception {
    // A one-element array lets the lambda on the event thread hand its result back. 400 polls with
    // 50 ms sleeps give the 20 s of the message.
    Object[] result = new Object[1];
    for (int i = 0; i < 400; i++) {
      SwingUtilities.invokeAndWait(() -> {
        // Checked exceptions are wrapped for the Runnable. invokeAndWait passes them on as an
        // InvocationTargetException, so a failing condition ends the wait.
        try { result[0] = condition.call(); } catch (Exception e) { throw new RuntimeException(e); }
      });
      // Any object other than null or Boolean.FALSE counts as met: a frame, TRUE or a String.
      if (result[0] != null && !Boolean.FALSE.equals(result[0])) return result[0];
      Thread.sleep(50);
    }
    throw new AssertionError("condition not met in 20 s");
  }

  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      // Searches depth first. The cast to AbstractButton happens only when text is given, so
      // callers pass null for other types and get the first match.
      if (type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText())))
        return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container)child, type, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  static void click(Container c, String text) throws Exception {
    // invokeAndWait returns only after doClick and all its listeners have run.
    edt(() -> find(c, AbstractButton.class, text).doClick());
  }

  /** Clicks later, for a button that opens a modal dialog */
  static void clickLater(Container c, String text) {
    // invokeAndWait would block here until the modal dialog closed, so the test would never reach
    // the code that answers it.
    SwingUtilities.invokeLater(() -> find(c, AbstractButton.class, text).doClick());
  }

  static <T extends Window> T window(Class<T> type) throws Exception {
    return type.cast(until(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing()) return w;
      return null;
    }));
  }

  /** Waits for the dialog with this title */
  static JDialog dialog(String title) throws Exception {
    return (JDialog)until(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle())) return w;
      return null;
    });
  }

  /** Waits for the error dialog, closes it and gives its message */
  static String errorDialog() throws Exception {
    // The title matches the one CameraPane.errorMessage gives its dialogs.
    JDialog dialog = dialog("Error");
    String[] message = new String[1];
    edt(() -> {
      message[0] = String.valueOf(find(dialog, JOptionPane.class, null).getMessage());
      // Disposing the dialog lets the code that showed it go on.
      dialog.dispose();
    });
    return message[0];
  }

  static Object field(Object o, String name) throws Exception {
    // getDeclaredField sees only the fields declared by the object's own class, not inherited
    // ones.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  /** The transform of the group that a behavior of the virtual robot moves */
  static Transform3D moved(String behavior) throws Exception {
    Transform3D t = new Transform3D();
    ((TransformGroup)field(field(robot.virtualPane, behavior), "targetTG")).getTransform(t);
    return t;
  }

  static String output() throws Exception {
    // getText never gives null, so this returns on the first poll. The value reflects everything
    // posted to the event thread before it.
    return (String)until(() -> robot.outputPane.ta.getText());
  }

  @Test
  public void startOpensTabsAndControls() throws Exception {
    edt(() -> {
      String[] tabs = {"OutputPane", "ProgramPane", "VirtualRVM1Pane", "CameraPane", "HelpPane"};
      for (int i = 0; i < tabs.length; i++)
        assertEquals(tabs[i], robot.tabbedPane.getComponentAt(i).getClass().getSimpleName());
      assertTrue(robot.slider0.isShowing() && robot.speedSlider.isShowing() && robot.pliers.isShowing()
                 && robot.signal.isShowing() && robot.commandLine.isShowing());
    });
  }

  @Test
  public void slidersSendTheNewestMoveAndTheArmFollows() throws Exception {
    edt(() -> {
      robot.slider0.slider.setValue(200);
      robot.slider1.slider.setValue(100);
      // The first AM leaves at once. The shoulder-100 move waits behind it and is replaced, so it
      // is never logged.
      robot.slider1.slider.setValue(90);   // replaces the waiting move
    });
    idle();
    assertEquals("AM 200,130,110,0,360\nAM 200,90,110,0,360\n", output());
    assertEquals(200, robot.rvm1.getState().getBasePos());
    assertEquals(90, robot.rvm1.getState().getShoulderPos());
    // The waist group rotates about y, so atan2(m02, m00) is its angle, expected to be 300 - 200 =
    // 100 degrees for base 200.
    until(() -> {
      Matrix3d m = new Matrix3d();
      moved("myWaistRVM1Behavior").get(m);
      return Math.abs(Math.atan2(m.m02, m.m00) - Math.toRadians(300 - 200)) < 1e-6;
    });
  }

  @Test
  public void speedSliderSendsTheNewestSpeed() throws Exception {
    edt(() -> {
      robot.speedSlider.slider.setValue(6);
      // SP 6 goes at once; SP 7 waits and is replaced by SP 8.
      robot.speedSlider.slider.setValue(7);
      robot.speedSlider.slider.setValue(8);
    });
    idle();
    assertEquals("SP 6\nSP 8\n", output());
  }

  @Test
  public void pliersOpenAndCloseTheVirtualPliers() throws Exception {
    Object pliers = field(robot.virtualPane, "myPliersRVM1Behavior");
    click(robot.pliers, "Open");
    idle();
    // The behavior's closed field is read by reflection and polled until it follows the sent GO.
    until(() -> !((Boolean)field(pliers, "closed")).booleanValue());
    click(robot.pliers, "Close");
    idle();
    until(() -> field(pliers, "closed"));
    assertEquals("GO\nGC\n", output());
  }

  @Test
  public void lampIsRedWhileTheRobotWorks() throws Exception {
    assertTrue(robot.signal.isGreen());
    edt(() -> {
      // The robot is idle, so GO is sent at once and update turns the signal red before
      // sendCommand returns, inside this one task.
      try { robot.rvm1.sendCommand("GO"); } catch (Exception e) { throw new RuntimeException(e); }
      assertTrue(robot.signal.isRed());
    });
    until(() -> robot.signal.isGreen());
  }

  @Test
  public void commandLineSendsRefusesAndRemembers() throws Exception {
    CommandLine line = robot.commandLine;
    edt(() -> {
      line.tf.setText(" AM 10, 20, 30, 40, 50");
      line.tf.postActionEvent();
    });
    // Posted later, because the refusal shows a modal error dialog on the event thread.
    SwingUtilities.invokeLater(() -> {
      line.tf.setText("AM 10, 20, 300, 40, 50");
      line.tf.postActionEvent();
    });
    String error = errorDialog();
    // The message starts with the refused text and a line break, then the exception's reason.
    assertTrue(error, error.startsWith("AM 10, 20, 300, 40, 50\n") && error.contains("elbow is out of range"));
    idle();
    assertEquals("AM 10, 20, 30, 40, 50\n", output());
    assertEquals(30, robot.rvm1.getState().getElbowPos());
    edt(() -> {
      assertEquals("", line.tf.getText());
      // Two presses of up go back past the refused entry to the first one. Down then moves forward
      // to the refused one, so both entries are remembered as typed, with their spaces.
      line.keyPressed(new KeyEvent(line.tf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
      line.keyPressed(new KeyEvent(line.tf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
      assertEquals(" AM 10, 20, 30, 40, 50", line.tf.getText());
      line.keyPressed(new KeyEvent(line.tf, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
      assertEquals("AM 10, 20, 300, 40, 50", line.tf.getText());
    });
  }

  @Test
  public void outputInitPurgesAndPrintsTheNest() throws Exception {
    edt(() -> {
      try {
        // AM is sent at once and GO waits. Init then purges GO and any move the slider queued, and
        // NT waits behind the running AM, as the expected output shows.
        robot.rvm1.sendCommand("AM 10,20,30,40,50");
        robot.rvm1.sendCommand("GO");
      } catch (Exception e) { throw new RuntimeException(e); }
      robot.slider0.slider.setValue(0);
      find(robot.outputPane, AbstractButton.class, "Init").doClick();
      // The slider is back at the nest before this event-thread task ends.
      assertEquals(300, robot.slider0.getValue());
    });
    idle();
    click(robot.outputPane, "Print position");
    // Print position adds a blank line and the five nest angles, which the state took when NT was
    // sent.
    assertEquals("AM 10,20,30,40,50\nNT\n\nCurrent position: 300, 130, 110, 0, 360\n", output());
    click(robot.outputPane, "Clear");
    assertEquals("", output());
  }

  @Test
  public void programExecutesDisablingInputsAndStopPurges() throws Exception {
    ProgramPane program = robot.programPane;
    // Starting from the nest makes the Position button produce the known AM 300, 130, 110, 0, 360.
    edt(() -> robot.initRobot());
    clearOutput();
    edt(() -> program.ta.setText(""));
    click(program, "NT (Init)");
    click(program, "GO (Grip open)");
    click(program, "Position");
    // Comment-only lines, blank lines and a trailing // comment are not sent, as the expected
    // output shows.
    edt(() -> program.ta.append("\n// the end\n\nGC // close"));
    click(program, "Execute");
    // Right after Execute the manual inputs are off; the idle report switches them back on.
    edt(() -> assertFalse(robot.slider0.slider.isEnabled() || robot.commandLine.tf.isEnabled()));
    idle();
    edt(() -> assertTrue(robot.slider4.slider.isEnabled() && robot.pliers.open.isEnabled()));
    assertEquals("NT\nGO\nAM 300, 130, 110, 0, 360\nGC\n", output());

    edt(() -> {
      robot.outputPane.ta.setText("");
      find(program, AbstractButton.class, "Execute").doClick();
      // Stop runs in the same task as Execute, so only the first line, already sent, reaches the
      // robot.
      find(program, AbstractButton.class, "Stop").doClick();
    });
    idle();
    assertEquals("NT\n", output());
    edt(() -> assertTrue(robot.speedSlider.slider.isEnabled()));
  }

  @Test
  public void programStopsAtARefusedLine() throws Exception {
    edt(() -> robot.programPane.ta.setText("GO\nGC\nSP 10\nGO"));
    clickLater(robot.programPane, "Execute");
    // The refused line stops the run, and the GC accepted before it is never sent either.
    assertTrue(errorDialog().startsWith("SP 10\n"));
    idle();
    assertEquals("GO\n", output());
    edt(() -> assertTrue(robot.commandLine.tf.isEnabled()));
  }

  /** Answers the file chooser of the program pane with the given file */
  static void choose(File file) throws Exception {
    // Any showing dialog that holds a JFileChooser counts, whatever its title.
    JDialog dialog = (JDialog)until(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && find((JDialog)w, JFileChooser.class, null) != null) return w;
      return null;
    });
    edt(() -> {
      JFileChooser chooser = find(dialog, JFileChooser.class, null);
      chooser.setSelectedFile(file);
      // approveSelection closes the chooser as if its approve button were pressed.
      chooser.approveSelection();
    });
  }

  @Test
  public void programSavesAndOpensRvmFiles() throws Exception {
    ProgramPane program = robot.programPane;
    File dir = Files.createTempDirectory("programs").toFile();
    edt(() -> program.ta.setText("NT\n// home"));
    click(program, "GC (Grip close)");
    // The star marks unsaved changes; with no file yet, the title is the plain program name.
    assertEquals("Program*", robot.tabbedPane.getTitleAt(1));
    clickLater(program, "Save as...");
    choose(new File(dir, "home"));
    // The program pane adds .rvm to a name chosen without it.
    File saved = new File(dir, "home.rvm");
    until(() -> saved.exists());
    // The text is saved as shown, with no trailing line break.
    assertEquals("NT\n// home\nGC", new String(Files.readAllBytes(saved.toPath())));
    assertEquals(saved.getPath(), robot.tabbedPane.getTitleAt(1));

    click(program, "New");
    assertEquals("", program.ta.getText());
    assertEquals("Program", robot.tabbedPane.getTitleAt(1));
    clickLater(program, "Open");
    choose(saved);
    until(() -> program.ta.getText().equals("NT\n// home\nGC"));
    assertEquals(saved.getPath(), robot.tabbedPane.getTitleAt(1));
  }

  /** Closes the save prompt with its window's close button */
  static void closePrompt() throws Exception {
    // JOptionPane gives this title to confirm dialogs that set none.
    JDialog prompt = dialog("Select an Option");
    // Closing through the window's button answers neither Yes nor No.
    edt(() -> prompt.dispatchEvent(new WindowEvent(prompt, WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  public void programKeepsUnsavedWorkWhenSavingFailsOrThePromptIsClosed() throws Exception {
    ProgramPane program = robot.programPane;
    File dir = Files.createTempDirectory("programs").toFile();
    edt(() -> program.ta.setText(""));
    click(program, "GO (Grip open)");
    clickLater(program, "Save as...");
    // The directory missing does not exist, so saving fails with an error dialog.
    choose(new File(dir, "missing/prog"));
    assertTrue(errorDialog().startsWith("Can't save "));
    // The title still takes the chosen path with .rvm added, marked unsaved by the star.
    edt(() -> assertEquals(new File(dir, "missing/prog.rvm").getPath() + "*", robot.tabbedPane.getTitleAt(1)));

    clickLater(program, "New");
    closePrompt();
    edt(() -> assertEquals("GO", program.ta.getText()));
    clickLater(program, "Open");
    closePrompt();
    edt(() -> {
      assertEquals("GO", program.ta.getText());
      for (Window w : Window.getWindows())
        assertFalse(w.isShowing() && find((Container)w, JFileChooser.class, null) != null);
    });
    Boolean[] closed = new Boolean[1];
    // closeProgramFile shows the modal prompt, so it runs later and its answer comes back through
    // the array.
    SwingUtilities.invokeLater(() -> closed[0] = Boolean.valueOf(program.closeProgramFile()));
    closePrompt();
    until(() -> closed[0] != null);
    // A closed prompt keeps the program, and DraneLia's window-closing handler uses this same
    // false to stay open.
    assertFalse(closed[0].booleanValue());
    clickLater(program, "New");
    // Answering No discards the changes, and New resets the title.
    click(dialog("Select an Option"), "No");
    until(() -> "Program".equals(robot.tabbedPane.getTitleAt(1)));
    // Puts back the tab that start selected, for the tests of the virtual robot.
    edt(() -> robot.tabbedPane.setSelectedIndex(2));
  }

  @Test
  public void virtualTargetsAndBoardReachTheScene() throws Exception {
    clickLater(robot.virtualPane, "Create and Position Target Objects");
    PositionTargetDialog targets = window(PositionTargetDialog.class);
    click(targets, "Add Red");
    // A drag far from the start leaves no trace of the circle where it was
    GrilleCanvas grid = targets.gc_grille;
    int x = targets.width / 2, y = targets.height / 2;
    // Robot reads real screen pixels, so the circle must be drawn on screen; the test first waits
    // for red at the centre of the grid.
    Robot screen = new Robot();
    Point at = (Point)until(() -> grid.getLocationOnScreen());
    until(() -> Color.red.equals(screen.getPixelColor(at.x + x, at.y + y)));
    edt(() -> {
      // Press, drag and release go straight to the canvas, with coordinates relative to it, not to
      // the screen.
      grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
      grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x + 100, y, 1, false, MouseEvent.BUTTON1));
      grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_RELEASED, 0, 0, x + 100, y, 1, false, MouseEvent.BUTTON1));
    });
    until(() -> Color.red.equals(screen.getPixelColor(at.x + x + 100, at.y + y)));
    assertFalse(Color.red.equals(screen.getPixelColor(at.x + x, at.y + y)));
    click(targets, "Ok");
    // Ok puts exactly one target under the grid behavior's group.
    until(() -> ((TransformGroup)field(field(robot.virtualPane, "myGrilleRVM1Behavior"), "targetTG")).numChildren() == 1);
    assertEquals(1, targets.circles.size());

    clickLater(robot.virtualPane, "Configure World");
    PositionGrilleDialog board = window(PositionGrilleDialog.class);
    edt(() -> board.selector.setValue(15));
    click(board, "Ok");
    until(() -> {
      Vector3d v = new Vector3d();
      moved("myWorldRVM1Behavior").get(v);
      return Math.abs(v.x - 0.05) < 1e-6;
    });
  }

  /** Opens the RTP Client of the camera tab, types this machine's address and the port, and presses Ok */
  static RTPClient connect(CameraPane camera, String port) throws Exception {
    click(camera, "Connect camera...");
    RTPClient client = window(RTPClient.class);
    edt(() -> {
      // RTPClient has one text field per part of the address.
      String[] ip = {"127", "0", "0", "1"};
      for (int i = 0; i < 4; i++)
        client.ip_server[i].setText(ip[i]);
      client.port.setText(port);
      find(client, AbstractButton.class, "Ok").doClick();
    });
    return client;
  }

  @Test
  public void cameraShowsTheVideoOfTheStandIn() throws Exception {
    CameraPane camera = (CameraPane)robot.tabbedPane.getComponentAt(3);
    click(camera, "Connect camera...");
    RTPClient cancelled = window(RTPClient.class);
    click(cancelled, "Cancel");
    // Cancel disposes the client window.
    assertFalse(cancelled.isDisplayable());

    // Ok closes the client before opening, even when the port is not a number. The URL is still
    // built, and the player fails on it.
    assertFalse(connect(camera, "x").isDisplayable());
    assertTrue(errorDialog().startsWith("rtp://127.0.0.1:x/video\n"));

    Process standIn = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        new File(System.getProperty("basedir"), "stubs/RTPCamera.java").getPath(), "127.0.0.1", "22222")
        .inheritIO().start();
    try {
      connect(camera, "22222");
      // Passes once the video component is in the panel and the player has reached Started.
      until(() -> camera.videoPane.getComponentCount() == 1 && camera.player.getState() == Controller.Started);
    } finally {
      // destroy runs even when the wait fails, so the process does not outlive the test.
      standIn.destroy();
    }
  }

  @Test
  public void helpTabShowsTheHelpFile() throws Exception {
    // Tab 4 is the help pane, and its text area must describe the AM form.
    edt(() -> assertTrue(find((Container)robot.tabbedPane.getComponentAt(4), JTextArea.class, null)
                         .getText().contains("AM b,s,e,p,r")));
  }
}
