/*
 * Builds a Swing panel that holds a Java 3D canvas showing a jointed RVM1 model. The model stands
 * on a world plate next to a lettered and numbered grille, and the panel moves it in response to
 * text commands. The constructor calls createSceneGraph, which nests one TransformGroup per joint
 * so that turning a joint carries every link below it, and hangs a behavior on each moving group.
 * sendCommand and setRVM1Position store values in those behaviors and post their wakeup ids, so
 * the transforms change on the Java 3D behavior thread. updateGrille and updateWorld pass placed
 * targets and a grille distance into the scene the same way.
 */
package dranelia;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.geometry.Text2D;
import com.sun.j3d.utils.universe.SimpleUniverse;
import com.sun.j3d.utils.universe.ViewingPlatform;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.Billboard;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.PointLight;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

import dranelia.virtual.objects.Arm_RVM1;
import dranelia.virtual.objects.Base_RVM1;
import dranelia.virtual.objects.Grille_RVM1;
import dranelia.virtual.objects.Hand_RVM1;
import dranelia.virtual.objects.Shoulder_RVM1;
import dranelia.virtual.objects.Waist_RVM1;
import dranelia.virtual.objects.World_RVM1;
import dranelia.virtual.objects.Wrist_RVM1;

public class VirtualRVM1Pane extends JPanel implements ActionListener{

        /**
         * Rest pose in degrees. setRVM1Position subtracts each commanded value from these, so
         * commanding exactly these values gives zero rotation on every joint, which is what "NT"
         * sends.
         */
        public static final int WAIST_POSITION = 300;
        public static final int SHOULDER_POSITION = 130;
        public static final int ARM_POSITION = 110;
        public static final int HAND_POSITION = 0;
        public static final int WRIST_POSITION = 360;

	/**
	 * Passed to both dialogs so they can reach the robot and call back into this pane.
	 */
	DraneLia robot;

	JPanel virtualPane;
	/**
	 * The label texts also serve as action commands, and actionPerformed compares against element
	 * 0 of each array, so editing a label here keeps dispatch consistent.
	 */
	String buttonLabels1[] = { "Create and Position Target Objects" };
	String buttonLabels2[] = { "Configure World"};

	//********* BRANCH GROUPS ************
	private SimpleUniverse universe = null;

	//*********** ROBOT RVM1 PARTS
	private String baseClass = "dranelia.virtual.objects.Base_RVM1"; 
	/**
	 * Fully qualified names that createObject loads by reflection. A name that fails to load or
	 * isn't a Shape3D leaves that part's group empty instead of stopping the scene build.
	 */
	private String waistClass = "dranelia.virtual.objects.Waist_RVM1"; 
	private String shoulderClass = "dranelia.virtual.objects.Shoulder_RVM1"; 
	private String armClass = "dranelia.virtual.objects.Arm_RVM1"; 
	private String handClass = "dranelia.virtual.objects.Hand_RVM1"; 
	private String wristClass = "dranelia.virtual.objects.Wrist_RVM1"; 
	private String plierlClass = "dranelia.virtual.objects.PlierL_RVM1"; 
	private String plierrClass = "dranelia.virtual.objects.PlierR_RVM1";


	//Target Objects
	private String objectTarget = "dranelia.virtual.objects.LittleCylinder";


	String texImage = null;
	private URL bgImage = null;

	/**
	 * Kept as fields so later commands can set values on the behaviors and post to them. They are
	 * assigned inside createSceneGraph, which the constructor runs before anything else can call
	 * in.
	 */
	private WaistRVM1Behavior myWaistRVM1Behavior;
	private ShoulderRVM1Behavior myShoulderRVM1Behavior;
	private ArmRVM1Behavior myArmRVM1Behavior;
	private HandRVM1Behavior myHandRVM1Behavior;
	private WristRVM1Behavior myWristRVM1Behavior;
	private PliersRVM1Behavior myPliersRVM1Behavior;
	private GrilleRVM1Behavior myGrilleRVM1Behavior;
	private WorldRVM1Behavior myWorldRVM1Behavior;

