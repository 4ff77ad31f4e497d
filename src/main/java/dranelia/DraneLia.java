/*
 * Builds the main window around one RVM1 on a TestConnection and observes it. Each sent command
 * turns the signal red, is replayed on the virtual robot and is logged in the output tab. The idle
 * report turns the signal green, re-enables the manual inputs and moves the sliders to the robot's
 * state without sending anything. initRobot runs at the end of the constructor, so the window
 * starts by sending NT.
 */
package dranelia;

import ch.nortetia.rvm1.Connection;
import ch.nortetia.rvm1.RVM1;
import ch.nortetia.rvm1.RVM1CommandException;
import ch.nortetia.rvm1.RVM1State;
import ch.nortetia.rvm1.TestConnection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Main window: the tabs, the joint sliders, speed, pliers, state signal and the command line.
 * It listens to the robot to light the signal, mirror the commands on the virtual robot and log
 * them.
 */
public class DraneLia extends JFrame implements Observer {

  Connection connection;
  RVM1 rvm1;

  JTabbedPane tabbedPane;
  OutputPane outputPane;
  ProgramPane programPane;
  VirtualRVM1Pane virtualPane;

  MySlider slider0, slider1, slider2, slider3, slider4;
  SpeedSlider speedSlider;
  Pliers pliers;
  Signal signal;
  CommandLine commandLine;

  /** While true the sliders can be moved without sending AM */
  boolean blockSlidersEvent;

  public DraneLia() {
    super("DraneLia - RV-M1");

    // The robot's stand-in reports each command as finished after 300 ms
    connection = new TestConnection(300);
    rvm1 = new RVM1(connection);
    // The observer must be in place before initRobot sends NT, or the first red signal and log
    // line would be missed.
    rvm1.addObserver(this);

    getContentPane().setLayout(new BorderLayout());

    // Tabs: the program pane sets the title of tab 1
    tabbedPane = new JTabbedPane();
    outputPane = new OutputPane(this);
    tabbedPane.addTab("Output", outputPane);
    programPane = new ProgramPane(this);
    tabbedPane.addTab(programPane.getNoFile(), programPane);
    virtualPane = new VirtualRVM1Pane(this);
    tabbedPane.addTab("Virtual RVM1", virtualPane);
    tabbedPane.addTab("Camera", new CameraPane());
    tabbedPane.addTab("Help", new HelpPane());
    getContentPane().add(tabbedPane, BorderLayout.CENTER);

    // Controls, sliders in the order of the AM parameters
    JPanel controls = new JPanel();
    // Eight rows: the five joint sliders, speed, pliers and signal.
    controls.setLayout(new GridLayout(8,1));
    // The slider ranges repeat RVM1's MIN and MAX (base 0-300, shoulder 0-130, elbow 0-110, pitch
    // -90-90, roll 0-360). Change both together, or a slider could produce an AM that sendCommand
    // refuses.
    slider0 = new MySlider(this, "Waist", 0, 300, VirtualRVM1Pane.WAIST_POSITION, 50, 10);
    slider1 = new MySlider(this, "Shoulder", 0, 130, VirtualRVM1Pane.SHOULDER_POSITION, 30, 10);
    slider2 = new MySlider(this, "Elbow", 0, 110, VirtualRVM1Pane.ARM_POSITION, 30, 10);
    slider3 = new MySlider(this, "Pitch", -90, 90, VirtualRVM1Pane.HAND_POSITION, 45, 15);
    slider4 = new MySlider(this, "Roll", 0, 360, VirtualRVM1Pane.WRIST_POSITION, 90, 30);
    speedSlider = new SpeedSlider(this, 4);
    pliers = new Pliers(this);
    signal = new Signal();
    signal.setPreferredSize(new Dimension(160, 85));
    controls.add(slider0);
    controls.add(slider1);
    controls.add(slider2);
    controls.add(slider3);
    controls.add(slider4);
    controls.add(speedSlider);
    controls.add(pliers);
    controls.add(signal);
    getContentPane().add(controls, BorderLayout.EAST);

    commandLine = new CommandLine(this);
    getContentPane().add(commandLine, BorderLayout.SOUTH);

    // With DO_NOTHING_ON_CLOSE, the frame closes only through the listener below, and that
    // listener can refuse.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // An unsaved program may keep the window open
        if (programPane.closeProgramFile()) {
          virtualPane.destroy();
          connection.close();
          System.exit(0);
        }
      }
    });

    pack();
    initRobot();
  }

  /**
   * Back to the nest: the queue is purged and NT sent; the sliders follow without sending AM
   */
  public void initRobot() {
    // Purging drops only unsent commands. A command already at the robot still finishes, and NT
    // waits behind it.
    rvm1.getCommandQueue().purge();
    try {
      // NT takes no parameters, so this call never throws and the empty catch never runs.
      rvm1.sendCommand("NT");
    } catch (RVM1CommandException e) {}
    // The sliders jump to the nest ahead of the robot; the idle report later sets them again from
    // RVM1State.
    setSliders(VirtualRVM1Pane.WAIST_POSITION, VirtualRVM1Pane.SHOULDER_POSITION,
               VirtualRVM1Pane.ARM_POSITION, VirtualRVM1Pane.HAND_POSITION,
               VirtualRVM1Pane.WRIST_POSITION);
  }

  private void setSliders(int base, int shoulder, int elbow, int pitch, int roll) {
    // The flag is raised only around these five calls and lowered afterwards, so later moves by
    // the user send AM again.
    blockSlidersEvent = true;
    slider0.setValue(base);
    slider1.setValue(shoulder);
    slider2.setValue(elbow);
    slider3.setValue(pitch);
    slider4.setValue(roll);
    blockSlidersEvent = false;
  }

  /**
   * Manual inputs, switched off while a program runs
   */
  public void inputsEnabled(boolean b) {
    slider0.setEnabled(b);
    slider1.setEnabled(b);
    slider2.setEnabled(b);
    slider3.setEnabled(b);
    slider4.setEnabled(b);
    speedSlider.setEnabled(b);
    pliers.setEnabled(b);
    // Only the command line's text field is switched, not the whole CommandLine.
    commandLine.tf.setEnabled(b);
  }

  /**
   * Observer interface: a command sent to the robot, or null when the robot is idle with nothing
   * queued
   */
  public void update(Observable o, Object arg) {
    // Runs inside the CommandQueue lock, on the thread that sent or finished the command. When the
    // call comes from sendCommand, that is the caller's thread.
    if (arg != null) {
      String command = (String)arg;
      signal.setRed();
      virtualPane.sendCommand(command);
      outputPane.append(command+"\n");
    } else {
      signal.setGreen();
      // Inputs switched off for a program run come back only here, once the last command has
      // finished and nothing waits.
      inputsEnabled(true);
      // RVM1State holds the last NT or AM sent, which is where the robot stands once it is idle.
      RVM1State state = rvm1.getState();
      setSliders(state.getBasePos(), state.getShoulderPos(), state.getElbowPos(),
                 state.getPitchPos(), state.getRollPos());
    }
  }

  public static void main(String[] args) {
    // The window is built and shown on the event thread, and main itself returns at once.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        new DraneLia().show();
      }
    });
  }
}
