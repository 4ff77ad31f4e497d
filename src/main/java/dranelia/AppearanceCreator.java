/*
 * Builds a Java 3D Appearance from one of eight integer style codes and an optional color. create
 * first picks the color, using a 0.7 gray when none is given. A switch then attaches flat coloring
 * attributes for the unlit styles or a Material for the lit ones, and adds polygon, point, texture
 * or transparency attributes where a style needs them. Each call returns a new Appearance and
 * keeps no shared state.
 */
package dranelia;

import com.sun.j3d.utils.image.TextureLoader;

import java.net.URL;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.TexCoordGeneration;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;

/**
 * The <code>AppearanceCreator</code> is a static class  containing
 * static methods for the creation of different Java 3D
 * <code>Appearance</code>.
 * 
 */
public class AppearanceCreator
{

  /**
   * Style codes accepted by create; any other value goes to the default branch, which renders like
   * UNLIT_SOLID.
   */
  public static final int UNLIT_SOLID = 0;
  public static final int UNLIT_WIREFRAME = 1;
  public static final int UNLIT_POINTS = 2;
  public static final int LIT_SOLID = 3;
  public static final int TEXTURE_LIT_SOLID = 4;
  public static final int TRANSPARENT_LIT_SOLID = 5;
  public static final int LIT_SOLID_NOSPECULAR = 6;
  public static final int LIT_SOLID_SPECULAR = 7;
  
  /**
   * Creates and return an appearance according to the appearance index 
   *  and color. 
   * 
   * @param idx Appearance index as listed in this class
   * @param colorUsed Color of the object, or null for a default gray
   * @param imageFile URL of the texture image, used for TEXTURE_LIT_SOLID
   * @return The Java 3D appearance
   */
  public static Appearance create(int idx, Color3f colorUsed, String imageFile)
  {
    Appearance app = new Appearance();
    Color3f black = new Color3f(0.0f,0.0f,0.0f);
    Color3f white = new Color3f(1.0f, 1.0f, 1.0f);
    Color3f objColor = new Color3f(0.7f, 0.7f, 0.7f);
    ColoringAttributes ca = new ColoringAttributes();

    // colorObj serves both as the flat coloring color and as the ambient and diffuse color of the
    // materials below.
    Color3f colorObj = null;

    if (colorUsed != null)
      colorObj = colorUsed;
    else
      colorObj = objColor;

    ca.setColor(colorObj);

    switch (idx)
    {
      case UNLIT_SOLID :
        app.setColoringAttributes(ca);
        break;
      // Wireframe draws only polygon edges, and culling is off so edges of back-facing polygons
      // show as well.
      case UNLIT_WIREFRAME:
        app.setColoringAttributes(ca);
        PolygonAttributes pa = new PolygonAttributes();
        pa.setPolygonMode(PolygonAttributes.POLYGON_LINE);
        pa.setCullFace(PolygonAttributes.CULL_NONE);
        app.setPolygonAttributes(pa);
        break;
      case UNLIT_POINTS:
        app.setColoringAttributes(ca);
        PolygonAttributes pa2 = new PolygonAttributes();
        pa2.setPolygonMode(PolygonAttributes.POLYGON_POINT);
        pa2.setCullFace(PolygonAttributes.CULL_NONE);
        app.setPolygonAttributes(pa2);

        PointAttributes pta = new PointAttributes();
        pta.setPointSize(5.0f);
        app.setPointAttributes(pta);
        break;
      case LIT_SOLID :
        // Material arguments are ambient, emissive, diffuse, specular and shininess; a white
        // specular with shininess 100 gives a small, bright highlight.
        app.setMaterial(new Material(colorObj, black, colorObj,white, 100.0f));
        break;
      case TEXTURE_LIT_SOLID :
        try
        {
          // If the URL constructor throws, the catch prints a hint and no texture is attached, but
          // the material below is still set.
          URL texImage = new URL(imageFile);
          TextureLoader tex = new TextureLoader(texImage, null);
          app.setTexture(tex.getTexture());

          TextureAttributes texAttr = new TextureAttributes();
          // MODULATE multiplies the texture colors by the lit material color, so lighting shades
          // the texture.
          texAttr.setTextureMode(TextureAttributes.MODULATE);
          app.setTextureAttributes(texAttr);

          // Texture coordinates are generated from eye-space vertex positions, so the shape needs
          // no texture coordinates of its own.
          TexCoordGeneration tcgen = new TexCoordGeneration(
          TexCoordGeneration.EYE_LINEAR,
          TexCoordGeneration.TEXTURE_COORDINATE_2);
          app.setTexCoordGeneration(tcgen);

        }
        catch (Exception e)
        {
          System.out.println("Image MUST be a well formed URL, try 'file:./blabla.fn'");
        }
        app.setMaterial(new Material(colorObj, black, colorObj, black, 1.0f));
        break;
        
      case TRANSPARENT_LIT_SOLID:
        TransparencyAttributes ta = new TransparencyAttributes();
        // SCREEN_DOOR renders transparency as a stipple pattern; in Java 3D 0.0 is opaque and 1.0
        // fully transparent, so 0.6 lets most of what is behind show through.
        ta.setTransparencyMode( TransparencyAttributes.SCREEN_DOOR );
        ta.setTransparency(0.6f);
        app.setTransparencyAttributes(ta);
        PolygonAttributes pa3 = new PolygonAttributes();
        // Culling is off so back faces stay visible through the transparent front.
        pa3.setCullFace(PolygonAttributes.CULL_NONE);
        app.setPolygonAttributes(pa3);
        app.setMaterial(new Material(colorObj, black, colorObj, black, 1.0f));
        break;
        
      case LIT_SOLID_NOSPECULAR:
        // A black specular color gives no highlight, so the shininess of 80 has no visible effect.
        app.setMaterial(new Material(colorObj, black, colorObj,black, 80.0f));
        break;
        
      case LIT_SOLID_SPECULAR:
        // Ambient and diffuse are black, so the surface shows only the white specular highlight
        // and ignores colorObj.
        app.setMaterial(new Material(black, black, black,white, 80.0f));
        break;
        
      default :
        app.setColoringAttributes(ca);
        break;
    }
    return app;
  }
}