	/**
	 * Grille extent in metres. With these defaults each cell is 0.45/9 = 0.05 m along one side and
	 * 0.3/6 = 0.05 m along the other.
	 */
	double sizeGrille_h = 0.45; //size in m
	double sizeGrille_v = 0.3; // size in m
	/**
	 * Letter labels come from a 26-character alphabet via substring(i, i+1), so div_h above 26
	 * makes the label loop throw.
	 */
	int div_h = 9;					//numero de casillas en horizontal
	int div_v = 6;					//numero de casillas en vertical
	/**
	 * Applied to the world plate, the grille and every robot part, and passed to the static
	 * getTransform3D helpers so that joint offsets scale with the parts.
	 */
	float robot_scale = 2.0f;		//scale del modelo robot respecto del world



	public VirtualRVM1Pane(DraneLia robot){
		this.robot = robot;

		setLayout(new BorderLayout());
		virtualPane = new JPanel();
		virtualPane.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		add(virtualPane, BorderLayout.CENTER);
		// The scene is built before the universe exists and is attached only at the end. Every
		// capability a behavior needs must therefore already be set inside createSceneGraph.
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
		Canvas3D c = new Canvas3D(config);
		c.setSize(512, 512);
		// virtualPane keeps JPanel's default flow layout, so the canvas stays at its fixed 512x512
		// size.
		virtualPane.add("Center", c);
		BranchGroup scene = createSceneGraph();
		universe = new SimpleUniverse(c);
		ViewingPlatform viewingPlatform = universe.getViewingPlatform();
    // Pulls the eye back along +z so that geometry near the origin fits the view.
    viewingPlatform.setNominalViewingTransform();

    // REVERSE_ALL inverts the mouse directions for rotate, translate and zoom. The 100 m bounding
    // sphere keeps the orbit control active everywhere in this scene.
    OrbitBehavior orbit = new OrbitBehavior(c, OrbitBehavior.REVERSE_ALL);
    BoundingSphere bounds =
      new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
    orbit.setSchedulingBounds(bounds);
  	viewingPlatform.setViewPlatformBehavior(orbit);

		// Makes the scene live. From here on, only nodes with the matching capability bits can
		// change, which is why joints move through behaviors writing to capable groups.
		universe.addBranchGraph(scene);

		//Add buttons
		JPanel p = new JPanel();
		// Two rows, one for each button group.
		p.setLayout(new GridLayout(2, 1, 10, 10));

		JPanel p1 = new JPanel();
		p1.setLayout(new GridLayout(1, buttonLabels1.length, 5, 5));
		for(int i = 0; i < buttonLabels1.length; i++) {
      // A JButton's action command defaults to its text, which is what actionPerformed matches.
      JButton b = new JButton(buttonLabels1[i]);
      b.addActionListener(this);
      b.setBackground(new Color(180, 180, 255));
      p1.add(b);
    }
		p.add(p1);

		JPanel p2 = new JPanel();
		p2.setLayout(new GridLayout(1, buttonLabels2.length, 5, 5));
		for(int i = 0; i < buttonLabels2.length; i++) {
      JButton b = new JButton(buttonLabels2[i]);
      b.addActionListener(this);
      b.setBackground(new Color(180, 255, 180));
      p2.add(b);
    }
		p.add(p2);
		add(p, BorderLayout.SOUTH);

	}

	public void actionPerformed(ActionEvent e){
		String command = e.getActionCommand();

		// The two checks are independent ifs, but the labels differ, so at most one branch runs
		// for any event.
		if (command.equals(buttonLabels1[0])){
			createTargetPosition();
		}
		if (command.equals(buttonLabels2[0])){
			createGrillePosition();
		}
	}
	private void errorMessage(String error) {
		JOptionPane.showMessageDialog(null, error, "Error", JOptionPane.ERROR_MESSAGE);
	}
	private void infoMessage(String info) {
		JOptionPane.showMessageDialog(null, info, "Information", JOptionPane.INFORMATION_MESSAGE);
	}


