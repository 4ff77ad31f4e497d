/*
 * Builds a fixed shoulder mesh: a ring around the x axis, open at its top arc, with two thin
 * plates rising along +z from that gap and ending in a rounded tip. The static points hold the
 * shape's coordinates, and verts lists them four at a time, each group forming one quad. The
 * constructor loads verts into a QuadArray, lets NormalGenerator compute normals, and installs the
 * result as this shape's geometry. The two static helpers give the offset of 0.25 times the scale
 * along z, which places the next joint at the plates' upper end.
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

/**
 * All geometry is set once in the constructor from the shared static arrays, so every instance has
 * identical coordinates.
 */
public class Shoulder_RVM1 extends Shape3D {
    //shoulder ring, approx. 3D "cylinder", with two side plates rising from it
	private static final Point3f ringNeg1 = new Point3f(-0.053f, 0f, -0.067f); //bottom center
	/**
	 * Each ringNeg k has the same y and z as ringPos k, with x negated, so pairing equal indices
	 * gives the rim quads. The points lie roughly on a circle of radius 0.067 in the y-z plane;
	 * for example, (-0.025, -0.062) is about 0.0668 from the axis.
	 */
	private static final Point3f ringNeg2 = new Point3f(-0.053f, -0.025f, -0.062f);
	private static final Point3f ringNeg3 = new Point3f(-0.053f, -0.045f, -0.045f);
	private static final Point3f ringNeg4 = new Point3f(-0.053f, -0.062f, -0.025f);
	private static final Point3f ringNeg5 = new Point3f(-0.053f, -0.067f, 0f); //left center
	private static final Point3f ringNeg6 = new Point3f(-0.053f, -0.062f, 0.025f);
	private static final Point3f ringNeg7 = new Point3f(-0.053f, -0.045f, 0.045f);
	/**
	 * y jumps from -0.045 at ringNeg7 to 0.045 here at the same z, so no rim quad spans points 7
	 * and 8. The plates close that opening instead.
	 */
	private static final Point3f ringNeg8 = new Point3f(-0.053f, 0.045f, 0.045f);
	private static final Point3f ringNeg9 = new Point3f(-0.053f, 0.062f, 0.025f);
	private static final Point3f ringNeg10 = new Point3f(-0.053f, 0.067f, 0f); //right center
	private static final Point3f ringNeg11 = new Point3f(-0.053f, 0.062f, -0.025f);
	private static final Point3f ringNeg12 = new Point3f(-0.053f, 0.045f, -0.045f);
	private static final Point3f ringNeg13 = new Point3f(-0.053f, 0.025f, -0.062f);

	private static final Point3f ringPos1 = new Point3f(0.053f, 0f, -0.067f); //bottom center
	private static final Point3f ringPos2 = new Point3f(0.053f, -0.025f, -0.062f);
	private static final Point3f ringPos3 = new Point3f(0.053f, -0.045f, -0.045f);
	private static final Point3f ringPos4 = new Point3f(0.053f, -0.062f, -0.025f);
	private static final Point3f ringPos5 = new Point3f(0.053f, -0.067f, 0f); //left center
	private static final Point3f ringPos6 = new Point3f(0.053f, -0.062f, 0.025f);
	private static final Point3f ringPos7 = new Point3f(0.053f, -0.045f, 0.045f);
	private static final Point3f ringPos8 = new Point3f(0.053f, 0.045f, 0.045f);
	private static final Point3f ringPos9 = new Point3f(0.053f, 0.062f, 0.025f);
	private static final Point3f ringPos10 = new Point3f(0.053f, 0.067f, 0f); //right center
	private static final Point3f ringPos11 = new Point3f(0.053f, 0.062f, -0.025f);
	private static final Point3f ringPos12 = new Point3f(0.053f, 0.045f, -0.045f);
	private static final Point3f ringPos13 = new Point3f(0.053f, 0.025f, -0.062f);
    /**
     * The outer faces share the ring's x of ±0.053, so they are flush with its end faces.
     * Numbering starts at 2 because ringNeg8 and ringNeg7 serve as the base corners in the first
     * plate quad.
     */
    private static final Point3f sideNegOuter2 = new Point3f(-0.053f, 0.045f, 0.25f);
    private static final Point3f sideNegOuter3 = new Point3f(-0.053f, 0.041f, 0.25f);
    private static final Point3f sideNegOuter4 = new Point3f(-0.053f, 0.028f, 0.278f);
    private static final Point3f sideNegOuter5 = new Point3f(-0.053f, 0f, 0.291f);
    private static final Point3f sideNegOuter6 = new Point3f(-0.053f, -0.028f, 0.278f);
    private static final Point3f sideNegOuter7 = new Point3f(-0.053f, -0.041f, 0.25f);
    private static final Point3f sideNegOuter8 = new Point3f(-0.053f, -0.045f, 0.25f);

