/*
 * Builds a small closed twelve-sided prism as a Java 3D shape, 0.03 tall along y from y = 0
 * upward, and gives the scale-dependent offset to its middle. The static corner points feed one
 * fixed quad list. The constructor loads that list into a QuadArray, runs it through
 * NormalGenerator and installs the result with a plain Appearance. The two static methods need no
 * instance and return the same half-height offset, once as a vector and once as a translation.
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

public class LittleCylinder extends Shape3D {
    /**
     * Bottom ring at y = 0: twelve points going round the y axis from -z through -x, at a radius
     * of about 0.014 (0.007² + 0.012² ≈ 0.014²).
     */
    private static final Point3f p1a = new Point3f(0, 0, -0.014f);
    private static final Point3f p2a = new Point3f(-0.007f, 0, -0.012f);
    private static final Point3f p3a = new Point3f(-0.012f, 0, -0.007f);
    private static final Point3f p4a = new Point3f(-0.014f, 0, 0);
    private static final Point3f p5a = new Point3f(-0.012f, 0, 0.007f);
    private static final Point3f p6a = new Point3f(-0.007f, 0, 0.012f);
    private static final Point3f p7a = new Point3f(0, 0, 0.014f);
    private static final Point3f p8a = new Point3f(0.007f, 0, 0.012f);
    private static final Point3f p9a = new Point3f(0.012f, 0, 0.007f);
    private static final Point3f p10a = new Point3f(0.014f, 0, 0);
    private static final Point3f p11a = new Point3f(0.012f, 0, -0.007f);
    private static final Point3f p12a = new Point3f(0.007f, 0, -0.012f);

    /**
     * Top ring: the same twelve x/z positions raised to y = 0.03, so each pNb sits straight above
     * pNa.
     */
    private static final Point3f p1b = new Point3f(0, 0.03f, -0.014f);
    private static final Point3f p2b = new Point3f(-0.007f, 0.03f, -0.012f);
    private static final Point3f p3b = new Point3f(-0.012f, 0.03f, -0.007f);
    private static final Point3f p4b = new Point3f(-0.014f, 0.03f, 0);
    private static final Point3f p5b = new Point3f(-0.012f, 0.03f, 0.007f);
    private static final Point3f p6b = new Point3f(-0.007f, 0.03f, 0.012f);
    private static final Point3f p7b = new Point3f(0, 0.03f, 0.014f);
    private static final Point3f p8b = new Point3f(0.007f, 0.03f, 0.012f);
    private static final Point3f p9b = new Point3f(0.012f, 0.03f, 0.007f);
    private static final Point3f p10b = new Point3f(0.014f, 0.03f, 0);
    private static final Point3f p11b = new Point3f(0.012f, 0.03f, -0.007f);
    private static final Point3f p12b = new Point3f(0.007f, 0.03f, -0.012f);

    /**
     * Twenty-two quads of four points each: five cut the top 12-gon into strips, five do the same
     * for the bottom in reverse order, and twelve close the side. Each quad is wound
     * counter-clockwise seen from outside, so the first top quad gives +y and the first side quad
     * points out toward -x/-z. NormalGenerator orients normals from this winding, so edits must
     * keep the order and a multiple of four entries.
     */
    private static final Point3f[] verts =
            {
                    p1b, p2b, p3b, p12b,
                    p12b, p3b, p4b, p11b,
                    p11b, p4b, p5b, p10b,
                    p10b, p5b, p6b, p9b,
                    p9b, p6b, p7b, p8b,
				
                    p1a, p12a, p3a, p2a,
                    p12a, p11a, p4a, p3a,
                    p11a, p10a, p5a, p4a,
                    p10a, p9a, p6a, p5a,
                    p9a, p8a, p7a, p6a,
				
                    p1a, p2a, p2b, p1b,
                    p2a, p3a, p3b, p2b,
                    p3a, p4a, p4b, p3b,
                    p4a, p5a, p5b, p4b,
                    p5a, p6a, p6b, p5b,
                    p6a, p7a, p7b, p6b,
                    p7a, p8a, p8b, p7b,
                    p8a, p9a, p9b, p8b,
                    p9a, p10a, p10b, p9b,
                    p10a, p11a, p11b, p10b,
                    p11a, p12a, p12b, p11b,
                    p12a, p1a, p1b, p12b,};

    public LittleCylinder() {
        // The array is sized from verts (88 vertices); only coordinates are set here, because the
        // normals come from the generator below.
        QuadArray quadArray = new QuadArray(verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        // The shape receives the geometry that GeometryInfo rebuilds after normal generation, not
        // quadArray itself.
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }
	
    /**
     * Half the 0.03 height times scale, along y: scale 2 gives (0, 0.03, 0), the middle of the
     * prism drawn at twice its size.
     */
    public static Vector3d getJointVector(double scale) {
        return new Vector3d(0, 0.015 * scale, 0);
    }
	
    /**
     * Same offset as getJointVector, as a translation-only transform; change both together.
     */
    public static Transform3D getTransform3D(double scale) {
        Transform3D result = new Transform3D();
        result.setTranslation(new Vector3d(0, 0.015 * scale, 0));
        return result;
    }
}
