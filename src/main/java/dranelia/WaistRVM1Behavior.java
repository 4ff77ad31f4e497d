package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;

/**
 * Rotates the waist root about Y to the angle last set, each time id WAKEUP_ID is posted.
 */
public class WaistRVM1Behavior extends Behavior {

	public static final int WAKEUP_ID = 100;

	// The transform group of the object the behavior is controlling.
	private TransformGroup targetTG;

	private Transform3D rotation = new Transform3D();
	private double angle = 0.0;
	// True if the rotation is forward, false if reversing.
	private boolean forward = true;

	private RotationInterpolator mover = null;

	WaistRVM1Behavior(TransformGroup t) {
		targetTG = t;
	}

	public void initialize() {
		wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
	}

	/**
	 * rotY replaces the whole transform of targetTG. The wakeup is re-armed because each wakeup
	 * condition fires only once.
	 */
	public void processStimulus(Enumeration criteria) {
		// Update rotation  and send to the TransformGroup.
		rotation.rotY(angle);
		targetTG.setTransform(rotation);

		wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
	}

  /**
   * Steps the angle by 0.1 rad without posting; the change is drawn on the next post.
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
