/*
 * Opens a 512×512 window that shows a single Shape3D class, named at run time, as a navy blue
 * unlit wireframe scaled by 3, which the mouse can orbit. The constructor builds the Swing frame
 * and Canvas3D, gets the branch from createSceneGraph, sets up the view and orbit behaviour, then
 * attaches the scene and shows the frame. createSceneGraph adds a white background, one ambient
 * light and two point lights, plus the group from createObject. createObject creates the class by
 * reflection; if that fails, it returns an empty group so the window still opens.
 */
package dranelia.virtual.objects;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.universe.SimpleUniverse;
import com.sun.j3d.utils.universe.ViewingPlatform;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.PointLight;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import dranelia.AppearanceCreator;
import dranelia.MyColors;

/************************************************************************
*  ViewObject
* 
*  Application demo used to test robot objects
************************************************************************/

 public class ViewObject extends JFrame{
     JPanel virtualPane; 
     private SimpleUniverse universe = null;
     private String objectView="dranelia.virtual.objects.Base_RVM1";
     /**
      * This value is passed as the uniform scale to createObject; the shoulder's tip at z=0.291
      * ends up at 0.873.
      */
     float robot_scale=3.0f;

     /**
      * The one argument is the fully qualified name of a Shape3D class with a public no-argument
      * constructor, e.g. dranelia.virtual.objects.Shoulder_RVM1. Run with no argument, this throws
      * ArrayIndexOutOfBoundsException.
      */
     public static void main(String[] args) {
	 new ViewObject(args[0]);
     }

     
    public ViewObject(String objectName) {
       super( "Test objects" );
	objectView = objectName;

       getContentPane().setLayout(new BorderLayout());
       setSize( 512, 512 );

       virtualPane = new JPanel();
       virtualPane.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
       getContentPane().add(virtualPane, BorderLayout.CENTER);

	GraphicsConfiguration config =
	SimpleUniverse.getPreferredConfiguration();

	Canvas3D canvas = new Canvas3D(config); //Shows onscreen
	canvas.setSize( 512, 512 );
	virtualPane.add("Center", canvas);	

	BranchGroup scene = createSceneGraph();
	universe = new SimpleUniverse(canvas);
	ViewingPlatform viewingPlatform = universe.getViewingPlatform();
	// Moves the viewer back along +z so that objects spanning about -1 to 1 around the origin fit
	// in view.
	viewingPlatform.setNominalViewingTransform();
	// REVERSE_ALL inverts the mouse direction for rotate, translate and zoom.
	OrbitBehavior orbit = new OrbitBehavior(canvas, OrbitBehavior.REVERSE_ALL);

	// The orbit reacts only while the viewing platform's activation region meets this sphere of
	// radius 100 around the origin.
	BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);

	orbit.setSchedulingBounds(bounds);
	viewingPlatform.setViewPlatformBehavior(orbit);

	// Attaching makes the branch live. From here on, only nodes with capabilities set earlier can
	// be changed.
	universe.addBranchGraph(scene);
	show();
    }
    
    public BranchGroup createSceneGraph() {
	BranchGroup objRoot = new BranchGroup();
	TransformGroup objTrans = new TransformGroup();
	// Capabilities must be set before compile and attach; afterwards they can no longer be added.
	objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
	objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	objRoot.addChild(objTrans);
	// Create a bounds for the background and lights
	BoundingSphere bounds =
	    new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);

	// White background
	Color3f bgColor = new Color3f(1.0f, 1.0f, 1.0f);
	Background bg = new Background(bgColor);
	// The white background shows only while the viewer lies within the same 100-unit sphere.
	bg.setApplicationBounds(bounds);
	objRoot.addChild(bg);
 
	// Set up the ambient light
	Color3f alColor = new Color3f(0.5f, 0.5f, 0.5f);
 
	// Set up the point lights
	Color3f lColor1 = new Color3f(.9f, .95f, .9f);
	Point3f positionl1 = new Point3f(-1.1f,-.9f,-1.2f);
	// The light is divided by 1 + 0.4d + 0.2d² at distance d; at d=1 the divisor is 1.6, giving
	// about 62% strength.
	Point3f attenuationl1 = new Point3f(1.0f,.4f,.2f);
 
	Color3f lColor2 = new Color3f(.85f, .95f, .85f);
	// This second point light sits roughly opposite the first across the origin, so the object is
	// lit from two sides.
	Point3f positionl2 = new Point3f(.9f,1.2f,1.0f);
	Point3f attenuationl2 = new Point3f(1.0f,.4f,.2f);
 
	AmbientLight aLgt = new AmbientLight(alColor);
	// Lights affect only shapes inside their influencing bounds, which here is the same sphere.
	aLgt.setInfluencingBounds(bounds);
 
	PointLight lgt1 = new PointLight(true,lColor1,positionl1,attenuationl1);
	lgt1.setInfluencingBounds(bounds);
 
	PointLight lgt2 = new PointLight(true,lColor2,positionl2,attenuationl2);
	lgt2.setInfluencingBounds(bounds);
	objRoot.addChild(aLgt);
	objRoot.addChild(lgt1);
	objRoot.addChild(lgt2);

	Transform3D t_world = new Transform3D();
	t_world.setTranslation(new Vector3f(0.0f,0.0f,0.0f));

	
	// The zero translation leaves this group at identity; its capabilities allow moving it after
	// the scene is live.
	TransformGroup positionWorld = new TransformGroup(t_world);
	positionWorld.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
	positionWorld.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

	Appearance app = AppearanceCreator.create
	    (AppearanceCreator.UNLIT_WIREFRAME, MyColors.navy_blue, "");
	// xpos and ypos are 0, so the loaded shape stays centred at the origin.
	positionWorld.addChild(createObject(objectView,app,robot_scale, 0.0, 0.0));

	objRoot.addChild(positionWorld);
	// Compiling lets Java 3D optimise the branch; the capabilities set above keep those two
	// transforms readable and writable.
	objRoot.compile();

	return objRoot;

    }

    /**
     * Wraps the shape in a TransformGroup that applies scale and offset, so the shape's own
     * coordinates stay in model units.
     */
    private Group createObject(String obj, Appearance app,
			       double scale, double xpos, double ypos) {
	Transform3D transform = new Transform3D();
	// Sets a uniform scale plus a translation of (xpos, ypos, 0) with no rotation; with scale 3, a
	// point (0, 0, 0.291) maps to (0, 0, 0.873).
	transform.set(scale, new Vector3d(xpos, ypos, 0.0));
	TransformGroup objTrans = new TransformGroup(transform);

	Shape3D shape = null;
	try {
	    // The class needs a public no-argument constructor. A class that isn't a Shape3D fails the
	    // cast with ClassCastException, which the catch below handles too.
	    shape = (Shape3D)Class.forName(obj).newInstance();
	}
	catch (Exception e) {
	    System.out.println("Loading or Instantiating: " + e.toString());
	}
	// shape is null only when the catch ran; the empty group keeps the scene graph valid.
	if (shape == null) {
	    return objTrans;
	}
	// Replaces the default Appearance that the shape's constructor set.
	shape.setAppearance(app);
	objTrans.addChild(shape);
	return objTrans;
    }
}
