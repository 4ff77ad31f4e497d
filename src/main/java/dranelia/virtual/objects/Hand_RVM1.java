/*
 * Builds the robot's hand as a Java 3D shape from two parts. The rear part is a block 0.04 thick
 * in x with a rounded back and a flat front at z=0.042. The front part is a 12-sided disc of
 * radius 0.04 between z=0.042 and z=0.06. `verts` lists the static points in groups of four for a
 * QuadArray, and the constructor adds generated normals. The static helpers give the scaled offset
 * to the disc's front face.
 */
package dranelia.virtual.objects;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

public class Hand_RVM1 extends Shape3D {

    /**
     * Block profile on the x=-0.02 side, in the y-z plane. Points p1 to p4 and p7 to p9 round the
     * back from z=-0.03 to z=0, and p5 to p6 form the straight front edge at z=0.042, spanning y
     * ±0.03.
     */
    private static final Point3f p1Aa = new Point3f(-0.02f, 0.00f, -0.03f);
    private static final Point3f p2Aa = new Point3f(-0.02f, -0.015f, -0.026f);
    private static final Point3f p3Aa = new Point3f(-0.02f, -0.026f, -0.015f);
    private static final Point3f p4Aa = new Point3f(-0.02f, -0.03f, 0.00f);
    private static final Point3f p5Aa = new Point3f(-0.02f, -0.03f, 0.042f);
    private static final Point3f p6Aa = new Point3f(-0.02f, 0.03f, 0.042f);
    private static final Point3f p7Aa = new Point3f(-0.02f, 0.03f, 0.00f);
    private static final Point3f p8Aa = new Point3f(-0.02f, 0.026f, -0.015f);
    private static final Point3f p9Aa = new Point3f(-0.02f, 0.015f, -0.026f);

    /**
     * The same profile at x=+0.02, giving the block's other side.
     */
    private static final Point3f p1Ab = new Point3f(0.02f, 0.00f, -0.03f);
    private static final Point3f p2Ab = new Point3f(0.02f, -0.015f, -0.026f);
    private static final Point3f p3Ab = new Point3f(0.02f, -0.026f, -0.015f);
    private static final Point3f p4Ab = new Point3f(0.02f, -0.03f, 0.00f);
    private static final Point3f p5Ab = new Point3f(0.02f, -0.03f, 0.042f);
    private static final Point3f p6Ab = new Point3f(0.02f, 0.03f, 0.042f);
    private static final Point3f p7Ab = new Point3f(0.02f, 0.03f, 0.00f);
    private static final Point3f p8Ab = new Point3f(0.02f, 0.026f, -0.015f);
    private static final Point3f p9Ab = new Point3f(0.02f, 0.015f, -0.026f);

    /**
     * Front face of the disc at z=0.06. Twelve points lie near a circle of radius 0.04 in x-y,
     * starting at -x and running through -y.
     */
    private static final Point3f p1Ba = new Point3f(-0.04f, 0.00f, 0.06f);
    private static final Point3f p2Ba = new Point3f(-0.035f, -0.02f, 0.06f);
    private static final Point3f p3Ba = new Point3f(-0.02f, -0.035f, 0.06f);
    private static final Point3f p4Ba = new Point3f(0.00f, -0.04f, 0.06f);
    private static final Point3f p5Ba = new Point3f(0.02f, -0.035f, 0.06f);
    private static final Point3f p6Ba = new Point3f(0.035f, -0.02f, 0.06f);
    private static final Point3f p7Ba = new Point3f(0.04f, 0.00f, 0.06f);
    private static final Point3f p8Ba = new Point3f(0.035f, 0.02f, 0.06f);
    private static final Point3f p9Ba = new Point3f(0.02f, 0.035f, 0.06f);
    private static final Point3f p10Ba = new Point3f(0.00f, 0.04f, 0.06f);
    private static final Point3f p11Ba = new Point3f(-0.02f, 0.035f, 0.06f);
    private static final Point3f p12Ba = new Point3f(-0.035f, 0.02f, 0.06f);

    /**
     * The same ring at z=0.042, making the disc 0.018 thick. Its back face lies in the plane of
     * the block's front edge and covers it, since the disc reaches ±0.04 while the block reaches
     * only x ±0.02 and y ±0.03.
     */
    private static final Point3f p1Bb = new Point3f(-0.04f, 0.00f, 0.042f);
    private static final Point3f p2Bb = new Point3f(-0.035f, -0.02f, 0.042f);
    private static final Point3f p3Bb = new Point3f(-0.02f, -0.035f, 0.042f);
    private static final Point3f p4Bb = new Point3f(0.00f, -0.04f, 0.042f);
    private static final Point3f p5Bb = new Point3f(0.02f, -0.035f, 0.042f);
    private static final Point3f p6Bb = new Point3f(0.035f, -0.02f, 0.042f);
    private static final Point3f p7Bb = new Point3f(0.04f, 0.00f, 0.042f);
    private static final Point3f p8Bb = new Point3f(0.035f, 0.02f, 0.042f);
    private static final Point3f p9Bb = new Point3f(0.02f, 0.035f, 0.042f);
    private static final Point3f p10Bb = new Point3f(0.00f, 0.04f, 0.042f);
    private static final Point3f p11Bb = new Point3f(-0.02f, 0.035f, 0.042f);
    private static final Point3f p12Bb = new Point3f(-0.035f, 0.02f, 0.042f);

