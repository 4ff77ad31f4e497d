/*
 * Builds a fixed Java 3D shape: a twelve-sided slab from z = 0 to 0.012, its points about 0.04
 * from the z axis, topped by a box reaching z = 0.082. The shape is made of quads whose normals
 * NormalGenerator computes. The static helpers give that 0.082 top height, scaled by the caller,
 * as a vector or as a translation.
 */
package dranelia.virtual.objects;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import javax.media.j3d.Appearance;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

public class Wrist_RVM1 extends Shape3D {
    public Wrist_RVM1()	{
        // QuadArray needs a vertex count that is a multiple of four; the table holds 28 quads (112
        // vertices). Only coordinates are set, and the normals come from the generator below.
        QuadArray quadArray = new QuadArray (verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);
        // getGeometryArray builds the geometry from gi, including the normals just generated.
        super.setGeometry( gi.getGeometryArray() );
        super.setAppearance(new Appearance());
    }
	
    /**
     * p1a..p12a go around the z axis at z = 0.012, and the b set repeats them at z = 0, so each
     * pNa sits directly above pNb.
     */
    private static final Point3f p1a  = new Point3f(-0.04f,	0.0f,	0.012f);
    private static final Point3f p2a  = new Point3f(-0.035f,	-0.02f,	0.012f);
    private static final Point3f p3a  = new Point3f(-0.02f,	-0.035f,0.012f);
    private static final Point3f p4a  = new Point3f(0.0f, 		-0.04f,	0.012f);
    private static final Point3f p5a  = new Point3f(0.02f,		-0.035f,0.012f);
    private static final Point3f p6a  = new Point3f(0.035f,	-0.02f,	0.012f);
    private static final Point3f p7a  = new Point3f(0.04f, 	0.0f, 	0.012f);
    private static final Point3f p8a  = new Point3f(0.035f,	0.02f, 	0.012f);
    private static final Point3f p9a  = new Point3f(0.02f, 	0.035f,	0.012f);
    private static final Point3f p10a = new Point3f(0.0f, 		0.04f, 	0.012f);
    private static final Point3f p11a = new Point3f(-0.02f,	0.035f,	0.012f);
    private static final Point3f p12a = new Point3f(-0.035f, 	0.02f, 	0.012f);
	
    private static final Point3f p1b  = new Point3f(-0.04f,	0.0f, 	0.0f);
    private static final Point3f p2b  = new Point3f(-0.035f,	-0.02f,	0.0f);
    private static final Point3f p3b  = new Point3f(-0.02f,	-0.035f,0.0f);
    private static final Point3f p4b  = new Point3f(0.0f, 		-0.04f,	0.0f);
    private static final Point3f p5b  = new Point3f(0.02f,		-0.035f,0.0f);
    private static final Point3f p6b  = new Point3f(0.035f,	-0.02f,	0.0f);
    private static final Point3f p7b  = new Point3f(0.04f,		0.0f, 	0.0f);
    private static final Point3f p8b  = new Point3f(0.035f,	0.02f, 	0.0f);
    private static final Point3f p9b  = new Point3f(0.02f, 	0.035f,	0.0f);
    private static final Point3f p10b = new Point3f(0.0f, 		0.04f, 	0.0f);
    private static final Point3f p11b = new Point3f(-0.02f,	0.035f,	0.0f);
    private static final Point3f p12b = new Point3f(-0.035f, 	0.02f, 	0.0f);
	
    /**
     * The Ca and Cb corners form the box walls at x = -0.04 and x = 0.04, spanning y ±0.029 and z
     * from the slab top (0.012) to 0.082.
     */
    private static final Point3f p1Ca = new Point3f(-0.04f,	0.029f, 0.012f);
    private static final Point3f p2Ca = new Point3f(-0.04f,	0.029f, 0.082f);
    private static final Point3f p3Ca = new Point3f(-0.04f,	-0.029f,0.012f);
    private static final Point3f p4Ca = new Point3f(-0.04f,	-0.029f,0.082f);
	
    private static final Point3f p1Cb = new Point3f(0.04f,		0.029f, 0.012f);
    private static final Point3f p2Cb = new Point3f(0.04f,		0.029f, 0.082f);
    private static final Point3f p3Cb = new Point3f(0.04f,		-0.029f,0.012f);
    private static final Point3f p4Cb = new Point3f(0.04f,		-0.029f,0.082f);
	
    /**
     * Static fields initialise in textual order, so the points must stay above this array or it
     * would hold nulls. Face a tiles the 12-gon with five quads chained by shared edges (p11a-p8a,
     * p12a-p7a, p1a-p6a, p2a-p5a). Face b lists each quad in reverse, so the bottom winds opposite
     * to the top.
     */
    private static final Point3f[] verts = new Point3f[]	{
		//Faccia a
		p10a,p11a,p8a,p9a,
		p11a,p12a,p7a,p8a,
		p12a,p1a,p6a,p7a,
		p1a,p2a,p5a,p6a,
		p2a,p3a,p4a,p5a,
			
		//Faccia b
		p10b,p9b,p8b,p11b,
		p11b,p8b,p7b,p12b,
		p12b,p7b,p6b,p1b,
		p1b,p6b,p5b,p2b,
		p2b,p5b,p4b,p3b,			
			
		//Lati
		p1a,p1b,p2b,p2a, //1
		p2a,p2b,p3b,p3a, //2
		p3a,p3b,p4b,p4a, //3
		p4a,p4b,p5b,p5a, //4
		p5a,p5b,p6b,p6a, //5
		p6a,p6b,p7b,p7a, //6
		p7a,p7b,p8b,p8a, //7
		p8a,p8b,p9b,p9a, //8
		p9a,p9b,p10b,p10a,//9
		p10a,p10b,p11b,p11a,//10
		p11a,p11b,p12b,p12a,//11
		p12a,p12b,p1b,p1a,//12
			
		//inscatolamento
		p1Ca,p3Ca,p4Ca,p2Ca,
		p2Ca,p4Ca,p4Cb,p2Cb,
		p1Cb,p2Cb,p4Cb,p3Cb,
		p1Ca,p1Cb,p3Cb,p3Ca,
		p1Ca,p2Ca,p2Cb,p1Cb,
		p3Ca,p3Cb,p4Cb,p4Ca
			
	};
	
    /**
     * Offset from the base to the box top; for example sc = 10 gives (0, 0, 0.82).
     */
    public static Vector3d getJointVector(double sc)	{
        return new Vector3d(0.0,0.0,0.082*sc);
    }
    public static Transform3D getTransform3D(double sc) {
        Transform3D ris = new Transform3D();
        ris.setTranslation( new Vector3d(0.0,0.0,0.082 * sc));
        return ris;
    }
}
