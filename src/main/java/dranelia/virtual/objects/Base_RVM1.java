/*
 * Builds the fixed robot base as a Java 3D shape: a thin rectangular plate with a 16-sided column
 * standing on it, rising to `height`. Vertex positions are static constants, and `verts` lists
 * them in groups of four, one group per quad. The constructor turns that list into lit geometry by
 * generating normals. The two static helpers give the offset from the base to the next robot part,
 * scaled by `echelle`.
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

/**
 * This class describe the base of the robot, his position and his orientation.
 */
public class Base_RVM1 extends Shape3D {

    /**
     * Top of the column in unscaled units. It sets the y of the top ring and the offset returned
     * by both static helpers, so changing it moves the column top and the mounting point together.
     */
    private static final float height = 0.148f;

    /**
     * Plate footprint at y=0: 0.19 wide in x (±0.095) and 0.25 deep in z (0.082 to -0.168). It
     * extends further toward -z than +z.
     */
    private static final Point3f p1a = new Point3f(-0.095f, 0, 0.082f),
                                 p2a = new Point3f(0.095f, 0, 0.082f),
                                 p3a = new Point3f(0.095f, 0, -0.168f),
                                 p4a = new Point3f(-0.095f, 0, -0.168f);

    /**
     * The same four corners raised by 0.015, which is the plate thickness, so the plate's top face
     * and the column's bottom ring share y=0.015.
     */
    private static final Point3f p1b = new Point3f(p1a.x, p1a.y + 0.015f, p1a.z),
                                 p2b = new Point3f(p2a.x, p2a.y + 0.015f, p2a.z),
                                 p3b = new Point3f(p3a.x, p3a.y + 0.015f, p3a.z),
                                 p4b = new Point3f(p4a.x, p4a.y + 0.015f, p4a.z);
    /**
     * Bottom outline of the column, sitting on the plate top. It starts on the +z axis at p1c,
     * runs down the +x side (widest at p5c, x=0.085) to p9c on the -z axis, then mirrors on the -x
     * side. In z it spans 0.080 to -0.140, so it is not centred on the origin.
     */
    private static final Point3f p1c = new Point3f(0, p1b.y, 0.080f),
                                 p2c = new Point3f(0.040f, p1c.y, 0.078f),
                                 p3c = new Point3f(0.060f, p1c.y, 0.060f),
                                 p4c = new Point3f(0.077f, p1c.y, 0.035f),
                                 p5c = new Point3f(0.085f, p1c.y, 0.0f),
                                 p6c = new Point3f(0.082f, p1c.y, -0.058f),
                                 p7c = new Point3f(0.063f, p1c.y, -0.108f),
                                 p8c = new Point3f(0.039f, p1c.y, -0.132f),
                                 p9c = new Point3f(0.0f, p1c.y, -0.140f),
                                 p10c = new Point3f(-0.039f, p1c.y, -0.132f),
                                 p11c = new Point3f(-0.063f, p1c.y, -0.108f),
                                 p12c = new Point3f(-0.082f, p1c.y, -0.058f),
                                 p13c = new Point3f(-0.085f, p1c.y, 0.0f),
                                 p14c = new Point3f(-0.077f, p1c.y, 0.035f),
                                 p15c = new Point3f(-0.060f, p1c.y, 0.060f),
                                 p16c = new Point3f(-0.040f, p1c.y, 0.078f);

    /**
     * Top outline of the column at y=height, matching the bottom ring point for point but a few
     * millimetres inside it, so the column narrows slightly upward (p5: x 0.085 at the bottom,
     * 0.080 at the top).
     */
    private static final Point3f p1d = new Point3f(0.0f,  height, 0.076f),
                                 p2d = new Point3f(0.038f,  height, 0.074f),
                                 p3d = new Point3f(0.054f,  height, 0.058f),
                                 p4d = new Point3f(0.070f,  height, 0.032f),
                                 p5d = new Point3f(0.080f,  height, 0.0f),
                                 p6d = new Point3f(0.078f,  height, -0.055f),
                                 p7d = new Point3f(0.060f,  height, -0.102f),
                                 p8d = new Point3f(0.037f,  height, -0.128f),
                                 p9d = new Point3f(0.0f,  height, -0.135f),
                                 p10d = new Point3f(-0.037f, height, -0.128f),
                                 p11d = new Point3f(-0.060f, height, -0.102f),
                                 p12d = new Point3f(-0.078f, height, -0.055f),
                                 p13d = new Point3f(-0.080f, height, 0.0f),
                                 p14d = new Point3f(-0.070f, height, 0.032f),
                                 p15d = new Point3f(-0.054f, height, 0.058f),
                                 p16d = new Point3f(-0.038f, height, 0.074f);