    /**
     * 152 entries read in fours give 38 quads. The first 16 entries make the x=-0.02 side:
     * (p1Aa,p2Aa,p9Aa,p1Aa) is a triangle, and the rest are strips such as (p2Aa,p3Aa,p8Aa,p9Aa).
     * These wind with a -x normal. The x=+0.02 side lists the same strips in reverse order, so its
     * normal points +x. Eight quads then wrap the block edge, with none between p5 and p6, where
     * the disc covers it. The disc gets 5 front strips, 5 back strips read as
     * (p10Bb,p9Bb,p8Bb,p11Bb) and onward with reversed winding, and 12 rim quads.
     */
    private static final Point3f[] verts = {   p1Aa,p2Aa,p9Aa,
                                               p1Aa,p2Aa,p3Aa,
                                               p8Aa,p9Aa,p3Aa,p4Aa,
                                               p7Aa,p8Aa,p4Aa,p5Aa,p6Aa,p7Aa,

                                               p1Ab,p9Ab,p2Ab,
                                               p1Ab,p2Ab,p9Ab,
                                               p8Ab,p3Ab,
                                               p3Ab,p8Ab,p7Ab,
                                               p4Ab,p4Ab,p7Ab,p6Ab,p5Ab,
                                               p1Aa,p1Ab,p2Ab,p2Aa,
                                               p2Aa,p2Ab,p3Ab,p3Aa,
                                               p3Aa,p3Ab,p4Ab,p4Aa,
                                               p4Aa,p4Ab,p5Ab,p5Aa,
                                               p6Aa,p6Ab,p7Ab,p7Aa,
                                               p7Aa,p7Ab,p8Ab,p8Aa,
                                               p8Aa,p8Ab,p9Ab,p9Aa,
                                               p9Aa,p9Ab,p1Ab,p1Aa,

                                               p10Ba,p11Ba,p8Ba,p9Ba,
                                               p11Ba,p12Ba,p7Ba,p8Ba,
                                               p12Ba,p1Ba,p6Ba,p7Ba,
                                               p1Ba,p2Ba,p5Ba,p6Ba,
                                               p2Ba,p3Ba,p4Ba,p5Ba,

                                               p10Bb,p9Bb,p8Bb,
                                               p11Bb,
                                               p11Bb,p8Bb,p7Bb,
                                               p12Bb,
                                               p12Bb,p7Bb,p6Bb,
                                               p1Bb,
                                               p1Bb,p6Bb,p5Bb,
                                               p2Bb,
                                               p2Bb,p5Bb,p4Bb,
                                               p3Bb,




                                               p1Ba,p1Bb,p2Bb,p2Ba,
                                               p2Ba,p2Bb,p3Bb,p3Ba,
                                               p3Ba,p3Bb,p4Bb,p4Ba,
                                               p4Ba,p4Bb,p5Bb,p5Ba,
                                               p5Ba,p5Bb,p6Bb,p6Ba,
                                               p6Ba,p6Bb,p7Bb,p7Ba,
                                               p7Ba,p7Bb,p8Bb,p8Ba,
                                               p8Ba,p8Bb,p9Bb,p9Ba,
                                               p9Ba,p9Bb,p10Bb,p10Ba,
                                               p10Ba,p10Bb,p11Bb,p11Ba,
                                               p11Ba,p11Bb,p12Bb,p12Ba,
                                               p12Ba,p12Bb,p1Bb,p1Ba
                                            };

    /**
     * Creates the shape of the hand.
     */
    public Hand_RVM1() {
        // The buffer has room for normals, but setCoordinates fills only positions. The normals
        // are generated below, as in the base.
        QuadArray quadArray = new QuadArray(verts.length,
                                    GeometryArray.COORDINATES | GeometryArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normales = new NormalGenerator();
        normales.generateNormals(gi);
        // The geometry comes from the GeometryInfo because that is where the generated normals are
        // stored.
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }

    /**
     * Returns the joint vector of the hand.
     * @param echelle the scale applied to the robot.
     * @return the joint vector of the hand.
     */
    public static Vector3d getJointVector(double echelle) {
        // 0.06 is the z of the disc's front face, so the offset ends at the tip of the hand. For
        // example, echelle=10 gives (0, 0, 0.6).
        return new Vector3d(0.0f, 0.0f, 0.06 * echelle);
    }
    
    /**
     * Returns the transform 3D of the hand.
     * @param echelle the scale applied to the robot.
     * @return the transform 3D of the hand.
     */
    public static Transform3D getTransform3D(double echelle) {
        // The new Transform3D is the identity, so the result is a pure translation with no
        // rotation. It matches getJointVector.
        Transform3D t3D = new Transform3D();
        t3D.setTranslation(new Vector3d(0.0f, 0.0f, 0.06 * echelle));
        return t3D;
    }
}
