/*
 * Builds a flat grid of line segments in the y=0 plane, centred on the origin, spanning w along x
 * and h along z. The constructor computes every segment's two endpoints into one array and passes
 * it to a LineArray.
 */
package dranelia.virtual.objects;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Point3f;

public class Grille_RVM1 extends Shape3D {

        public Grille_RVM1 (int div_horz, int div_vert,
                            double h,double w) {
            // Two endpoints per line: div_vert+1 lines at fixed x and div_horz+1 lines at fixed z.
            // For example, div_vert=4 and div_horz=2 give 2*(5+3)=16 vertices, or 8 lines.
            Point3f[] verts = new Point3f[2*(div_vert+1+div_horz+1)];
            float elevation = 0;
            double middle_h = w/2;
            double middle_v = h/2;
            // Spacing between lines. With w=2 and div_vert=4 it is 0.5, so lines fall at x=-1,
            // -0.5, 0, 0.5, 1, and the border lines are included.
            double size_h = w/div_vert;
            double size_v = h/div_horz;
            int i;
            // lines along the depth, one per vertical division
            for (i=0;i<(div_vert+1);i++) {
                verts[2*i] = new Point3f((float)(-middle_h+size_h*i),elevation,
                                             (float)-middle_v);
                verts[2*i+1] = new Point3f((float)(-middle_h+size_h*i),elevation,
                                             (float)middle_v);
            }
            // lines along the width, one per horizontal division
            int already = 2*(div_vert+1);
            // Endpoints are written after the first 2*(div_vert+1) slots so the two sets of lines
            // do not overlap.
            for (i=0;i<(div_horz+1);i++) {
                verts[already + 2*i] = new Point3f((float)-middle_h,elevation,
                                             (float)(-middle_v+size_v*i));
                verts[already + 2*i + 1] = new Point3f((float)middle_h,elevation,
                                             (float)(-middle_v+size_v*i));
            }
            // LineArray draws each consecutive pair of vertices as one segment, which is why each
            // line's two endpoints were stored next to each other.
            LineArray grille = new LineArray(verts.length,
                                    GeometryArray.COORDINATES);
            grille.setCoordinates(0, verts);
            this.setGeometry(grille);
            this.setAppearance(new Appearance());
        }
}
