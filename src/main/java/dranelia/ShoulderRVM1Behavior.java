package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;

/**
 * Rotates the target group about the X axis to the stored angle each time a post with WAKEUP_ID
 * arrives.
 */
public class ShoulderRVM1Behavior extends Behavior {
    // The wakeup post id
    public static final int WAKEUP_ID = 100;

    private TransformGroup targetTG;
    private Transform3D rotation = new Transform3D();
    private double angle = 0.0;
    private boolean forward = true;

    // Constructor
    ShoulderRVM1Behavior(TransformGroup targetTG) {
	this.targetTG = targetTG;
    }

    public void initialize() {
	// Set wakeup criteria for next time
	wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
    }

    // Called by Java 3D when appropriate stimulus occurs
    public void processStimulus(Enumeration criteria) {
	// Set transform to rotate about X axis
	rotation.rotX(angle);

	targetTG.setTransform(rotation);

	// A wakeup condition fires once, so it is re-armed here; without this, later posts would be
	// ignored.
	wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
    }

    // Set the direction for rotation
    public void setForward(boolean isForward) {
	forward = isForward;

	// Each call moves the angle by 0.1 radian. The target only moves on the next post.
	if (forward)
	    angle += 0.1;
	else
	    angle -= 0.1;
    }

    // Set the rotation angle
    public void setAngle(double angleValue) {
	angle = angleValue;
    }
}
