/*
 * Builds one flat jaw as a Java 3D shape: a box from x = -0.04 to -0.03, 0.02 tall in y and 0.037
 * deep in z from z = 0. Its constructor uses the same QuadArray, NormalGenerator and plain
 * Appearance steps as the other shapes here. Static helpers give the half-depth offset and the x
 * shift that brings this jaw to the middle.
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

public class PlierL_RVM1 extends Shape3D {
    /**
     * The a points lie on the outer face x = -0.04 and the b points on the inner face x = -0.03; 1
     * and 2 are at y = 0.01, 3 and 4 at y = -0.01; odd numbers are at z = 0, even ones at z =
     * 0.037.
     */
    private static final Point3f p1Aa = new Point3f(-0.04f, 0.01f, 0f);
    private static final Point3f p2Aa = new Point3f(-0.04f, 0.01f, 0.037f);
    private static final Point3f p3Aa = new Point3f(-0.04f, -0.01f, 0f);
    private static final Point3f p4Aa = new Point3f(-0.04f, -0.01f, 0.037f);
    private static final Point3f p1Ab = new Point3f(-0.03f, 0.01f, 0f);
    private static final Point3f p2Ab = new Point3f(-0.03f, 0.01f, 0.037f);
    private static final Point3f p3Ab = new Point3f(-0.03f, -0.01f, 0f);
    private static final Point3f p4Ab = new Point3f(-0.03f, -0.01f, 0.037f);

    /**
     * Five quads, each counter-clockwise seen from outside: outer x face, end at z = 0.037, inner
     * x face, top and bottom; no quad lies at z = 0.
     */
    private static final Point3f[] verts =
            {
                    p1Aa, p3Aa, p4Aa, p2Aa,
                    p2Aa, p4Aa, p4Ab, p2Ab,
                    p1Ab, p2Ab, p4Ab, p3Ab,
                    p1Aa, p2Aa, p2Ab, p1Ab,
                    p3Aa, p3Ab, p4Ab, p4Aa
            };

    public PlierL_RVM1() {
        QuadArray quadArray = new QuadArray(verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }
	
    /**
     * Half the 0.037 depth times scale along z, e.g. scale 1 gives 0.0185.
     */
    public static Vector3d getJointVector(double scale) {
        return new Vector3d(0, 0, 0.0185 * scale);
    }
	
    public static Transform3D getTransform3D(double scale) {
        Transform3D result = new Transform3D();
        result.setTranslation(new Vector3d(0, 0, 0.0185 * scale));
        return result;
    }
	
    /**
     * Adding 0.03 to x moves the inner face from -0.03 to 0, which is where PlierR_RVM1's inner
     * face lands with its -0.03.
     */
    public static float getClosePlierDistance() {
        return 0.03f;
    }
}
