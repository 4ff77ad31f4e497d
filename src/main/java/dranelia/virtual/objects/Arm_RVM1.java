/*
 * Builds the fixed 3D mesh of an arm link as a Java 3D Shape3D and provides two static placement
 * helpers. The static points describe two side plates 0.07 wide in x, closed around a rounded end
 * at z = -0.04. Beyond z = 0.11 the body splits into two prongs with a gap between x = -0.02 and
 * 0.02, and a raised flange sits on each outer face. The verts array lists these points in quad
 * order. The constructor turns that list into a QuadArray, runs it through GeometryInfo and
 * NormalGenerator to get normals, and installs the result with a default Appearance. The helpers
 * keep no state and return a new z offset of 0.16 times ratio, either alone or combined with a
 * quarter turn about x.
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
 * RVM1 Arm shape3D object
 */
public class Arm_RVM1 extends Shape3D {

    /**
     * The outer Neg points at x = -0.035 trace the whole plate outline in the y-z plane. Points 1,
     * 2, 3 and 9, 10 round the end at z = -0.04. Straight sides at y = ±0.04 run from z = 0 to
     * 0.16 (points 3 to 4 and 8 to 9). A rounded far end peaks at point 6, z = 0.2. The Pos outer
     * points repeat the same y and z at x = 0.035, and quads join same-numbered pairs across the
     * width. Moving one side's point without its twin tilts or tears those joining faces.
     */
    private static final Point3f point1SlabNegOuter = new Point3f(-0.035f, 0.0f, -0.04f);
    private static final Point3f point2SlabNegOuter = new Point3f(-0.035f, -0.034f, -0.034f);
    private static final Point3f point3SlabNegOuter = new Point3f(-0.035f, -0.04f, 0.0f);
    private static final Point3f point4SlabNegOuter = new Point3f(-0.035f, -0.04f, 0.16f);
    private static final Point3f point5SlabNegOuter = new Point3f(-0.035f, -0.03f, 0.19f);
    private static final Point3f point6SlabNegOuter = new Point3f(-0.035f, -0f, 0.2f);
    private static final Point3f point7SlabNegOuter = new Point3f(-0.035f, 0.03f, 0.19f);
    private static final Point3f point8SlabNegOuter = new Point3f(-0.035f, 0.04f, 0.16f);
    private static final Point3f point9SlabNegOuter = new Point3f(-0.035f, 0.04f, 0f);
    private static final Point3f point10SlabNegOuter = new Point3f(-0.035f, 0.034f, -0.034f);
    /**
     * The inner points copy outer points 3 to 9 at x = -0.02, except that points 3 and 9 start at
     * z = 0.11 instead of 0. With the outer points they bound two prongs 0.015 thick (0.035 -
     * 0.02) around a 0.04-wide gap. The quad through inner 9 and 3 on both sides forms the floor
     * of that gap at z = 0.11. Points 4 to 8 keep the outer y and z values so the rim quads
     * between inner and outer planes meet the outline without steps.
     */
    private static final Point3f point3SlabNegInner = new Point3f(-0.02f, -0.04f, 0.11f);
    private static final Point3f point4SlabNegInner = new Point3f(-0.02f, -0.04f, 0.16f);
    private static final Point3f point5SlabNegInner = new Point3f(-0.02f, -0.03f, 0.19f);
    private static final Point3f point6SlabNegInner = new Point3f(-0.02f, -0f, 0.2f);
    private static final Point3f point7SlabNegInner = new Point3f(-0.02f, 0.03f, 0.19f);
    private static final Point3f point8SlabNegInner = new Point3f(-0.02f, 0.04f, 0.16f);
    private static final Point3f point9SlabNegInner = new Point3f(-0.02f, 0.04f, 0.11f);
    /**
     * These mirror the Neg inner points at x = 0.02. The gap width between the prongs depends only
     * on the x values of these two groups.
     */
    private static final Point3f point3SlabPosInner = new Point3f(0.02f, -0.04f, 0.11f);
    private static final Point3f point4SlabPosInner = new Point3f(0.02f, -0.04f, 0.16f);
    private static final Point3f point5SlabPosInner = new Point3f(0.02f, -0.03f, 0.19f);
    private static final Point3f point6SlabPosInner = new Point3f(0.02f, -0f, 0.2f);
    private static final Point3f point7SlabPosInner = new Point3f(0.02f, 0.03f, 0.19f);
    private static final Point3f point8SlabPosInner = new Point3f(0.02f, 0.04f, 0.16f);
    private static final Point3f point9SlabPosInner = new Point3f(0.02f, 0.04f, 0.11f);
    /**
     * These match the Neg outer points in y and z. Their faces are listed in reverse order in
     * verts so that they face the opposite way in x.
     */
    private static final Point3f point1SlabPosOuter = new Point3f(0.035f, 0.0f, -0.04f);
    private static final Point3f point2SlabPosOuter = new Point3f(0.035f, -0.034f, -0.034f);
    private static final Point3f point3SlabPosOuter = new Point3f(0.035f, -0.04f, 0.0f);
    private static final Point3f point4SlabPosOuter = new Point3f(0.035f, -0.04f, 0.16f);
    private static final Point3f point5SlabPosOuter = new Point3f(0.035f, -0.03f, 0.19f);
    private static final Point3f point6SlabPosOuter = new Point3f(0.035f, -0f, 0.2f);
    private static final Point3f point7SlabPosOuter = new Point3f(0.035f, 0.03f, 0.19f);
    private static final Point3f point8SlabPosOuter = new Point3f(0.035f, 0.04f, 0.16f);
    private static final Point3f point9SlabPosOuter = new Point3f(0.035f, 0.04f, 0f);
    private static final Point3f point10SlabPosOuter = new Point3f(0.035f, 0.034f, -0.034f);
    /**
     * The flange outline has 14 points, symmetric about y = 0. Point 1 (z = 0.055) and point 8 (z
     * = 0.191) lie on y = 0, points 4, 5 and 11, 12 form straight sides at y = ±0.03, and the rest
     * cut the corners. The outline lies inside the slab outline, so the flange does not overhang
     * the plate. Its face is cut into six strips running along z, each between two y levels. For
     * example, the first quad joins 12 and 11 at y = 0.03 with 13 and 10 at y = 0.028.
     */
    private static final Point3f point1FlangeNegOuter = new Point3f(-0.058f, 0f, 0.055f);
    private static final Point3f point2FlangeNegOuter = new Point3f(-0.058f, -0.012f, 0.057f);
    private static final Point3f point3FlangeNegOuter = new Point3f(-0.058f, -0.028f, 0.073f);
    private static final Point3f point4FlangeNegOuter = new Point3f(-0.058f, -0.03f, 0.085f);
    private static final Point3f point5FlangeNegOuter = new Point3f(-0.058f, -0.03f, 0.161f);
    private static final Point3f point6FlangeNegOuter = new Point3f(-0.058f, -0.028f, 0.173f);
    private static final Point3f point7FlangeNegOuter = new Point3f(-0.058f, -0.012f, 0.188f);
    private static final Point3f point8FlangeNegOuter = new Point3f(-0.058f, 0f, 0.191f);
    private static final Point3f point9FlangeNegOuter = new Point3f(-0.058f, 0.012f, 0.188f);
    private static final Point3f point10FlangeNegOuter = new Point3f(-0.058f, 0.028f, 0.173f);
    private static final Point3f point11FlangeNegOuter = new Point3f(-0.058f, 0.03f, 0.161f);
    private static final Point3f point12FlangeNegOuter = new Point3f(-0.058f, 0.03f, 0.085f);
    private static final Point3f point13FlangeNegOuter = new Point3f(-0.058f, 0.028f, 0.073f);
    private static final Point3f point14FlangeNegOuter = new Point3f(-0.058f, 0.012f, 0.057f);
    /**
     * The flange inner points share the outer flange's y and z but sit at x = -0.035, the plane of
     * the slab's Neg outer face. This makes the flange 0.023 thick, and no flange face is built at
     * this x; only the edge quads reach it. Changing the slab's 0.035 without these values would
     * leave the flange floating off the plate or sunk into it.
     */
    private static final Point3f point1FlangeNegInner = new Point3f(-0.035f, 0f, 0.055f);
    private static final Point3f point2FlangeNegInner = new Point3f(-0.035f, -0.012f, 0.057f);
    private static final Point3f point3FlangeNegInner = new Point3f(-0.035f, -0.028f, 0.073f);
    private static final Point3f point4FlangeNegInner = new Point3f(-0.035f, -0.03f, 0.085f);
    private static final Point3f point5FlangeNegInner = new Point3f(-0.035f, -0.03f, 0.161f);
    private static final Point3f point6FlangeNegInner = new Point3f(-0.035f, -0.028f, 0.173f);
    private static final Point3f point7FlangeNegInner = new Point3f(-0.035f, -0.012f, 0.188f);
    private static final Point3f point8FlangeNegInner = new Point3f(-0.035f, 0f, 0.191f);
    private static final Point3f point9FlangeNegInner = new Point3f(-0.035f, 0.012f, 0.188f);
    private static final Point3f point10FlangeNegInner = new Point3f(-0.035f, 0.028f, 0.173f);
    private static final Point3f point11FlangeNegInner = new Point3f(-0.035f, 0.03f, 0.161f);
    private static final Point3f point12FlangeNegInner = new Point3f(-0.035f, 0.03f, 0.085f);
    private static final Point3f point13FlangeNegInner = new Point3f(-0.035f, 0.028f, 0.073f);
    private static final Point3f point14FlangeNegInner = new Point3f(-0.035f, 0.012f, 0.057f);
    /**
     * These mirror the Neg inner flange points and lie in the plane of the slab's Pos outer face
     * at x = 0.035.
     */
    private static final Point3f point1FlangePosInner = new Point3f(0.035f, 0f, 0.055f);
    private static final Point3f point2FlangePosInner = new Point3f(0.035f, -0.012f, 0.057f);
    private static final Point3f point3FlangePosInner = new Point3f(0.035f, -0.028f, 0.073f);
    private static final Point3f point4FlangePosInner = new Point3f(0.035f, -0.03f, 0.085f);
    private static final Point3f point5FlangePosInner = new Point3f(0.035f, -0.03f, 0.161f);
    private static final Point3f point6FlangePosInner = new Point3f(0.035f, -0.028f, 0.173f);
    private static final Point3f point7FlangePosInner = new Point3f(0.035f, -0.012f, 0.188f);
    private static final Point3f point8FlangePosInner = new Point3f(0.035f, 0f, 0.191f);
    private static final Point3f point9FlangePosInner = new Point3f(0.035f, 0.012f, 0.188f);
    private static final Point3f point10FlangePosInner = new Point3f(0.035f, 0.028f, 0.173f);
    private static final Point3f point11FlangePosInner = new Point3f(0.035f, 0.03f, 0.161f);
    private static final Point3f point12FlangePosInner = new Point3f(0.035f, 0.03f, 0.085f);
    private static final Point3f point13FlangePosInner = new Point3f(0.035f, 0.028f, 0.073f);
    private static final Point3f point14FlangePosInner = new Point3f(0.035f, 0.012f, 0.057f);
    /**
     * The outer face at x = 0.058 uses the same six strips as the Neg side, with each quad's
     * points reversed. The 14 edge quads that follow join each outline point to the next, and the
     * last quad runs from point 14 back to point 1 to close the loop.
     */
    private static final Point3f point1FlangePosOuter = new Point3f(0.058f, 0f, 0.055f);
    private static final Point3f point2FlangePosOuter = new Point3f(0.058f, -0.012f, 0.057f);
    private static final Point3f point3FlangePosOuter = new Point3f(0.058f, -0.028f, 0.073f);
    private static final Point3f point4FlangePosOuter = new Point3f(0.058f, -0.03f, 0.085f);
    private static final Point3f point5FlangePosOuter = new Point3f(0.058f, -0.03f, 0.161f);
    private static final Point3f point6FlangePosOuter = new Point3f(0.058f, -0.028f, 0.173f);
    private static final Point3f point7FlangePosOuter = new Point3f(0.058f, -0.012f, 0.188f);
    private static final Point3f point8FlangePosOuter = new Point3f(0.058f, 0f, 0.191f);
    private static final Point3f point9FlangePosOuter = new Point3f(0.058f, 0.012f, 0.188f);
    private static final Point3f point10FlangePosOuter = new Point3f(0.058f, 0.028f, 0.173f);
    private static final Point3f point11FlangePosOuter = new Point3f(0.058f, 0.03f, 0.161f);
    private static final Point3f point12FlangePosOuter = new Point3f(0.058f, 0.03f, 0.085f);
    private static final Point3f point13FlangePosOuter = new Point3f(0.058f, 0.028f, 0.073f);
    private static final Point3f point14FlangePosOuter = new Point3f(0.058f, 0.012f, 0.057f);
    /**
     * Every four consecutive entries form one quad. The length must stay a multiple of four. The
     * order within a quad decides which side faces out. Neg and Pos groups list mirrored points in
     * reverse order so both face away from the centre. A quad that repeats a point, as in 6, 5, 7,
     * 6, is drawn as a triangle.
     */
    private static final Point3f[] verts = {
        point10SlabNegOuter, point7SlabNegOuter, point8SlabNegOuter, point9SlabNegOuter, //slab neg
        point1SlabNegOuter, point6SlabNegOuter, point7SlabNegOuter, point10SlabNegOuter,
        point2SlabNegOuter, point5SlabNegOuter, point6SlabNegOuter, point1SlabNegOuter,
        point3SlabNegOuter, point4SlabNegOuter, point5SlabNegOuter, point2SlabNegOuter,
        point10SlabPosOuter, point9SlabPosOuter, point8SlabPosOuter, point7SlabPosOuter, //slab pos
        point1SlabPosOuter, point10SlabPosOuter, point7SlabPosOuter, point6SlabPosOuter,
        point2SlabPosOuter, point1SlabPosOuter, point6SlabPosOuter, point5SlabPosOuter,
        point3SlabPosOuter, point2SlabPosOuter, point5SlabPosOuter, point4SlabPosOuter,
        point3SlabNegInner, point9SlabNegInner, point8SlabNegInner, point4SlabNegInner, // endopening slab neg
        point4SlabNegInner, point8SlabNegInner, point7SlabNegInner, point5SlabNegInner,
        point6SlabNegInner, point5SlabNegInner, point7SlabNegInner, point6SlabNegInner,
        point3SlabPosInner, point4SlabPosInner, point8SlabPosInner, point9SlabPosInner, // endopening slab pos
        point4SlabPosInner, point5SlabPosInner, point7SlabPosInner, point8SlabPosInner,
        point6SlabPosInner, point7SlabPosInner, point5SlabPosInner, point6SlabPosInner,
        point9SlabNegInner, point3SlabNegInner, point3SlabPosInner, point9SlabPosInner,
        point10SlabNegOuter, point9SlabNegOuter, point9SlabPosOuter, point10SlabPosOuter, // ownopening slab neg
        point1SlabNegOuter, point10SlabNegOuter, point10SlabPosOuter, point1SlabPosOuter,
        point2SlabNegOuter, point1SlabNegOuter, point1SlabPosOuter, point2SlabPosOuter,
        point3SlabNegOuter, point2SlabNegOuter, point2SlabPosOuter, point3SlabPosOuter,
        point8SlabNegOuter, point7SlabNegOuter, point7SlabNegInner, point8SlabNegInner, // ownopening slab neg side
        point7SlabNegOuter, point6SlabNegOuter, point6SlabNegInner, point7SlabNegInner,
        point6SlabNegOuter, point5SlabNegOuter, point5SlabNegInner, point6SlabNegInner,
        point5SlabNegOuter, point4SlabNegOuter, point4SlabNegInner, point5SlabNegInner,
        point8SlabPosInner, point7SlabPosInner, point7SlabPosOuter, point8SlabPosOuter, // ownopening slab pos side
        point7SlabPosInner, point6SlabPosInner, point6SlabPosOuter, point7SlabPosOuter,
        point6SlabPosInner, point5SlabPosInner, point5SlabPosOuter, point6SlabPosOuter,
        point5SlabPosInner, point4SlabPosInner, point4SlabPosOuter, point5SlabPosOuter,
        point9SlabNegInner, point9SlabPosInner, point9SlabPosOuter, point9SlabNegOuter, // ownopening lower side
        point8SlabNegInner, point9SlabNegInner, point9SlabNegOuter, point8SlabNegOuter,
        point8SlabPosOuter, point9SlabPosOuter, point9SlabPosInner, point8SlabPosInner,
        point3SlabNegInner, point3SlabNegOuter, point3SlabPosOuter, point3SlabPosInner, // ownopening upper side
        point4SlabNegInner, point4SlabNegOuter, point3SlabNegOuter, point3SlabNegInner,
        point4SlabPosOuter, point4SlabPosInner, point3SlabPosInner, point3SlabPosOuter,
        point12FlangeNegOuter, point13FlangeNegOuter, point10FlangeNegOuter, point11FlangeNegOuter, //flange neg outer
        point13FlangeNegOuter, point14FlangeNegOuter, point9FlangeNegOuter, point10FlangeNegOuter,
        point14FlangeNegOuter, point1FlangeNegOuter, point8FlangeNegOuter, point9FlangeNegOuter,
        point1FlangeNegOuter, point2FlangeNegOuter, point7FlangeNegOuter, point8FlangeNegOuter,
        point2FlangeNegOuter, point3FlangeNegOuter, point6FlangeNegOuter, point7FlangeNegOuter,
        point3FlangeNegOuter, point4FlangeNegOuter, point5FlangeNegOuter, point6FlangeNegOuter,
        point12FlangePosOuter, point11FlangePosOuter, point10FlangePosOuter, point13FlangePosOuter, //flange pos outer
        point13FlangePosOuter, point10FlangePosOuter, point9FlangePosOuter, point14FlangePosOuter,
        point14FlangePosOuter, point9FlangePosOuter, point8FlangePosOuter, point1FlangePosOuter,
        point1FlangePosOuter, point8FlangePosOuter, point7FlangePosOuter, point2FlangePosOuter,
        point2FlangePosOuter, point7FlangePosOuter, point6FlangePosOuter, point3FlangePosOuter,
        point3FlangePosOuter, point6FlangePosOuter, point5FlangePosOuter, point4FlangePosOuter,
        point1FlangeNegOuter, point1FlangeNegInner, point2FlangeNegInner, point2FlangeNegOuter, // flange neg edge
        point2FlangeNegOuter, point2FlangeNegInner, point3FlangeNegInner, point3FlangeNegOuter,
        point3FlangeNegOuter, point3FlangeNegInner, point4FlangeNegInner, point4FlangeNegOuter,
        point4FlangeNegOuter, point4FlangeNegInner, point5FlangeNegInner, point5FlangeNegOuter,
        point5FlangeNegOuter, point5FlangeNegInner, point6FlangeNegInner, point6FlangeNegOuter,
        point6FlangeNegOuter, point6FlangeNegInner, point7FlangeNegInner, point7FlangeNegOuter,
        point7FlangeNegOuter, point7FlangeNegInner, point8FlangeNegInner, point8FlangeNegOuter,
        point8FlangeNegOuter, point8FlangeNegInner, point9FlangeNegInner, point9FlangeNegOuter,
        point9FlangeNegOuter, point9FlangeNegInner, point10FlangeNegInner, point10FlangeNegOuter,
        point10FlangeNegOuter, point10FlangeNegInner, point11FlangeNegInner, point11FlangeNegOuter,
        point11FlangeNegOuter, point11FlangeNegInner, point12FlangeNegInner, point12FlangeNegOuter,
        point12FlangeNegOuter, point12FlangeNegInner, point13FlangeNegInner, point13FlangeNegOuter,
        point13FlangeNegOuter, point13FlangeNegInner, point14FlangeNegInner, point14FlangeNegOuter,
        point14FlangeNegOuter, point14FlangeNegInner, point1FlangeNegInner, point1FlangeNegOuter,
        point1FlangePosInner, point1FlangePosOuter, point2FlangePosOuter, point2FlangePosInner, // flange pos edge
        point2FlangePosInner, point2FlangePosOuter, point3FlangePosOuter, point3FlangePosInner,
        point3FlangePosInner, point3FlangePosOuter, point4FlangePosOuter, point4FlangePosInner,
        point4FlangePosInner, point4FlangePosOuter, point5FlangePosOuter, point5FlangePosInner,
        point5FlangePosInner, point5FlangePosOuter, point6FlangePosOuter, point6FlangePosInner,
        point6FlangePosInner, point6FlangePosOuter, point7FlangePosOuter, point7FlangePosInner,
        point7FlangePosInner, point7FlangePosOuter, point8FlangePosOuter, point8FlangePosInner,
        point8FlangePosInner, point8FlangePosOuter, point9FlangePosOuter, point9FlangePosInner,
        point9FlangePosInner, point9FlangePosOuter, point10FlangePosOuter, point10FlangePosInner,
        point10FlangePosInner, point10FlangePosOuter, point11FlangePosOuter, point11FlangePosInner,
        point11FlangePosInner, point11FlangePosOuter, point12FlangePosOuter, point12FlangePosInner,
        point12FlangePosInner, point12FlangePosOuter, point13FlangePosOuter, point13FlangePosInner,
        point13FlangePosInner, point13FlangePosOuter, point14FlangePosOuter, point14FlangePosInner,
        point14FlangePosInner, point14FlangePosOuter, point1FlangePosOuter, point1FlangePosInner
    };

