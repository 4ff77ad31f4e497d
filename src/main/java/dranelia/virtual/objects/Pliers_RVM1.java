/*
 * Builds both jaws in one Java 3D shape: two boxes, each 0.01 wide in x, 0.02 tall and 0.037 deep,
 * at x -0.04 to -0.03 and 0.03 to 0.04. That leaves a 0.06 gap between their inner faces. The
 * coordinates match PlierL_RVM1 and PlierR_RVM1 combined. The constructor loads them through
 * QuadArray and NormalGenerator, and the static helpers give the half-depth offset along z.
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

public class Pliers_RVM1 extends Shape3D {
    /**
     * Left jaw corners: a at x = -0.04, b at x = -0.03; 1 and 2 are at y = 0.01, odd numbers at z
     * = 0.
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
     * Right jaw corners: a at x = 0.03, b at x = 0.04, with the same y/z pattern.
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
     * Ten quads, five per jaw, in the same order as the single-jaw shapes; each is
     * counter-clockwise seen from outside, which NormalGenerator relies on to point normals
     * outward.
     */
    private static final Point3f[] verts =
            {
                    p1Aa, p3Aa, p4Aa, p2Aa,
                    p2Aa, p4Aa, p4Ab, p2Ab,
                    p1Ab, p2Ab, p4Ab, p3Ab,
                    p1Aa, p2Aa, p2Ab, p1Ab,
                    p3Aa, p3Ab, p4Ab, p4Aa,
				
                    p1Ba, p3Ba, p4Ba, p2Ba,
                    p2Ba, p4Ba, p4Bb, p2Bb,
                    p1Bb, p2Bb, p4Bb, p3Bb,
                    p1Ba, p2Ba, p2Bb, p1Bb,
                    p3Ba, p3Bb, p4Bb, p4Ba
            };

    /**
     * One QuadArray of 40 vertices holds both boxes, so they share one geometry and one
     * Appearance.
     */
    public Pliers_RVM1() {
        QuadArray quadArray = new QuadArray(verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }
	
    /**
     * 0.0185 is half the 0.037 depth, so scale 1 points to the middle of both jaws along z.
     */
    public static Vector3d getJointVector(double scale) {
        return new Vector3d(0, 0, 0.0185 * scale);
    }
	
    /**
     * Same offset as getJointVector, as a translation-only transform.
     */
    public static Transform3D getTransform3D(double scale) {
        Transform3D result = new Transform3D();
        result.setTranslation(new Vector3d(0, 0, 0.0185 * scale));
        return result;
    }
}
