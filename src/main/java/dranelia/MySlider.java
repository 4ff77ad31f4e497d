/*
 * Wraps a titled JSlider for one joint and turns each real move into an "AM" command sent over the
 * shared robot's rvm1 link, unless the robot's blockSlidersEvent flag is set. The command carries
 * all five sliders' current values, slider0 to slider4, not just this one. The cached value lets
 * changes made through setValue, and events with an unchanged position, pass without sending
 * anything.
 */
package dranelia;

import ch.nortetia.rvm1.CommandQueue;
import ch.nortetia.rvm1.RVM1CommandException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Slider
 * extends JPanel
 * implements ChangeListener
 */
public class MySlider extends JPanel implements ChangeListener {

  DraneLia robot;
  JSlider slider;
  /**
   * Last position seen; stateChanged compares it with the slider so an event with no real change
   * sends nothing.
   */
  int value;

  public MySlider(DraneLia _robot, String title, int min, int max,
                  int start, int major, int minor) {
    robot = _robot;
    value = start;
    setBorder(BorderFactory.createTitledBorder("  "+title+"  "));
    slider = new JSlider(min, max, start);
    slider.addChangeListener(this);
    slider.setMajorTickSpacing(major);
    slider.setMinorTickSpacing(minor);
    slider.setPaintTicks(true);
    slider.setPaintLabels(true);
    add(slider);
  }

  /** ChangeListener interface */
  public void stateChanged(ChangeEvent event) {
    if ((!robot.blockSlidersEvent) && (value != slider.getValue())) {
      value = slider.getValue();
      CommandQueue queue = robot.rvm1.getCommandQueue();
      // Before the new target is queued, trailing AM commands are asked to be removed from a
      // non-empty queue, so a fast drag does not build up a backlog of intermediate positions.
      if (!queue.isEmpty())
        queue.removeLastCommands("AM");
      String am = "AM "+robot.slider0.getValue()+","+robot.slider1.getValue()+","+
                        robot.slider2.getValue()+","+robot.slider3.getValue()+","+
                        robot.slider4.getValue();
      try {
        robot.rvm1.sendCommand(am);
      } catch(RVM1CommandException e) {
        System.out.println(e.toString());
      }
    }
  }

  public int getValue() {
    return value;
  }

  public void setValue(int val) {
    // value is set before the slider, so the ChangeEvent fired by slider.setValue finds no
    // difference and sends no command.
    value = val;
    slider.setValue(val);
  }

  public void setEnabled(boolean state) {
    slider.setEnabled(state);
  }
}
