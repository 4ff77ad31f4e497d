/*
 * Rotates a target TransformGroup about the X axis: setForward and setAngle change the stored
 * angle, which reaches the scene only when a post with WAKEUP_ID runs processStimulus.
 */
package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;

public class ArmRVM1Behavior extends Behavior {
  public static final int WAKEUP_ID = 100;
  private TransformGroup targetTG;
  private Transform3D rotation = new Transform3D();
  private double angle = 0.0;
  private boolean forward = true;
  ArmRVM1Behavior(TransformGroup targetTG) {
    super();
    this.targetTG = targetTG;
  }
  public void initialize() {
    wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
  }
  public void processStimulus(Enumeration criteria) {
    
      // Update rotation transformation
      rotation.rotX(angle);
      // Update target TransformGroup
      targetTG.setTransform(rotation);
      // Wakeup conditions fire once, so re-registering is needed to react to the next post.
      wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
    }
  
  public void setForward ( boolean value )
  {
      forward = value;
      
      // Each call steps the angle by 0.1 radian, about 5.7 degrees, in the chosen direction.
      if (forward) angle += 0.1;
      else angle -= 0.1;
  }
  
  public void setAngle ( double newAngle )
  {
      angle = newAngle;
  }

}