    /**
     * The inner faces sit at x=±0.035, so each plate is 0.053-0.035 = 0.018 thick. Points 1 and 9
     * stop at z=0.17, and cross quads to ringNeg8/ringPos8 and ringNeg7/ringPos7 bridge down to
     * the ring.
     */
    private static final Point3f sideNegInner1 = new Point3f(-0.035f, 0.045f, 0.17f);
    private static final Point3f sideNegInner2 = new Point3f(-0.035f, 0.045f, 0.25f);
    private static final Point3f sideNegInner3 = new Point3f(-0.035f, 0.041f, 0.25f);
    private static final Point3f sideNegInner4 = new Point3f(-0.035f, 0.028f, 0.278f);
    private static final Point3f sideNegInner5 = new Point3f(-0.035f, 0f, 0.291f);
    private static final Point3f sideNegInner6 = new Point3f(-0.035f, -0.028f, 0.278f);
    private static final Point3f sideNegInner7 = new Point3f(-0.035f, -0.041f, 0.25f);
    private static final Point3f sideNegInner8 = new Point3f(-0.035f, -0.045f, 0.25f);
    private static final Point3f sideNegInner9 = new Point3f(-0.035f, -0.045f, 0.17f);

    /**
     * Mirror of the negative inner face across x=0, index for index.
     */
    private static final Point3f sidePosInner1 = new Point3f(0.035f, 0.045f, 0.17f);
    private static final Point3f sidePosInner2 = new Point3f(0.035f, 0.045f, 0.25f);
    private static final Point3f sidePosInner3 = new Point3f(0.035f, 0.041f, 0.25f);
    private static final Point3f sidePosInner4 = new Point3f(0.035f, 0.028f, 0.278f);
    private static final Point3f sidePosInner5 = new Point3f(0.035f, 0f, 0.291f);
    private static final Point3f sidePosInner6 = new Point3f(0.035f, -0.028f, 0.278f);
    private static final Point3f sidePosInner7 = new Point3f(0.035f, -0.041f, 0.25f);
    private static final Point3f sidePosInner8 = new Point3f(0.035f, -0.045f, 0.25f);
    private static final Point3f sidePosInner9 = new Point3f(0.035f, -0.045f, 0.17f);

    /**
     * Mirror of the negative outer face; it too has no points 1 or 9, using ringPos8 and ringPos7
     * instead.
     */
    private static final Point3f sidePosOuter2 = new Point3f(0.053f, 0.045f, 0.25f);
    private static final Point3f sidePosOuter3 = new Point3f(0.053f, 0.041f, 0.25f);
    private static final Point3f sidePosOuter4 = new Point3f(0.053f, 0.028f, 0.278f);
    private static final Point3f sidePosOuter5 = new Point3f(0.053f, 0f, 0.291f);
    private static final Point3f sidePosOuter6 = new Point3f(0.053f, -0.028f, 0.278f);
    private static final Point3f sidePosOuter7 = new Point3f(0.053f, -0.041f, 0.25f);
    private static final Point3f sidePosOuter8 = new Point3f(0.053f, -0.045f, 0.25f);

