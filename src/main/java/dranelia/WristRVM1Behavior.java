package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;

/**
 * Same as WaistRVM1Behavior, but rotates the wrist root about Z.
 */
public class WristRVM1Behavior extends Behavior {

	public static final int WAKEUP_ID = 100;

	// The transform group of the object the behavior is controlling.
	private TransformGroup targetTG;

	private Transform3D rotation = new Transform3D();
	private double angle = 0.0;
	// True if the rotation is forward, false if reversing.
	private boolean forward = true;

	WristRVM1Behavior(TransformGroup targetTG) {
		this.targetTG = targetTG;
	}

	public void initialize() {
		wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
	}

	/**
	 * rotZ replaces the whole transform. Without re-arming, later posts would be ignored.
	 */
	public void processStimulus(Enumeration criteria) {
		// Update rotation  and send to the TransformGroup.
    rotation.rotZ(angle);
		targetTG.setTransform(rotation);
		
		wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
	}

  /**
   * Steps 0.1 rad and does not post; the change is seen only on the next post.
   */
  public void setForward(boolean b) {
  	forward = b;
  	if (forward) angle += 0.1;
  	else angle -= 0.1;
  }
  
  public void setAngle(double a){
  	angle = a;
  }


}
