/*
 * Starts the viewer through its command-line entry with one part class, finds the open ViewObject
 * frame, then repeatedly captures the screen area of its 3D canvas until some pixel is clearly
 * bluer than red. It makes up to 50 captures 200 ms apart, so drawing gets about ten seconds
 * before the test fails.
 */
package dranelia.virtual.objects;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.media.j3d.Canvas3D;

import org.junit.Test;

/**
 * ViewObject as started from the command line, with one part of the robot. Needs a display.
 */
public class ViewObjectTest {

  @Test
  public void drawsThePartOnWhite() throws Exception {
    ViewObject.main(new String[] {"dranelia.virtual.objects.Arm_RVM1"});
    ViewObject view = null;
    // If several ViewObject frames are open, the last one listed is used.
    for (Frame f : Frame.getFrames())
      if (f instanceof ViewObject) view = (ViewObject)f;
    Canvas3D canvas = (Canvas3D)view.virtualPane.getComponent(0);
    Robot screen = new Robot();
    // The wire frame of the part is navy blue on the white background
    for (int tries = 0; tries < 50; tries++) {
      BufferedImage shot = screen.createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
      for (int x = 0; x < shot.getWidth(); x++)
        for (int y = 0; y < shot.getHeight(); y++) {
          Color c = new Color(shot.getRGB(x, y));
          // A navy pixel such as (0,0,128) passes, since 128 > 0+40; white (255,255,255) and greys
          // never do.
          if (c.getBlue() > c.getRed() + 40) return;
        }
      Thread.sleep(200);
    }
    fail("no part drawn");
  }
}
