/*
 * Builds a flat square slab 1.6 units on a side and 0.001 thick, with its top face at y=0, from
 * six quads whose normals NormalGenerator computes. The constructor matches Shoulder_RVM1's steps.
 * Two static helpers return translations that place a grille and the robot beside each other on
 * the slab.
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

/****************************************************************
*  World_RVM1
* 
*  Implementation of hand coded 3D world for the rvm1
****************************************************************/

public class World_RVM1 extends Shape3D {

    private static final float height = 0.148f;
    /**
     * The top corners span -0.8 to 0.8 in x and z at y=0; the bottom copies lie 0.001 lower.
     */
    private static final Point3f slabTopCorner1 = new Point3f(-0.8f,0f,-0.8f);
    private static final Point3f slabTopCorner2 = new Point3f(-0.8f,0f,0.8f);
    private static final Point3f slabTopCorner3 = new Point3f(0.8f,0f,0.8f);
    private static final Point3f slabTopCorner4 = new Point3f(0.8f,0f,-0.8f);
    private static final Point3f slabBottomCorner1 = new Point3f(-0.8f,-0.001f,-0.8f);
    private static final Point3f slabBottomCorner2 = new Point3f(-0.8f,-0.001f,0.8f);
    private static final Point3f slabBottomCorner3 = new Point3f(0.8f,-0.001f,0.8f);
    private static final Point3f slabBottomCorner4 = new Point3f(0.8f,-0.001f,-0.8f);

    /**
     * Six quads make up the top, bottom and four sides. The top order 1,2,3,4 gives an upward
     * normal: (0,0,1.6)×(1.6,0,1.6) = (0,2.56,0). The bottom runs 1,4,3,2, so its normal points
     * down.
     */
    private static final Point3f [] verts = { 
	slabTopCorner1,slabTopCorner2,slabTopCorner3,slabTopCorner4,
	slabBottomCorner1,slabBottomCorner4,slabBottomCorner3,slabBottomCorner2,
	slabTopCorner1,slabBottomCorner1,slabBottomCorner2,slabTopCorner2,
	slabTopCorner2,slabBottomCorner2,slabBottomCorner3,slabTopCorner3,
	slabTopCorner3,slabBottomCorner3,slabBottomCorner4,slabTopCorner4,
	slabTopCorner4,slabBottomCorner4,slabBottomCorner1,slabTopCorner1};

    public World_RVM1() {
        QuadArray quadArray = new QuadArray(verts.length, QuadArray.COORDINATES | QuadArray.NORMALS);
        quadArray.setCoordinates(0, verts);
        GeometryInfo gi = new GeometryInfo(quadArray);
        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);
        this.setGeometry(gi.getGeometryArray());
        this.setAppearance(new Appearance());
    }

    /**
     * The offset is half the grille size plus a 0.05 gap, times scale; for example, sizeGrille 0.4
     * and scale 3 give (0.2+0.05)×3 = 0.75 along x.
     */
    public static Transform3D getGrilleTransform3D(double sizeGrille,
    						   double scale) {
	Transform3D result = new Transform3D();
	result.setTranslation(new Vector3d((sizeGrille/2+0.05)*scale, 0.0, 0.0));
	return result;
    }	

    public static Transform3D getRVM1Transform3D(double scale) {
	Transform3D result = new Transform3D();
	// rotY overwrites the whole matrix, translation included, so it must come before
	// setTranslation. setTranslation then changes only the translation and keeps the half turn
	// about y.
	result.rotY(Math.PI);
	// For scale 3, the robot lands at x = -0.435, on the side opposite the grille.
	result.setTranslation(new Vector3d(-0.145*scale, 0.0, 0.0));
	return result;
    }

}
