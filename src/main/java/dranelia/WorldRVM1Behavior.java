package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;
import javax.vecmath.Vector3d;

/**
*		Behavior used to position the Grille_RVM1 object along the x axis
*/

public class WorldRVM1Behavior extends Behavior {

		public static final int WAKEUP_ID = 100;

		// The transform group of the object the behavior is controlling.
		private TransformGroup targetTG;
		private BranchGroup objectsGroup = null;
		
		/**
		 * In centimetres. The initial 5 cm is applied only once a post arrives.
		 */
		private float distance = 5.0f;

		WorldRVM1Behavior(TransformGroup targetTG) {
			this.targetTG = targetTG;
		}

		public void initialize() {
			wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
		}

		/**
		 * The translation replaces any earlier one. Re-arming is needed because the wakeup fires
		 * once per post.
		 */
		public void processStimulus(Enumeration criteria) {
			// Update translation (cm to m) and send to the TransformGroup.
			Transform3D t1 = new Transform3D();

			t1.set(new Vector3d(distance/100.0, 0.0, 0.0));
			targetTG.setTransform(t1);

			wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
		}

	  /**
	   * Example: 35 cm gives distance 25, which becomes a 0.25 m shift along x (0.5 m after
	   * robot_scale).
	   */
	  public void setDistance(float v) {
	  	
	  	// removing the 10cm
	  	distance = v-10.0f;
	  }
}