	/**
	 * Assembles the whole scene: background, one ambient and two point lights, the world plate
	 * shifted down, the grille chain under the world and the robot chain under the world. The root
	 * is compiled before it is returned.
	 */
	public BranchGroup createSceneGraph() {
    BranchGroup objRoot = new BranchGroup();

    TransformGroup objTrans = new TransformGroup();
    objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

    objRoot.addChild(objTrans);

		//***** Global settings
		BoundingSphere bounds =
      new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
   	// All lights and the background use this 100 m sphere, so they reach anything the orbit view
   	// can reach.
   	Color3f bgColor = new Color3f(0.45f, 0.59f, 0.75f);
		Background bg = new Background(bgColor);
    bg.setApplicationBounds(bounds);
    objRoot.addChild(bg);

		Color3f alColor = new Color3f(0.5f, 0.5f, 0.5f);

		//Create the first point light source
		Color3f lColor1 = new Color3f(0.9f, 0.95f, 0.9f);

		//pi colocado cerca del suelo (verde campo)
		Point3f positionl1 = new Point3f(-1.1f, -0.9f, -1.2f);
		// Attenuation is constant, linear, quadratic: intensity divided by 1 + 0.4d + 0.2d², so at
		// d = 1 m the light is divided by 1.6.
		Point3f attenuationl1 = new Point3f(1.0f, 0.4f, 0.2f);



		//Create the second point light source
		Color3f lColor2 = new Color3f(0.85f, 0.95f, 0.85f);

		// Pi colocado lateralmente alto (azul cielo)
		Point3f positionl2 = new Point3f( 0.9f, 1.2f, 1.0f);
		Point3f attenuationl2 = new Point3f(1.0f, 0.4f, 0.2f);

		//*** Assign Bounding to Global settings
		AmbientLight aLgt = new AmbientLight(alColor);
    aLgt.setInfluencingBounds(bounds);

		PointLight lgt1 = new PointLight(true, lColor1, positionl1, attenuationl1);
    lgt1.setInfluencingBounds(bounds);

		PointLight lgt2 = new PointLight(true, lColor2, positionl2, attenuationl2);
    lgt2.setInfluencingBounds(bounds);

		objRoot.addChild(aLgt);
    objRoot.addChild(lgt1);
    objRoot.addChild(lgt2);


		//********** SCENE

		//Nodo que contiene al world


		Transform3D t_world = new Transform3D();
		// Lowers the whole world 0.6 units so the model sits below the nominal eye point.
		t_world.setTranslation(new Vector3f(0.0f, -0.6f, 0.0f));
		TransformGroup positionWorld = new TransformGroup(t_world);

		positionWorld.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		positionWorld.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		Appearance app = AppearanceCreator.create(AppearanceCreator.TRANSPARENT_LIT_SOLID, MyColors.navy_blue, "");
		positionWorld.addChild(createObject("dranelia.virtual.objects.World_RVM1", app, robot_scale, 0.0, 0.0));
		objRoot.addChild(positionWorld);

		// Cell size per axis, used to space the labels. With the defaults, both are 0.05 m.
		double size_div_h = sizeGrille_h/div_h;
		double size_div_v = sizeGrille_v/div_v;

		//****************** GRILLE
		TransformGroup positionGrille = new TransformGroup(World_RVM1.getGrilleTransform3D(sizeGrille_v, robot_scale));
		// Grille chain, outermost first: fixed placement from World_RVM1, then uniform scale, then
		// behaviorGrille (whose transform WorldRVM1Behavior overwrites), then grilleRoot with
		// labels, objects and lines. Keeping the placement in its own group means the behavior's
		// translation doesn't erase it.
		Transform3D t_grille = new Transform3D();
		// Uniform scale with zero translation.
		t_grille.set(robot_scale, new Vector3d(0.0, 0.0, 0.0));

		TransformGroup scaleGrille = new TransformGroup(t_grille);
		scaleGrille.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		scaleGrille.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		// Alternative behavior for moving Grille_RVM1
		TransformGroup behaviorGrille = new TransformGroup(new Transform3D());
		behaviorGrille.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		behaviorGrille.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		// Create myWorldRVM1Behavior
		myWorldRVM1Behavior = new WorldRVM1Behavior(behaviorGrille);
		myWorldRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		behaviorGrille.addChild(myWorldRVM1Behavior); // BEHAVIOR AROUND THE GRILLE_RVM1

		// Create a transform group for the grilleRVM1 (root)
		TransformGroup grilleRoot = new TransformGroup(new Transform3D());
		grilleRoot.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		grilleRoot.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		//Transparent board
		Shape3D grille_lines = new Grille_RVM1(div_h, div_v, sizeGrille_h, sizeGrille_v);


		// Chars for labels
		String labels_Alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		// Create labels (drawstring will not work in Java3d)
		for (int i=0; i<div_h; i++){
			// One letter per horizontal division, just outside one edge. x = -0.15 - 0.01 = -0.16
			// is fixed, and z starts 0.03 in from -0.225 and steps 0.05, so i=0 gives -0.195 and
			// i=8 gives 0.205.
			Vector3f translate = new Vector3f();
			Transform3D translateChar = new Transform3D();
			TransformGroup rotateChar = new TransformGroup();
			// Alpha Char
			Billboard billboard = null;
			BoundingSphere bSphere = new BoundingSphere();

			translate.set(new Point3f(-(float)(sizeGrille_v/2.0) - 0.01f, 0.0f, (float) (-sizeGrille_h/2.0 + 0.03 + size_div_h*i)));
			translateChar.setTranslation(translate);
			TransformGroup posChar = new TransformGroup(translateChar);

			// The Billboard rewrites rotateChar every frame to face the viewer, which needs this
			// write capability.
			rotateChar.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

			// posChar holds the fixed position and rotateChar only the facing rotation, so the
			// billboard's writes never move the label. The billboard is a sibling rather than a
			// child because it only needs a reference to its target.
			billboard = new Billboard(rotateChar);
			billboard.setSchedulingBounds(bSphere);
			grilleRoot.addChild(posChar);
			grilleRoot.addChild(billboard);
			posChar.addChild(rotateChar);
			Shape3D a_char = new Text2D(labels_Alpha.substring(i,i+1),
			          MyColors.black, "Arial", 8, 0);

			rotateChar.addChild(a_char);
		}
		//Numeric chars
		for (int i=0; i<div_v; i++){
			// One number per vertical division along the other edge, labelled 1 to div_v. z =
			// -0.225 - 0.01 is fixed, and x starts at -0.15 + 0.03 = -0.12 and steps 0.05,
			// reaching 0.13 at i=5.
			Vector3f translate = new Vector3f();
			Transform3D translateChar = new Transform3D();
			TransformGroup rotateChar = new TransformGroup();
			//Numeric char
			Billboard billboard = null;
			BoundingSphere bSphere = new BoundingSphere();

			translate.set(new Point3f((float)(-(sizeGrille_v/2.0) + 0.03 + size_div_v*i), 0.0f, -(float)(sizeGrille_h/2.0) - 0.01f));
			translateChar.setTranslation(translate);
			TransformGroup posChar = new TransformGroup(translateChar);

			rotateChar.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			billboard = new Billboard(rotateChar);
			billboard.setSchedulingBounds(bSphere);
			grilleRoot.addChild(posChar);
			grilleRoot.addChild(billboard);
			posChar.addChild(rotateChar);
			Shape3D a_char = new Text2D(Integer.toString(i+1),
          					MyColors.black, "Arial", 8, 0);
			rotateChar.addChild(a_char);
		}
		//setting objects on Grille_RVM1
		Transform3D t3d_objgrille = new Transform3D();
		// rotY resets the whole matrix, so it must come before setTranslation, which keeps the
		// rotation. Target coordinates are then measured from the corner (0.15, 0, -0.225) with
		// axes turned 270° about Y.
		t3d_objgrille.rotY(3*Math.PI/2); //centrar
		t3d_objgrille.setTranslation(new Vector3f((float) (sizeGrille_v/2.0), 0.0f, (float) (-sizeGrille_h/2.0)));
		TransformGroup positionObjectsGrille = new TransformGroup(t3d_objgrille);
		TransformGroup rootObjectsGrille = new TransformGroup();
		// The children capabilities let GrilleRVM1Behavior add and replace target objects after
		// the scene is live.
		rootObjectsGrille.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    rootObjectsGrille.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    rootObjectsGrille.setCapability(Group.ALLOW_CHILDREN_READ);
    rootObjectsGrille.setCapability(Group.ALLOW_CHILDREN_WRITE);
    rootObjectsGrille.setCapability(Group.ALLOW_CHILDREN_EXTEND);
		//Behavior that places the target objects on the grille
		myGrilleRVM1Behavior = new GrilleRVM1Behavior(rootObjectsGrille);
		myGrilleRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		// ROOT OF BEHAVIOR
		positionObjectsGrille.addChild(myGrilleRVM1Behavior);
		positionObjectsGrille.addChild(rootObjectsGrille);
		grilleRoot.addChild(positionObjectsGrille);

		// Set transparency to last
		grilleRoot.addChild(grille_lines);

		// Set root of behavior grille to retrieve changes (LAST)
		behaviorGrille.addChild(grilleRoot);

		// Sits below positionGrille, so only the grille subtree is scaled here. The robot parts
		// get their scale in createObject.
		scaleGrille.addChild(behaviorGrille); // ESCALADO para SOLO DE GRILLE
		positionGrille.addChild(scaleGrille);
		positionWorld.addChild(positionGrille);

		//************* BASE

		TransformGroup positionBase = new TransformGroup(World_RVM1.getRVM1Transform3D(robot_scale));
		// Each joint's positioning group is added under the previous joint's root. Rotating
		// waistRoot, for example, therefore also carries the shoulder, arm, hand, wrist and
		// pliers.
		TransformGroup baseRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.nice_red, ""), baseClass, robot_scale);
		positionBase.addChild(baseRoot);
		positionWorld.addChild(positionBase);

		//************* WAIST JOINT
		//Fijar la posicion central
		TransformGroup positionWaist = new TransformGroup(Base_RVM1.getTransform3D(robot_scale));
		TransformGroup waistRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.nice_green, ""), waistClass, robot_scale);
		// The behavior is a child of the group it drives, so it lives and is scheduled together
		// with that joint.
		myWaistRVM1Behavior = new WaistRVM1Behavior(waistRoot);
		myWaistRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		waistRoot.addChild(myWaistRVM1Behavior);

		positionWaist.addChild(waistRoot);
		baseRoot.addChild(positionWaist);

		//************** SHOULDER JOINT
		TransformGroup positionShoulder = new TransformGroup(Waist_RVM1.getTransform3D(robot_scale));
		TransformGroup shoulderRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.nice_cyan, ""), shoulderClass, robot_scale);
		myShoulderRVM1Behavior = new ShoulderRVM1Behavior(shoulderRoot);
		myShoulderRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		shoulderRoot.addChild(myShoulderRVM1Behavior);
		positionShoulder.addChild(shoulderRoot);
		waistRoot.addChild(positionShoulder);

		//************** ARM JOINT
		TransformGroup positionArm = new TransformGroup(Shoulder_RVM1.getTransform3D(robot_scale));
		TransformGroup armRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.nice_yellow, ""), armClass, robot_scale );
		myArmRVM1Behavior = new ArmRVM1Behavior(armRoot);
		myArmRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		armRoot.addChild(myArmRVM1Behavior);
		positionArm.addChild(armRoot);
		shoulderRoot.addChild(positionArm);

		//************** HAND JOINT
		TransformGroup positionHand = new TransformGroup(Arm_RVM1.getTransform3D(robot_scale));
		TransformGroup handRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.orange, ""), handClass, robot_scale);
		myHandRVM1Behavior = new HandRVM1Behavior(handRoot);
		myHandRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		handRoot.addChild(myHandRVM1Behavior);
		positionHand.addChild(handRoot);
		armRoot.addChild(positionHand);

		//************** WRIST JOINT
		TransformGroup positionWrist = new TransformGroup(Hand_RVM1.getTransform3D(robot_scale));
		TransformGroup wristRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.light_gray, ""), wristClass, robot_scale);
		myWristRVM1Behavior = new WristRVM1Behavior(wristRoot);
		myWristRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		wristRoot.addChild(myWristRVM1Behavior);
		positionWrist.addChild(wristRoot);
		handRoot.addChild(positionWrist);

		//*************** PLIERS
		TransformGroup positionPliers = new TransformGroup(Wrist_RVM1.getTransform3D(robot_scale));
		// pliersRoot needs no capabilities because the pliers behavior writes to the left and
		// right plier groups directly. It also receives robot_scale through setScale.
		TransformGroup pliersRoot = new TransformGroup(); // groups both pliers
		TransformGroup plierlRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.light_gray, ""), plierlClass, robot_scale);
		TransformGroup plierrRoot = createChild(AppearanceCreator.create(AppearanceCreator.LIT_SOLID, MyColors.light_gray, ""), plierrClass, robot_scale);

		pliersRoot.addChild(plierlRoot);
		pliersRoot.addChild(plierrRoot);
		myPliersRVM1Behavior = new PliersRVM1Behavior(plierlRoot, plierrRoot);
		myPliersRVM1Behavior.setSchedulingBounds(new BoundingSphere());
		myPliersRVM1Behavior.setScale(robot_scale);
		pliersRoot.addChild(myPliersRVM1Behavior);
		positionPliers.addChild(pliersRoot);
		wristRoot.addChild(positionPliers);



    // Lets Java 3D optimise the graph. Groups that have capability bits set stay changeable after
    // compilation.
    objRoot.compile();

		return objRoot;
	}

	/**
	 * Wraps a loaded part in a group that can be rotated and can gain children while live. Joint
	 * behaviors and the next joint's positioning group are attached to this returned root.
	 */
	private TransformGroup createChild(Appearance app, String n_class, double scale){
		TransformGroup root = new TransformGroup();
		root.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		root.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		root.setCapability(Group.ALLOW_CHILDREN_WRITE);
		root.setCapability(Group.ALLOW_CHILDREN_READ);
		root.setCapability(Group.ALLOW_CHILDREN_EXTEND);
		root.addChild(createObject(n_class, app, scale, 0.0, 0.0));
		return root;
	}

	/**
	 * The transform is a uniform scale plus an xy translation with z = 0. For example, scale 2.0
	 * at (0, 0) simply doubles the shape. Any loading failure is printed and the empty group is
	 * still returned, so the scene builds without that shape.
	 */
	private Group createObject(String obj, Appearance app, double scale, double xpos, double ypos) {

		Transform3D t = new Transform3D();
		t.set(scale, new Vector3d(xpos, ypos,0.0));
		TransformGroup objTrans = new TransformGroup(t);
		// Load the object from its ".class"...
		Shape3D shape = null;

		try {
			// Requires an accessible no-argument constructor. The cast requires the class to
			// extend Shape3D, and both failures land in the catch below.
			shape = (Shape3D)Class.forName(obj).newInstance();
		} catch(Exception e) {
			System.out.println("Loading or Instantiating: " + e.toString());
		}
		if (shape == null) return objTrans;

		shape.setAppearance(app);
		objTrans.addChild(shape);
		return objTrans;
	}

	/**
	*	Create the objects of the real world and position the object over the grille
	**/
	public void createTargetPosition(){
		// Modal dialog that receives this pane so it can call back into updateGrille.
		new PositionTargetDialog(robot, "Position and/or Create Targets", true, this);

	}

	/**
	*	Update the position of the mobile objects on grille_RVM1
	* Adds to the rootObjectsGrille the branchgroups passed when the
	* dialog have been closed
	**/
	public void updateGrille(Vector v){
		// Stores the vector first and then posts, so the behavior applies it on the Java 3D
		// behavior thread rather than the caller's.
		myGrilleRVM1Behavior.setObjects(v);
		// Every behavior here uses id 100, but each wakeup condition names its own behavior
		// object, so a post reaches only the behavior it is sent from.
		myGrilleRVM1Behavior.postId( GrilleRVM1Behavior.WAKEUP_ID );
	}

	public void createGrillePosition(){
		new PositionGrilleDialog(robot, "Set Board Position", true, this);
	}

	public void updateWorld(float distance){
		System.out.println("World at " + distance + "cm");
		// The value is in centimetres. WorldRVM1Behavior subtracts 10 and divides by 100, so 25 cm
		// moves the grille 0.15 m along its x axis.
		myWorldRVM1Behavior.setDistance(distance);
		myWorldRVM1Behavior.postId( WorldRVM1Behavior.WAKEUP_ID );
	}

	/**
	 * The first two characters select the command, so a string shorter than 2 throws. Unknown
	 * commands are ignored. "NT" returns to the rest pose and opens the pliers, the same as "GO";
	 * "GC" closes them.
	 */
	public void sendCommand(String comm){


		String commandName = comm.substring(0,2);
		if (commandName.equals("NT")){
			setRVM1Position(WAIST_POSITION, SHOULDER_POSITION, ARM_POSITION, HAND_POSITION, WRIST_POSITION);
			myPliersRVM1Behavior.setOperation(PliersRVM1Behavior.OPEN);
			myPliersRVM1Behavior.postId( PliersRVM1Behavior.WAKEUP_ID );
		}else if (commandName.equals("AM")){
			// Skips the two-letter name and one separator character, then reads five
			// comma-separated integers in the order waist, shoulder, arm, hand, wrist. Fewer
			// tokens throw NoSuchElementException and non-integers throw NumberFormatException.
			// "AM 300,130,110,0,360" yields the rest pose.
			StringTokenizer params = new StringTokenizer(comm.substring(3), ",");
		  int m_waist = Integer.parseInt(params.nextToken().trim());
		  int m_shoulder = Integer.parseInt(params.nextToken().trim());
		  int m_arm = Integer.parseInt(params.nextToken().trim());
		  int m_hand = Integer.parseInt(params.nextToken().trim());
		  int m_wrist = Integer.parseInt(params.nextToken().trim());
			setRVM1Position(m_waist, m_shoulder, m_arm, m_hand, m_wrist);

		}else if (commandName.equals("GC")){
		  myPliersRVM1Behavior.setOperation(PliersRVM1Behavior.CLOSE);
			myPliersRVM1Behavior.postId( PliersRVM1Behavior.WAKEUP_ID );
		}else if (commandName.equals("GO")){
		  myPliersRVM1Behavior.setOperation(PliersRVM1Behavior.OPEN);
			myPliersRVM1Behavior.postId( PliersRVM1Behavior.WAKEUP_ID );
		}


	}


	/**
	 * Each angle is (rest - commanded) degrees converted to radians. Example: shoulder 40 gives
	 * PI*(130-40)/180 = PI/2. A new angle takes effect only when its post wakes the behavior.
	 */
	public void setRVM1Position(int waist_m, int shoulder_m, int arm_m, int hand_m, int wrist_m){
		//Angles relative to the rest position, negated

		myShoulderRVM1Behavior.setAngle(Math.PI * (SHOULDER_POSITION-shoulder_m)/180.0);
		myShoulderRVM1Behavior.postId( ShoulderRVM1Behavior.WAKEUP_ID );

		myArmRVM1Behavior.setAngle(Math.PI * (ARM_POSITION-arm_m)/180.0);
		myArmRVM1Behavior.postId( ArmRVM1Behavior.WAKEUP_ID );

		myHandRVM1Behavior.setAngle(Math.PI * (HAND_POSITION-hand_m)/180.0);
		myHandRVM1Behavior.postId( HandRVM1Behavior.WAKEUP_ID );

		// Each joint reads only its own angle, so the order of these posts doesn't change the
		// result. Waist 300 gives 0, and wrist 0 gives 2π, the same orientation as the rest pose.
		myWaistRVM1Behavior.setAngle(Math.PI * (WAIST_POSITION-waist_m)/180.0);
		myWaistRVM1Behavior.postId( WaistRVM1Behavior.WAKEUP_ID );

		myWristRVM1Behavior.setAngle(Math.PI * (WRIST_POSITION-wrist_m)/180.0);
		myWristRVM1Behavior.postId( WristRVM1Behavior.WAKEUP_ID );



	}

	public void destroy() {
    // Detaches all scene content from the universe, so the canvas shows nothing afterwards.
    universe.removeAllLocales();
  }
}
