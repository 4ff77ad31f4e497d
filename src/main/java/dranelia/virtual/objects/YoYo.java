/*
 * Builds a Java 3D yo-yo from four 18-vertex triangle fans, computing their coordinates here and
 * their normals with NormalGenerator.
 */
package dranelia.virtual.objects;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import javax.media.j3d.Appearance;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Point3f;

/** Yo-yo: due coni con vertice nell'origine, chiusi da due dischi,
 *  costruiti come quattro ventagli di triangoli.
 */
public class YoYo extends Shape3D {
    public YoYo() {
        int N = 17;
        int totalN = 4 * (N + 1);

        Point3f coords[] = new Point3f[totalN];
        int stripCounts[] = {N + 1, N + 1, N + 1, N + 1};

        float r = 0.6f;
        float w = 0.4f;

        // Slot 0 of each fan block is its centre: the disc centres at z = ±w and the shared cone
        // apex at the origin.
        coords[0 * (N + 1)] = new Point3f(0, 0, w);
        coords[1 * (N + 1)] = new Point3f(0, 0, 0);
        coords[2 * (N + 1)] = new Point3f(0, 0, 0);
        coords[3 * (N + 1)] = new Point3f(0, 0, -w);


        int n = 0;
        // n runs from 0 to 16 in steps of 2π/16, and n = 16 lands back at angle 2π, which closes
        // each rim.
        for (double a = 0; n < N; a = 2 * Math.PI / (N - 1) * (++n)) {
            float x = (float)(r * Math.cos(a));
            float y = (float)(r * Math.sin(a));

            // Fans 0 and 2 fill slots 17 down to 1 and fans 1 and 3 fill 1 up to 17, so each disc
            // winds opposite to its cone.
            coords[0 * (N + 1) + (N - n)] = new Point3f(x, y,  w);
            coords[1 * (N + 1) + (n + 1)] = new Point3f(x, y,  w);
            coords[2 * (N + 1) + (N - n)] = new Point3f(x, y, -w);
            coords[3 * (N + 1) + (n + 1)] = new Point3f(x, y, -w);
        }

        TriangleFanArray tfa = new TriangleFanArray(totalN, TriangleFanArray.COORDINATES | TriangleFanArray.NORMALS, stripCounts);
        tfa.setCoordinates(0, coords);

        GeometryInfo gi = new GeometryInfo(tfa);

        NormalGenerator normalizer = new NormalGenerator();
        normalizer.generateNormals(gi);

        super.setGeometry( gi.getGeometryArray() );
        super.setAppearance(new Appearance());
    }
}
