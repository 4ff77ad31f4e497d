/*
 * Builds one fixed, unlit-by-default Java 3D mesh from static corner points. It has an octagonal
 * prism at the bottom, a bevelled slab with two side blocks above it, and two octagonal barrels,
 * one on each side, each with a narrower octagonal shaft beyond it. Two support arms reach back
 * along negative z. Every point and the quad list are static and shared by all instances. The
 * constructor turns that list into normal-shaded geometry. The two static helpers give the offset,
 * up the y axis and scaled by the caller, at which the next joint attaches.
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

public class Waist_RVM1 extends Shape3D {

	/**
	 * Offset used by both static helpers. It equals the vertical centre of the octagonal rings
	 * below, whose y runs from 0.085 to 0.219, so (0.085 + 0.219) / 2 = 0.152, the same y as p1Ca
	 * and p5Ca.
	 */
	private final static float height = 0.152f;

	// Point definitions.
	// Points for the general shape of the waist (8 edge)
	private final static Point3f p1a = new Point3f(0.0f, 0.0f, -0.05f);
	/**
	 * Ring "a" lies at y = 0 and ring "b" at y = 0.035, and each is an octagon with points 0.05
	 * out on the axes and about 0.035 on the diagonals. Points run from -z through -x, +z and +x,
	 * so quads 1 to 8 pair each edge of ring a with the matching edge of ring b, and only these
	 * eight side faces are built from them.
	 */
	private final static Point3f p2a = new Point3f(-0.035f, 0.0f, -0.035f);
	private final static Point3f p3a = new Point3f(-0.05f, 0.0f, 0.0f);
	private final static Point3f p4a = new Point3f(-0.035f, 0.0f, 0.035f);
	private final static Point3f p5a = new Point3f(0.0f, 0.0f, 0.05f);
	private final static Point3f p6a = new Point3f(0.035f, 0.0f, 0.035f);
	private final static Point3f p7a = new Point3f(0.05f, 0.0f, 0.0f);
	private final static Point3f p8a = new Point3f(0.035f, 0.0f, -0.035f);
	private final static Point3f p1b = new Point3f(0.0f, 0.035f, -0.05f);
	private final static Point3f p2b = new Point3f(-0.035f, 0.035f, -0.035f);
	private final static Point3f p3b = new Point3f(-0.05f, 0.035f, 0.0f);
	private final static Point3f p4b = new Point3f(-0.035f, 0.035f, 0.035f);
	private final static Point3f p5b = new Point3f(0.0f, 0.035f, 0.05f);
	private final static Point3f p6b = new Point3f(0.035f, 0.035f, 0.035f);
	private final static Point3f p7b = new Point3f(0.05f, 0.035f, 0.0f);
	private final static Point3f p8b = new Point3f(0.035f, 0.035f, -0.035f);

	// Points for the finisher of the waist
	private final static Point3f p1c = new Point3f(-0.053f, 0.035f, -0.060f);
	/**
	 * Slab levels. Level c sits at y = 0.035, flush with the top of the octagonal prism, d at
	 * 0.050, and e at 0.065 with z pulled in from 0.060 to 0.048, which bevels the top edges.
	 * Quads 9 to 14 close the slab.
	 */
	private final static Point3f p2c = new Point3f(-0.053f, 0.035f, 0.060f);
	private final static Point3f p3c = new Point3f(0.053f, 0.035f, 0.060f);
	private final static Point3f p4c = new Point3f(0.053f, 0.035f, -0.060f);
	private final static Point3f p1d = new Point3f(-0.053f, 0.050f, -0.060f);
	private final static Point3f p2d = new Point3f(-0.053f, 0.050f, 0.060f);
	private final static Point3f p3d = new Point3f(0.053f, 0.050f, 0.060f);
	private final static Point3f p4d = new Point3f(0.053f, 0.050f, -0.060f);
	private final static Point3f p1e = new Point3f(-0.053f, 0.065f, -0.048f);
	private final static Point3f p2e = new Point3f(-0.053f, 0.065f, 0.048f);
	private final static Point3f p3e = new Point3f(0.053f, 0.065f, 0.048f);
	private final static Point3f p4e = new Point3f(0.053f, 0.065f, -0.048f);

	// Points for the connector to the shoulder joint
	private final static Point3f p1f = new Point3f(-0.073f, 0.075f, -0.060f);
	/**
	 * Side blocks stand out from x = ±0.053 to ±0.073 and rise from y = 0.075 to 0.135. Quads 15
	 * to 24 join them to slab corners p1c to p4c and p1d to p4d, so moving a slab corner also
	 * moves these walls.
	 */
	private final static Point3f p2f = new Point3f(-0.073f, 0.075f, 0.060f);
	private final static Point3f p3f = new Point3f(0.073f, 0.075f, 0.060f);
	private final static Point3f p4f = new Point3f(0.073f, 0.075f, -0.060f);
	private final static Point3f p1fa = new Point3f(-0.073f, 0.135f, -0.060f);
	private final static Point3f p2fa = new Point3f(-0.073f, 0.135f, 0.060f);
	private final static Point3f p3fa = new Point3f(0.073f, 0.135f, 0.060f);
	private final static Point3f p4fa = new Point3f(0.073f, 0.135f, -0.060f);
	private final static Point3f p1fb = new Point3f(-0.053f, 0.135f, -0.060f);
	private final static Point3f p2fb = new Point3f(-0.053f, 0.135f, 0.060f);
	private final static Point3f p3fb = new Point3f(0.053f, 0.135f, 0.060f);
	private final static Point3f p4fb = new Point3f(0.053f, 0.135f, -0.060f);

	// Points for the connector to the shoulder joint
	private final static Point3f p1Ca = new Point3f(-0.090f, 0.152f, -0.067f);
	/**
	 * Four octagonal rings lie in the planes x = -0.090, -0.053, 0.053 and 0.090, each centred on
	 * y = 0.152, z = 0, with 0.067 on the axes and 0.045 on the diagonals. Ca with Cb make the
	 * left barrel and Cc with Cd the right one. Quads 25 to 40 are the barrel sides. Quads 41 to
	 * 52 cap every ring with three quads across the octagon, (1,2,7,8), (2,3,6,7) and (3,4,5,6).
	 */
	private final static Point3f p2Ca = new Point3f(-0.090f, 0.107f, -0.045f);
	private final static Point3f p3Ca = new Point3f(-0.090f, 0.085f, 0.000f);
	private final static Point3f p4Ca = new Point3f(-0.090f, 0.107f, 0.045f);
	private final static Point3f p5Ca = new Point3f(-0.090f, 0.152f, 0.067f);
	private final static Point3f p6Ca = new Point3f(-0.090f, 0.197f, 0.045f);
	private final static Point3f p7Ca = new Point3f(-0.090f, 0.219f, 0.000f);
	private final static Point3f p8Ca = new Point3f(-0.090f, 0.197f, -0.045f);
	private final static Point3f p1Cb = new Point3f(-0.053f, 0.152f, -0.067f);
	private final static Point3f p2Cb = new Point3f(-0.053f, 0.107f, -0.045f);
	private final static Point3f p3Cb = new Point3f(-0.053f, 0.085f, 0.000f);
	private final static Point3f p4Cb = new Point3f(-0.053f, 0.107f, 0.045f);
	private final static Point3f p5Cb = new Point3f(-0.053f, 0.152f, 0.067f);
	private final static Point3f p6Cb = new Point3f(-0.053f, 0.197f, 0.045f);
	private final static Point3f p7Cb = new Point3f(-0.053f, 0.219f, 0.000f);
	private final static Point3f p8Cb = new Point3f(-0.053f, 0.197f, -0.045f);
	private final static Point3f p1Cc = new Point3f(0.053f, 0.152f, -0.067f);
	private final static Point3f p2Cc = new Point3f(0.053f, 0.107f, -0.045f);
	private final static Point3f p3Cc = new Point3f(0.053f, 0.085f, 0.000f);
	private final static Point3f p4Cc = new Point3f(0.053f, 0.107f, 0.045f);
	private final static Point3f p5Cc = new Point3f(0.053f, 0.152f, 0.067f);
	private final static Point3f p6Cc = new Point3f(0.053f, 0.197f, 0.045f);
	private final static Point3f p7Cc = new Point3f(0.053f, 0.219f, 0.000f);
	private final static Point3f p8Cc = new Point3f(0.053f, 0.197f, -0.045f);
	private final static Point3f p1Cd = new Point3f(0.090f, 0.152f, -0.067f);
	private final static Point3f p2Cd = new Point3f(0.090f, 0.107f, -0.045f);
	private final static Point3f p3Cd = new Point3f(0.090f, 0.085f, 0.000f);
	private final static Point3f p4Cd = new Point3f(0.090f, 0.107f, 0.045f);
	private final static Point3f p5Cd = new Point3f(0.090f, 0.152f, 0.067f);
	private final static Point3f p6Cd = new Point3f(0.090f, 0.197f, 0.045f);
	private final static Point3f p7Cd = new Point3f(0.090f, 0.219f, 0.000f);
	private final static Point3f p8Cd = new Point3f(0.090f, 0.197f, -0.045f);

	// Points for the connector between previous connector and the shoulder
	// joint
	private final static Point3f p1CCa = new Point3f(-0.115f, 0.173f, -0.042f);
	/**
	 * Smaller octagon with flat top, bottom and sides, also centred on y = (0.110 + 0.194) / 2 =
	 * 0.152 and z spanning ±0.042. Quads 53 to 60 join CCa to CCb as the left shaft's sides.
	 */
	private final static Point3f p2CCa = new Point3f(-0.115f, 0.131f, -0.042f);
	private final static Point3f p3CCa = new Point3f(-0.115f, 0.110f, -0.021f);
	private final static Point3f p4CCa = new Point3f(-0.115f, 0.110f, 0.021f);
	private final static Point3f p5CCa = new Point3f(-0.115f, 0.131f, 0.042f);
	private final static Point3f p6CCa = new Point3f(-0.115f, 0.173f, 0.042f);
	private final static Point3f p7CCa = new Point3f(-0.115f, 0.194f, 0.021f);
	private final static Point3f p8CCa = new Point3f(-0.115f, 0.194f, -0.021f);

	/**
	 * These lie in the same x = -0.090 plane as ring Ca, so the shaft starts flush on the barrel
	 * cap. No cap is built for CCb or CCc; quads 69 to 74 cap only the outer ends, CCa and CCd.
	 */
	private final static Point3f p1CCb = new Point3f(-0.090f, 0.173f, -0.042f);
	private final static Point3f p2CCb = new Point3f(-0.090f, 0.131f, -0.042f);
	private final static Point3f p3CCb = new Point3f(-0.090f, 0.110f, -0.021f);
	private final static Point3f p4CCb = new Point3f(-0.090f, 0.110f, 0.021f);
	private final static Point3f p5CCb = new Point3f(-0.090f, 0.131f, 0.042f);
	private final static Point3f p6CCb = new Point3f(-0.090f, 0.173f, 0.042f);
	private final static Point3f p7CCb = new Point3f(-0.090f, 0.194f, 0.021f);
	private final static Point3f p8CCb = new Point3f(-0.090f, 0.194f, -0.021f);

	/**
	 * Mirror of CCb at x = +0.090, on the plane of ring Cd. Quads 61 to 68 join it to CCd.
	 */
	private final static Point3f p1CCc = new Point3f(0.090f, 0.173f, -0.042f);
	private final static Point3f p2CCc = new Point3f(0.090f, 0.131f, -0.042f);
	private final static Point3f p3CCc = new Point3f(0.090f, 0.110f, -0.021f);
	private final static Point3f p4CCc = new Point3f(0.090f, 0.110f, 0.021f);
	private final static Point3f p5CCc = new Point3f(0.090f, 0.131f, 0.042f);
	private final static Point3f p6CCc = new Point3f(0.090f, 0.173f, 0.042f);
	private final static Point3f p7CCc = new Point3f(0.090f, 0.194f, 0.021f);
	private final static Point3f p8CCc = new Point3f(0.090f, 0.194f, -0.021f);

	private final static Point3f p1CCd = new Point3f(0.115f, 0.173f, -0.042f);
	private final static Point3f p2CCd = new Point3f(0.115f, 0.131f, -0.042f);
	private final static Point3f p3CCd = new Point3f(0.115f, 0.110f, -0.021f);
	private final static Point3f p4CCd = new Point3f(0.115f, 0.110f, 0.021f);
	private final static Point3f p5CCd = new Point3f(0.115f, 0.131f, 0.042f);
	private final static Point3f p6CCd = new Point3f(0.115f, 0.173f, 0.042f);
	private final static Point3f p7CCd = new Point3f(0.115f, 0.194f, 0.021f);
	private final static Point3f p8CCd = new Point3f(0.115f, 0.194f, -0.021f);

	// Supports for the lower waist (pieces that later connect to the lower part
	// of the robot)
	private final static Point3f p1Ta = new Point3f(-0.053f, 0.112f, -0.215f);
	/**
	 * Underside outline of the left support at y = 0.112, running from z = -0.215 out to x =
	 * -0.090 and back to z = -0.160. Quads 75 to 77 bridge it to the mirrored T_a outline. Quads
	 * 78 and 79 tie p4/p5 down to ring points p2Ca/p2Cb and p2Cc/p2Cd.
	 */
	private final static Point3f p2Ta = new Point3f(-0.078f, 0.112f, -0.210f);
	private final static Point3f p3Ta = new Point3f(-0.090f, 0.112f, -0.195f);
	private final static Point3f p4Ta = new Point3f(-0.090f, 0.112f, -0.160f);
	private final static Point3f p5Ta = new Point3f(-0.053f, 0.112f, -0.160f);

	private final static Point3f p1T_a = new Point3f(0.053f, 0.112f, -0.215f);
	private final static Point3f p2T_a = new Point3f(0.078f, 0.112f, -0.210f);
	private final static Point3f p3T_a = new Point3f(0.090f, 0.112f, -0.195f);
	private final static Point3f p4T_a = new Point3f(0.090f, 0.112f, -0.160f);
	private final static Point3f p5T_a = new Point3f(0.053f, 0.112f, -0.160f);

	/**
	 * Pulled in to x = ±0.043 and lifted to y = 0.122. These two points carry quad 80 and, with
	 * ring points p2Cb and p2Cc, the fan of quads 101 to 106 under the supports.
	 */
	private final static Point3f p1Tb = new Point3f(-0.043f, 0.122f, -0.080f);
	private final static Point3f p1T_b = new Point3f(0.043f, 0.122f, -0.080f);

	/**
	 * Top outline of the left support at y = 0.192. p6 and p7 rise to 0.202 to form a raised ridge
	 * along z. Quads 81 to 91 build the top, and quads 92 to 100 wall it down to the Ta/T_a
	 * outline. Quads 84, 88, 96 and 100 meet ring points p8Ca to p8Cd.
	 */
	private final static Point3f p1Tc = new Point3f(-0.053f, 0.192f, -0.215f);
	private final static Point3f p2Tc = new Point3f(-0.078f, 0.192f, -0.210f);
	private final static Point3f p3Tc = new Point3f(-0.090f, 0.192f, -0.195f);
	private final static Point3f p4Tc = new Point3f(-0.090f, 0.192f, -0.080f);
	private final static Point3f p5Tc = new Point3f(-0.053f, 0.192f, -0.080f);
	private final static Point3f p6Tc = new Point3f(-0.053f, 0.202f, -0.100f);
	private final static Point3f p7Tc = new Point3f(-0.053f, 0.202f, -0.195f);

	/**
	 * Mirror of the Tc outline in x. The right-hand top and wall quads use it in the opposite
	 * winding order to the left, so their faces turn the same way outward.
	 */
	private final static Point3f p1T_c = new Point3f(0.053f, 0.192f, -0.215f);
	private final static Point3f p2T_c = new Point3f(0.078f, 0.192f, -0.210f);
	private final static Point3f p3T_c = new Point3f(0.090f, 0.192f, -0.195f);
	private final static Point3f p4T_c = new Point3f(0.090f, 0.192f, -0.080f);
	private final static Point3f p5T_c = new Point3f(0.053f, 0.192f, -0.080f);
	private final static Point3f p6T_c = new Point3f(0.053f, 0.202f, -0.100f);
	private final static Point3f p7T_c = new Point3f(0.053f, 0.202f, -0.195f);

	// Vertices of the quads, four per quad
	private final static Point3f verts[] = { p1a, p2a, p2b, p1b, // 1
			p2a, p3a, p3b, p2b, // 2
			p3a, p4a, p4b, p3b, // 3
			p4a, p5a, p5b, p4b, // 4
			p5a, p6a, p6b, p5b, // 5
			p6a, p7a, p7b, p6b, // 6
			p7a, p8a, p8b, p7b, // 7
			p8a, p1a, p1b, p8b, // 8

			p1c, p4c, p3c, p2c, // 9
			p1c, p1d, p4d, p4c, // 10
			p2c, p3c, p3d, p2d, // 11
			p1d, p1e, p4e, p4d, // 12
			p2d, p3d, p3e, p2e, // 13
			p1e, p2e, p3e, p4e, // 14
			p1c, p2c, p2f, p1f, // 15
			p4c, p4f, p3f, p3c, // 16
			p1f, p2f, p2fa, p1fa, // 17
			p4f, p4fa, p3fa, p3f, // 18
			p1d, p1fb, p2fb, p2d, // 19
			p4d, p3d, p3fb, p4fb, // 20
			p1c, p1f, p1fa, p1fb, // 21
			p4c, p4fb, p4fa, p4f, // 22
			p2c, p2fb, p2fa, p2f, // 23
			p3c, p3f, p3fa, p3fb, // 24

			p1Ca, p1Cb, p2Cb, p2Ca, // 25
			p2Ca, p2Cb, p3Cb, p3Ca, // 26
			p3Ca, p3Cb, p4Cb, p4Ca, // 27
			p4Ca, p4Cb, p5Cb, p5Ca, // 28
			p5Ca, p5Cb, p6Cb, p6Ca, // 29
			p6Ca, p6Cb, p7Cb, p7Ca, // 30
			p7Ca, p7Cb, p8Cb, p8Ca, // 31
			p8Ca, p8Cb, p1Cb, p1Ca, // 32

			p1Cc, p1Cd, p2Cd, p2Cc, // 33
			p2Cc, p2Cd, p3Cd, p3Cc, // 34
			p3Cc, p3Cd, p4Cd, p4Cc, // 35
			p4Cc, p4Cd, p5Cd, p5Cc, // 36
			p5Cc, p5Cd, p6Cd, p6Cc, // 37
			p6Cc, p6Cd, p7Cd, p7Cc, // 38
			p7Cc, p7Cd, p8Cd, p8Cc, // 39
			p8Cc, p8Cd, p1Cd, p1Cc, // 40

			p1Ca, p2Ca, p7Ca, p8Ca, // 41
			p2Ca, p3Ca, p6Ca, p7Ca, // 42
			p3Ca, p4Ca, p5Ca, p6Ca, // 43
			p1Cb, p8Cb, p7Cb, p2Cb, // 44
			p2Cb, p7Cb, p6Cb, p3Cb, // 45
			p3Cb, p6Cb, p5Cb, p4Cb, // 46
			p1Cc, p2Cc, p7Cc, p8Cc, // 47
			p2Cc, p3Cc, p6Cc, p7Cc, // 48
			p3Cc, p4Cc, p5Cc, p6Cc, // 49
			p1Cd, p8Cd, p7Cd, p2Cd, // 50
			p2Cd, p7Cd, p6Cd, p3Cd, // 51
			p3Cd, p6Cd, p5Cd, p4Cd, // 52

			p1CCa, p1CCb, p2CCb, p2CCa, // 53
			p2CCa, p2CCb, p3CCb, p3CCa, // 54
			p3CCa, p3CCb, p4CCb, p4CCa, // 55
			p4CCa, p4CCb, p5CCb, p5CCa, // 56
			p5CCa, p5CCb, p6CCb, p6CCa, // 57
			p6CCa, p6CCb, p7CCb, p7CCa, // 58
			p7CCa, p7CCb, p8CCb, p8CCa, // 59
			p8CCa, p8CCb, p1CCb, p1CCa, // 60

			p1CCc, p1CCd, p2CCd, p2CCc, // 61
			p2CCc, p2CCd, p3CCd, p3CCc, // 62
			p3CCc, p3CCd, p4CCd, p4CCc, // 63
			p4CCc, p4CCd, p5CCd, p5CCc, // 64
			p5CCc, p5CCd, p6CCd, p6CCc, // 65
			p6CCc, p6CCd, p7CCd, p7CCc, // 66
			p7CCc, p7CCd, p8CCd, p8CCc, // 67
			p8CCc, p8CCd, p1CCd, p1CCc, // 68

			p1CCa, p2CCa, p7CCa, p8CCa, // 69
			p2CCa, p3CCa, p6CCa, p7CCa, // 70
			p3CCa, p4CCa, p5CCa, p6CCa, // 71
			p1CCd, p8CCd, p7CCd, p2CCd, // 72
			p2CCd, p7CCd, p6CCd, p3CCd, // 73
			p3CCd, p6CCd, p5CCd, p4CCd, // 74

			p1Ta, p1T_a, p2T_a, p2Ta, // 75
			p2Ta, p2T_a, p3T_a, p3Ta, // 76
			p3Ta, p3T_a, p4T_a, p4Ta, // 77
			p4Ta, p5Ta, p2Cb, p2Ca, // 78
			p5T_a, p4T_a, p2Cd, p2Cc, // 79
			p5Ta, p5T_a, p1T_b, p1Tb, // 80

			p1Tc, p7Tc, p7T_c, p1T_c, // 81
			p7Tc, p6Tc, p6T_c, p7T_c, // 82
			p6Tc, p4Tc, p4T_c, p6T_c, // 83
			p4Tc, p8Ca, p8Cb, p5Tc, // 84
			p1Tc, p2Tc, p7Tc, p1Tc, // 85
			p2Tc, p3Tc, p7Tc, p2Tc, // 86
			p3Tc, p4Tc, p6Tc, p7Tc, // 87
			p4T_c, p5T_c, p8Cc, p8Cd, // 88
			p1T_c, p7T_c, p2T_c, p1T_c, // 89
			p2T_c, p7T_c, p3T_c, p2T_c, // 90
			p3T_c, p7T_c, p6T_c, p4T_c, // 91

			p1Ta, p1Tc, p1T_c, p1T_a, // 92
			p2Ta, p2Tc, p1Tc, p1Ta, // 93
			p3Ta, p3Tc, p2Tc, p2Ta, // 94
			p3Ta, p4Ta, p4Tc, p3Tc, // 95
			p4Ta, p2Ca, p8Ca, p4Tc, // 96
			p2T_a, p1T_a, p1T_c, p2T_c, // 97
			p3T_a, p2T_a, p2T_c, p3T_c, // 98
			p3T_a, p3T_c, p4T_c, p4T_a, // 99
			p4T_a, p4T_c, p8Cd, p2Cd, // 100

			p1Tb, p1T_b, p5T_c, p5Tc, // 101
			p5Ta, p1Tb, p2Cb, p5Ta, // 102
			p1Tb, p5Tc, p2Cb, p1Tb, // 103
			p2Cb, p5Tc, p8Cb, p2Cb, // 104
			p5T_a, p2Cc, p1T_b, p5T_a, // 105
			p1T_b, p2Cc, p5T_c, p1T_b, // 106
			p2Cc, p8Cc, p5T_c, p2Cc // 107
	};

	/**
	 * Quads 85, 86, 89, 90 and 102 to 107 repeat their first vertex as the fourth, which collapses
	 * each into a triangle while keeping four vertices per quad. Each call builds new geometry
	 * from the same shared static points.
	 */
	public Waist_RVM1() {

		// The vertex count must be a multiple of four: 107 quads give 428.
		QuadArray quadArray = new QuadArray(verts.length, GeometryArray.COORDINATES | GeometryArray.NORMALS);
		// Fills the array from slot 0 in list order, so each run of four points in verts becomes
		// one quad.
		quadArray.setCoordinates(0, verts);

		// Only corner coordinates are given; GeometryInfo wraps them so normals can be computed
		// from the faces.
		GeometryInfo gi = new GeometryInfo(quadArray);

		NormalGenerator normalizer = new NormalGenerator();
		// This must run before getGeometryArray is taken, or the built geometry would carry no
		// usable normals for shading.
		normalizer.generateNormals(gi);

		// The shape uses the geometry built by GeometryInfo, not quadArray itself.
		setGeometry(gi.getGeometryArray());

		// A fresh, empty Appearance, so no material, colour or texture is set here.
		setAppearance(new Appearance());

	}

	/**
	 * Scales the attachment height by the caller's factor. For example, scale 1 gives (0, 0.152,
	 * 0) and scale 10 gives (0, 1.52, 0). It is the same translation that getTransform3D uses.
	 */
	public static Vector3d getJointVector(double scale) {
		return new Vector3d(0, height * scale, 0);
	}


	public static Transform3D getTransform3D(double scale) {
		Transform3D result = new Transform3D();
		// -π/1.8 is -100 degrees about x. rotX resets the whole matrix, translation included, so
		// it has to come before setTranslation.
		result.rotX(-Math.PI / 1.8d);
		// setTranslation replaces only the translation part and keeps the rotation. A point p
		// therefore maps to R·p + (0, height·scale, 0), and the offset itself is not rotated. For
		// example, scale 2 gives a translation of 0.304 along y.
		result.setTranslation(new Vector3d(0, height * scale, 0));
		return result;
	}
}
