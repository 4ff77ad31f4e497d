/*
 * Checks the robot library without hardware. DrivenConnection records every written command and
 * reports a finish only when a test calls finish(). Each test therefore steps the queue by hand
 * and compares what was written, what observers heard and RVM1State.
 */
package ch.nortetia.rvm1;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The robot library through a connection that the test drives: it records what is written and
 * reports a command finished when the test says so.
 */
public class RVM1Test {

  static class DrivenConnection extends Connection {
    List<String> written = new ArrayList<String>();
    protected void sendString(String s) { written.add(s); }
    public void close() {}
    /**
     * notifyState runs the queue at once, so the next command is written before finish() returns.
     */
    void finish() { notifyState(true); }
  }

  DrivenConnection connection;
  RVM1 rvm1;
  List<Object> heard = new ArrayList<Object>();

  @Before
  public void setUp() {
    connection = new DrivenConnection();
    rvm1 = new RVM1(connection);
    // Records every notification: the command text when it is sent, and null when the robot goes
    // idle.
    rvm1.addObserver((o, arg) -> heard.add(arg));
  }

  void refused(String command, String why) {
    try {
      rvm1.sendCommand(command);
      // fail throws an AssertionError, which the catch below does not take, so an accepted command
      // fails the test.
      fail("accepted: " + command);
    } catch (RVM1CommandException e) {
      assertTrue(command + " -> " + e.getMessage(), e.getMessage().contains(why));
    }
  }

  @Test
  public void refusesBadCommands() {
    refused("   ", "Empty");
    refused("XY 1", "Unknown command: XY");
    // There is no blank after AM, so the whole text is taken as the name.
    refused("AM300,130,110,0,360", "Unknown command");
    refused("GO 1", "GO takes no parameters");
    refused("AM 1,2,3,4", "five angles");
    refused("AM 1,2,x,4,5", "elbow is not a number");
    refused("AM 0,0,0,-91,0", "pitch is out of range -90 - 90");
    refused("SP 0", "out of range 1 - 9");
    refused("SP fast", "SP needs a speed");
    // Every refusal happens before queuing, so nothing reaches the line or the observers.
    assertTrue(connection.written.isEmpty());
    assertTrue(heard.isEmpty());
  }

  @Test
  public void sendsOneCommandAtATime() throws Exception {
    rvm1.sendCommand("  AM 1, 2, 3, -4, 5 ");
    rvm1.sendCommand("SP 9");
    rvm1.sendCommand("GC");
    // Only the first command goes out; the other two wait. Its angles are already in the state,
    // since the state follows sending.
    assertEquals(List.of("AM 1, 2, 3, -4, 5"), connection.written);
    assertFalse(rvm1.getCommandQueue().isEmpty());
    RVM1State state = rvm1.getState();
    assertEquals(1, state.getBasePos());
    assertEquals(-4, state.getPitchPos());
    assertEquals(5, state.getRollPos());

    // Each finish sends the next waiting command: the first sends SP 9, the second GC.
    connection.finish();
    connection.finish();
    assertEquals(List.of("AM 1, 2, 3, -4, 5", "SP 9", "GC"), connection.written);
    assertTrue(rvm1.getCommandQueue().isEmpty());
    assertEquals(List.of("AM 1, 2, 3, -4, 5", "SP 9", "GC"), heard);

    // The last one finished: the robot is idle with nothing queued
    connection.finish();
    assertEquals(4, heard.size());
    assertNull(heard.get(3));
  }

  @Test
  public void purgedCommandsAreNeverSent() throws Exception {
    rvm1.sendCommand("NT");
    rvm1.sendCommand("AM 10,20,30,40,50");
    rvm1.sendCommand("GO");
    rvm1.getCommandQueue().purge();
    assertTrue(rvm1.getCommandQueue().isEmpty());
    // Finishing NT finds the queue empty, so nothing more is written. The state stays the nest
    // from NT, because the AM was never sent.
    connection.finish();
    assertEquals(List.of("NT"), connection.written);
    assertEquals(300, rvm1.getState().getBasePos());
    assertEquals(360, rvm1.getState().getRollPos());
  }

  @Test
  public void removeLastCommandsDropsOnlyTheTail() throws Exception {
    rvm1.sendCommand("NT");
    rvm1.sendCommand("AM 1,1,1,1,1");
    rvm1.sendCommand("SP 3");
    rvm1.sendCommand("AM 2,2,2,2,2");
    rvm1.sendCommand("AM 3,3,3,3,3");
    // The first call drops AM 3 and then AM 2, and stops at SP 3. Nothing ends with GO, so the
    // second call drops nothing. The three finishes then send AM 1,1,1,1,1 and SP 3 and reach
    // idle.
    rvm1.getCommandQueue().removeLastCommands("AM");
    rvm1.getCommandQueue().removeLastCommands("GO");
    for (int i = 0; i < 3; i++)
      connection.finish();
    assertEquals(List.of("NT", "AM 1,1,1,1,1", "SP 3"), connection.written);
    assertEquals(1, rvm1.getState().getElbowPos());
  }
}
