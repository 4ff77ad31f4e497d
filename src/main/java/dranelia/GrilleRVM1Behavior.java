/*
 * Rebuilds a 3D set of small cylinders from the 2D grid items each time a behavior post with
 * WAKEUP_ID arrives. setObjects hands over the item vector. processStimulus detaches the previous
 * BranchGroup, builds a new one holding one translated, colored cylinder per item and adds it
 * under targetTG.
 */
package dranelia;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.media.j3d.Behavior;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnBehaviorPost;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3d;

import dranelia.virtual.objects.LittleCylinder;

public class GrilleRVM1Behavior extends Behavior 
{
    public static final int WAKEUP_ID = 100;
    private TransformGroup targetTG;
    private BranchGroup objectsGroup = null;
    private Vector objects = null;

    GrilleRVM1Behavior(TransformGroup targetTG) 
    {
        super();
        this.targetTG = targetTG;
    }

    public void initialize() 
    {
        wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
    }

    public void processStimulus(Enumeration criteria) 
    {
        if ( objectsGroup != null )
            objectsGroup.detach();

        objectsGroup = new BranchGroup();
        // ALLOW_DETACH must be set before the group goes live, or Java 3D refuses the detach on
        // the next rebuild.
        objectsGroup.setCapability( BranchGroup.ALLOW_DETACH );

        if (objects != null)
        {
            for (Iterator i = objects.iterator(); i.hasNext();) 
            {
                Object2DGrille an_obj = (Object2DGrille)i.next();

                Transform3D t = new Transform3D();
                // Pixels become scene units by dividing by 1000, and the grid's Y becomes the 3D Z
                // axis: an item at (250, 400) sits at (0.25, 0, 0.4).
                double xx = an_obj.getX()/1000.0;
                double zz = an_obj.getY()/1000.0;
                t.setTranslation(new Vector3d(xx, 0.0, zz));
                
                TransformGroup objTrans = new TransformGroup(t);
                Shape3D shape = new LittleCylinder();
                shape.setAppearance(AppearanceCreator.create(AppearanceCreator.LIT_SOLID,new Color3f(an_obj.getColor()),""));
                objTrans.addChild(shape);
                objectsGroup.addChild(objTrans);
            }
        }
        targetTG.addChild(objectsGroup);
        
        // Be ready for next update
        wakeupOn(new WakeupOnBehaviorPost(this, WAKEUP_ID));
    }
    
    public void setObjects(Vector v) 
    {
        objects = v;
    }
}