    /**
     * The QuadArray is sized from verts.length, so quads can be added to or removed from verts
     * without changing this code. Java 3D rejects a QuadArray whose vertex count is not a multiple
     * of 4, so a broken verts list fails here at construction.
     */
    public Arm_RVM1() {
        // vertex count of the quad array: 292 entries, 73 quads of 4 each
        QuadArray quadArray = new QuadArray(verts.length, GeometryArray.COORDINATES | GeometryArray.NORMALS);
        // This writes every point from index 0, which fills the array exactly because its size
        // came from verts.length. The NORMALS flag reserves normal storage, but nothing fills it
        // here; the generated array below carries the normals.
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        // compute normals for the quads
        NormalGenerator normalizer = new NormalGenerator();
        // NormalGenerator uses its default crease angle. Adjacent faces meeting at a shallow
        // angle, such as the strips around the rounded ends, share averaged normals, while sharper
        // edges keep separate ones. Facet normals follow each quad's point order, so a quad listed
        // the wrong way round is lit as if turned inside out.
        normalizer.generateNormals(gi);
        // The shape gets the array built by GeometryInfo, not quadArray, so later changes to
        // quadArray do not reach the displayed geometry.
        this.setGeometry(gi.getGeometryArray());
        // No capability bits are set, so the geometry and appearance can only be replaced before
        // the shape is made live or compiled. A fresh Appearance carries no Material, so Java 3D
        // draws the shape unlit until a caller supplies an appearance that has one.
        this.setAppearance(new Appearance());
    }