    /**
     * Quads are read strictly four entries at a time, whatever the line breaks; for example, the
     * first quad is ringNeg1, ringNeg2, ringNeg13, ringNeg1. Adding or removing one entry reshapes
     * every quad after it. The first 48 entries cover the two end faces, the next 48 the rim, and
     * the last 124 the plates. Vertex order sets each face's normal direction: ringNeg7,
     * sideNegOuter8, sideNegOuter2, ringNeg8 runs opposite to ringPos7, ringPos8, sidePosOuter2,
     * sidePosOuter8, so mirrored faces point away from each other.
     */
    private static final Point3f [] verts = { 
    	 	ringNeg1,ringNeg2,ringNeg13,
    	 	ringNeg1,ringNeg2,ringNeg3, ringNeg12,ringNeg13,
        	ringNeg3,ringNeg4,ringNeg11,ringNeg12,
        	ringNeg4,ringNeg5,ringNeg10,ringNeg11,
            ringNeg5,ringNeg6,ringNeg9,ringNeg10,
            ringNeg6,ringNeg7,ringNeg8,ringNeg9,
            ringPos1,ringPos13,ringPos2,
            ringPos1,ringPos2,ringPos13,ringPos12,
            ringPos3,ringPos3,ringPos12,ringPos11,
            ringPos4,ringPos4,ringPos11,ringPos10,
            ringPos5,ringPos5,ringPos10,ringPos9,
            ringPos6,ringPos6,ringPos9,ringPos8,
			ringPos7,ringNeg1,ringPos1,ringPos2,ringNeg2,
			ringNeg2,ringPos2,ringPos3,ringNeg3,
			ringNeg3,ringPos3,ringPos4,ringNeg4,
			ringNeg4,ringPos4,ringPos5,ringNeg5,
			ringNeg5,ringPos5,ringPos6,ringNeg6,
			ringNeg6,ringPos6,ringPos7,ringNeg7,
			ringNeg8,ringPos8,ringPos9,ringNeg9,
			ringNeg9,ringPos9,ringPos10,ringNeg10,
			ringNeg10,ringPos10,ringPos11,ringNeg11,
			ringNeg11,ringPos11,ringPos12,ringNeg12,
			ringNeg12,ringPos12,ringPos13,ringNeg13,
			ringNeg13,ringPos13,ringPos1,ringNeg1,
		/***rings have been made. now for sides ***/
			ringNeg7,sideNegOuter8,sideNegOuter2,ringNeg8,
			sideNegOuter7,sideNegOuter6,sideNegOuter4,sideNegOuter3,
			sideNegOuter5,sideNegOuter4,sideNegOuter6,sideNegOuter5,
			ringPos7,ringPos8,sidePosOuter2,sidePosOuter8,
			sidePosOuter7,sidePosOuter3,sidePosOuter4,sidePosOuter6,
			sidePosOuter5,sidePosOuter6,sidePosOuter4,sidePosOuter5,
			sideNegInner1,sideNegInner2,sideNegInner8,sideNegInner9,
			sideNegInner7,sideNegInner3,sideNegInner4,sideNegInner6,
			sideNegInner5,sideNegInner6,sideNegInner4,sideNegInner5,
			sidePosInner1,sideNegInner1,sideNegInner9,sidePosInner9,
			sidePosInner1,sidePosInner9,sidePosInner8,sidePosInner2,
			sidePosInner7,sidePosInner6,sidePosInner4,sidePosInner3,
			sidePosInner5,sidePosInner4,sidePosInner6,sidePosInner5,
			ringNeg8,sideNegInner1,sidePosInner1,ringPos8,
			ringNeg8,sideNegOuter2,sideNegInner2,sideNegInner1,
			ringPos8,sidePosInner1,sidePosInner2,sidePosOuter2,
			sideNegOuter3,sideNegOuter4,sideNegInner4,sideNegInner3,
			sideNegOuter4,sideNegOuter5,sideNegInner5,sideNegInner4,
			sidePosInner3,sidePosInner4,sidePosOuter4,sidePosOuter3,
			sidePosInner4,sidePosInner5,sidePosOuter5,sidePosOuter4,
			ringNeg7,ringPos7,sidePosInner9,sideNegInner9,
			ringNeg7,sideNegInner9,sideNegInner8,sideNegOuter8,
			ringPos7,sidePosOuter8,sidePosInner8,sidePosInner9,
			sideNegOuter5,sideNegOuter6,sideNegInner6,sideNegInner5,
			sideNegOuter6,sideNegOuter7,sideNegInner7,sideNegInner6,
			sidePosInner5,sidePosInner6,sidePosOuter6,sidePosOuter5,
			sidePosInner6,sidePosInner7,sidePosOuter7,sidePosOuter6,
			sideNegOuter2,sideNegOuter3,sideNegInner3,sideNegInner2,
			sidePosInner2,sidePosInner3,sidePosOuter3,sidePosOuter2,
			sideNegOuter7,sideNegOuter8,sideNegInner8,sideNegInner7,
			sidePosInner7,sidePosInner8,sidePosOuter8,sidePosOuter7
    };

    public Shoulder_RVM1() {
        // QuadArray's first argument counts vertices, not quads: 220, i.e. 55 quads. It must stay
        // a multiple of 4.
        QuadArray quadArray = new QuadArray(verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        // Copies every entry of verts starting at vertex 0. The QuadArray was sized from
        // verts.length, so the two always match.
        quadArray.setCoordinates(0, verts);
        // GeometryInfo wraps the quads in the form NormalGenerator needs.
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        // Normals come from each face's vertex order, so reversing a quad's order flips its
        // shading side.
        normalizer.generateNormals(gi);
        // getGeometryArray builds a new array that carries the generated normals. The quadArray
        // above serves only as input and is not attached.
        this.setGeometry(gi.getGeometryArray());
        // A plain default Appearance; ViewObject.createObject replaces it with its own.
        this.setAppearance(new Appearance());
    }

    /**
     * 0.25 is the z where the plates' straight sides end and the rounded tip begins. For scale 3
     * the result is (0, 0, 0.75).
     */
    public static Vector3d getJointVector(double scale) {
        return new Vector3d(0, 0, 0.25*scale);
    }

    /**
     * Gives the same offset as getJointVector, but as a pure translation with identity rotation,
     * ready for a TransformGroup.
     */
    public static Transform3D getTransform3D(double scale) {
        Transform3D result = new Transform3D();
        result.setTranslation(new Vector3d(0, 0, 0.25*scale));
        return result;
    }

}