    /**
     * QuadArray reads these four at a time, so the length must stay a multiple of 4 (120 entries,
     * 30 quads). The first 6 quads close the plate, top face first, wound so its normal points +y.
     * The next 8 join consecutive bottom and top points around the +x half of the column, and the
     * following 8 do the -x half. The last 32 entries, though written in threes, are read as the
     * quads (p1d,p2d,p16d,p1d), (p2d,p3d,p15d,p16d) and so on, giving strips across the top cap
     * from front to back. The first and last of these repeat a vertex, so they draw as triangles.
     */
    private static final Point3f[] verts = {p1b,p2b,p3b,p4b,
                                            p1a,p2a,p2b,p1b,
                                            p4a,p4b,p3b,p3a,
                                            p1a,p4a,p3a,p2a,
                                            p1a,p1b,p4b,p4a,
                                            p2b,p2a,p3a,p3b,

                                            p1c,p2c,p2d,p1d,
                                            p2c,p3c,p3d,p2d,
                                            p3c,p4c,p4d,p3d,
                                            p4c,p5c,p5d,p4d,
                                            p5c,p6c,p6d,p5d,
                                            p6c,p7c,p7d,p6d,
                                            p7c,p8c,p8d,p7d,
                                            p8c,p9c,p9d,p8d,

                                            p1c,p1d,p16d,p16c,
                                            p16c,p16d,p15d,p15c,
                                            p15c,p15d,p14d,p14c,
                                            p14c,p14d,p13d,p13c,
                                            p13c,p13d,p12d,p12c,
                                            p12c,p12d,p11d,p11c,
                                            p11c,p11d,p10d,p10c,
                                            p10c,p10d,p9d,p9c,

                                            p1d,p2d,p16d,
                                            p1d,p2d,p3d,
                                            p15d,p16d,p3d,
                                            p4d,p14d,p15d,
                                            p4d,p5d,p13d,
                                            p14d,p5d,p6d,
                                            p12d,p13d,p6d,
                                            p7d,p11d,p12d,
                                            p7d,p8d,p10d,
                                            p11d,p9d,p10d,
                                            p8d,p9d};

    /**
     * Creates the shape of the base.
     */
    public Base_RVM1() {
        // NORMALS is requested so the geometry has room for normals, but setCoordinates fills only
        // positions. The normals come from the generator below.
        QuadArray quadArray = new QuadArray(verts.length,
                                    GeometryArray.COORDINATES | GeometryArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normales = new NormalGenerator();
        // NormalGenerator computes a normal for each facet and averages them across edges flatter
        // than its crease angle. This should let the many-sided column shade smoothly while the
        // plate keeps sharp corners.
        normales.generateNormals(gi);
        // The geometry is taken from the GeometryInfo rather than from quadArray, because only the
        // GeometryInfo holds the generated normals.
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }

        /**
     * Returns the vector between the base and the robot.
     * @param echelle the scale applied to the robot.
     * @return the vector between the base and robot.
     */
    public static Vector3d getJointVector(double echelle) {
        // Vertical offset from the base origin to the column top. For example, echelle=2 gives (0,
        // 0.296, 0). It is the same translation that getTransform3D sets.
        return new Vector3d(0.0f, Base_RVM1.height * echelle, 0.0f);
    }
    
    /**
     * Returns the transform 3D between the base and the robot.
     * @param echelle the scale applied to the robot.
     * @return the transform 3D between the base and robot.
     */
    public static Transform3D getTransform3D(double echelle) {
        Transform3D t3D = new Transform3D();
        // rotY overwrites the whole matrix with a pure rotation of -150° about Y and clears any
        // translation, so it must run before setTranslation. setTranslation then changes only the
        // translation part and keeps this rotation. Swapping the two calls would lose the offset.
        t3D.rotY(-(Math.PI*5)/6);
        t3D.setTranslation(new Vector3d(0.0f, Base_RVM1.height * echelle, 0.0f));
        return t3D;
    }
}