    /**
     * Returns a new offset along z each call, scaled linearly by ratio. At ratio 1 it reaches z =
     * 0.16, where the straight sides of the slab outline end at points 4 and 8. Ratio 0.5 gives
     * 0.08, ratio 0 gives the zero vector, and a negative ratio points along -z.
     */
    public static Vector3d getJointVector(double ratio) {
        return new Vector3d(0.0, 0.0, 0.16 * ratio);
    }

    public static Transform3D getTransform3D(double ratio) {
        // A new Transform3D starts as the identity, and each call builds its own instance.
        Transform3D armTrans = new Transform3D();
        // rotX overwrites the whole matrix and resets the translation to zero, so it must run
        // before setTranslation; in the other order the offset would be lost. Turning by pi/2
        // about x sends (0, 1, 0) to (0, 0, 1) and (0, 0, 1) to (0, -1, 0).
        armTrans.rotX(Math.PI / 2.0);
        // setTranslation replaces only the translation part and keeps the rotation. At ratio 1,
        // local point (0, 0, 0.16) is rotated to (0, -0.16, 0) and then shifted to (0, -0.16,
        // 0.16). This offset equals getJointVector's value but is computed separately, so the 0.16
        // must change in both places together.
        armTrans.setTranslation(new Vector3d(0.0, 0.0, 0.16 * ratio));
        return armTrans;
    }
}
