/*
 * Turns a target TransformGroup about the X axis: setForward steps the stored angle and setAngle
 * sets it, and the change reaches the scene only when a post with WAKEUP_ID triggers
 * processStimulus.
 */
package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;

public class HandRVM1Behavior extends Behavior {
  public static final int WAKEUP_ID = 100;
  private TransformGroup targetTG;
  private Transform3D rotation = new Transform3D();
  private double angle = 0.0;
  private boolean forward = true;
  HandRVM1Behavior(TransformGroup targetTG) {
    super();
    this.targetTG = targetTG;
  }
  public void initialize() {
    wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
  }
  /**
   * rotX overwrites the whole transform, so the group holds a pure rotation after each update.
   */
  public void processStimulus(Enumeration criteria) {
    
      // Update rotation transformation
      rotation.rotX(angle);
      // Update target TransformGroup
      targetTG.setTransform(rotation);
      wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
    }
  
  public void setForward ( boolean value )
  {
      forward = value;
      
      // One step is 0.1 radian, about 5.7 degrees.
      if (forward) angle += 0.1;
      else angle -= 0.1;
  }
  
  public void setAngle ( double newAngle )
  {
      angle = newAngle;
  }

}
