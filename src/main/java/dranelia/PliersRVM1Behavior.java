/*
 * Java 3D behaviour that animates the two plier jaws of a virtual RVM1 model. Callers set the
 * operation (CLOSE or OPEN) and the scale, then post WAKEUP_ID to this behaviour. processStimulus
 * moves both jaw TransformGroups to the closed offset or back to zero, flips the closed flag, and
 * re-arms the wakeup so each later post is handled.
 */
package dranelia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;
import javax.vecmath.Vector3d;

import dranelia.virtual.objects.PlierL_RVM1;
import dranelia.virtual.objects.PlierR_RVM1;

public class PliersRVM1Behavior extends Behavior {
  /* constantes */
  public static final int WAKEUP_ID = 100;
  public static final int CLOSE = 10;
  public static final int OPEN = 11;
  /* variables d'instances internes */
  private TransformGroup tg_left;
  private TransformGroup tg_right;
  private Transform3D translationL = new Transform3D();
  private Transform3D translationR = new Transform3D();
  private int operation = CLOSE;
  /**
   * Starts as open; a CLOSE request while already closed, or an OPEN request while open, changes
   * nothing.
   */
  private Boolean closed = new Boolean(false);
  private float scale = 1.0f;

  PliersRVM1Behavior(TransformGroup targetTG_left, TransformGroup targetTG_right) {
    this.tg_left = targetTG_left;
    this.tg_right = targetTG_right;
  }

  public void initialize() {
    this.wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
  }

  public void processStimulus(Enumeration criteria) {
    synchronized(closed) {
      if( (operation == CLOSE) && !closed.booleanValue()) {
        // Each jaw moves along x only, by its own close distance times scale; e.g. a scale of 2
        // doubles the travel.
        translationL.setTranslation(new Vector3d(scale*PlierL_RVM1.getClosePlierDistance(),0.0, 0.0));
        tg_left.setTransform(translationL);
        translationR.setTranslation(new Vector3d(scale*PlierR_RVM1.getClosePlierDistance(),0.0, 0.0));
        tg_right.setTransform(translationR);
        closed = new Boolean(!closed.booleanValue());
      } else if ( (operation == OPEN) && closed.booleanValue()) {
        translationL.setTranslation(new Vector3d(0.0,0.0,0.0));
        tg_left.setTransform(translationL);
        translationR.setTranslation(new Vector3d(0.0,0.0,0.0));
        tg_right.setTransform(translationR);
        closed = new Boolean(!closed.booleanValue());
      }
    }
    // A wakeup condition fires only once, so it is set again here or the behaviour would ignore
    // every later post.
    this.wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
  }

  /**
   * Methode publiques
   */
  public void setOperation(int op) {
    operation = op;
  }

  public void setScale(float factor) {
    scale = factor;
  }
}
