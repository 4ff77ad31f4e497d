/*
 * Builds the mirror of the left jaw as a Java 3D shape: a box from x = 0.03 to 0.04, 0.02 tall in
 * y and 0.037 deep in z from z = 0. The constructor turns the quad list into geometry with
 * NormalGenerator and a plain Appearance. Static helpers give the half-depth offset and the x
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

public class PlierR_RVM1 extends Shape3D {
    /**
     * The a points lie on the inner face x = 0.03 and the b points on the outer face x = 0.04; y
     * and z follow the same 1 to 4 pattern as the left jaw.
     */
    private static final Point3f p1Ba = new Point3f(0.03f, 0.01f, 0f);
    private static final Point3f p2Ba = new Point3f(0.03f, 0.01f, 0.037f);
    private static final Point3f p3Ba = new Point3f(0.03f, -0.01f, 0f);
    private static final Point3f p4Ba = new Point3f(0.03f, -0.01f, 0.037f);
    private static final Point3f p1Bb = new Point3f(0.04f, 0.01f, 0f);
    private static final Point3f p2Bb = new Point3f(0.04f, 0.01f, 0.037f);
    private static final Point3f p3Bb = new Point3f(0.04f, -0.01f, 0f);
    private static final Point3f p4Bb = new Point3f(0.04f, -0.01f, 0.037f);
	
    /**
     * Same five-quad layout as the left jaw with the x faces swapped, still counter-clockwise from
     * outside; nothing covers z = 0.
     */
    private static final Point3f[] verts =
            {
                    p1Ba, p3Ba, p4Ba, p2Ba,
                    p2Ba, p4Ba, p4Bb, p2Bb,
                    p1Bb, p2Bb, p4Bb, p3Bb,
                    p1Ba, p2Ba, p2Bb, p1Bb,
                    p3Ba, p3Bb, p4Bb, p4Ba
            };
	
    public PlierR_RVM1() {
        QuadArray quadArray = new QuadArray(verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }
	
    /**
     * Scale 2 gives (0, 0, 0.037), the far end of an unscaled jaw.
     */
    public static Vector3d getJointVector(double scale) {
        return new Vector3d(0, 0, 0.0185 * scale);
    }
	
    public static Transform3D getTransform3D(double scale) {
        Transform3D result = new Transform3D();
        result.setTranslation(new Vector3d(0, 0, 0.0185 * scale));
        return result;
    }
	
    public static float getClosePlierDistance() {
        // Negative, unlike the left jaw: x - 0.03 moves the inner face from 0.03 to 0, so both
        // jaws meet at x = 0.
        return -0.03f;
    }
}
