/*
 * Shared Color3f constants, with RGB components in the 0 to 1 range, for places that need a fixed
 * color.
 */
package dranelia;

import javax.vecmath.Color3f;

/**
 * Class containing a set of predefined colors for easy use within DraneLia.
 */

public class MyColors 
{
 
    /**
     * The references are final but Color3f is mutable, so changing the components through one of
     * these fields changes the color for every user.
     */
    public static final Color3f red         = new Color3f( 1.0f, 0.0f, 0.0f );
    public static final Color3f green       = new Color3f( 0.0f, 1.0f, 0.0f );
    public static final Color3f blue        = new Color3f( 0.0f, 0.0f, 1.0f );
    public static final Color3f yellow      = new Color3f( 1.0f, 1.0f, 0.0f );
    public static final Color3f cyan        = new Color3f( 0.0f, 1.0f, 1.0f );
    public static final Color3f magenta     = new Color3f( 1.0f, 0.0f, 1.0f );
    public static final Color3f white       = new Color3f( 1.0f, 1.0f, 1.0f );
    public static final Color3f black       = new Color3f( 0.0f, 0.0f, 0.0f );
    /**
     * The softer tones below mix all three channels; orange, for example, is 95 percent red, 63
     * percent green and 24 percent blue.
     */
    public static final Color3f orange      = new Color3f( 0.95f, 0.63f, 0.24f );
    public static final Color3f light_orange= new Color3f( 1.0f, 0.68f, 0.3f );
    public static final Color3f navy_blue   = new Color3f( 0.32f, 0.38f, 0.61f );
    public static final Color3f nice_red    = new Color3f( 0.82f, 0.38f, 0.23f );
    public static final Color3f nice_green  = new Color3f( 0.42f, 0.67f, 0.28f );
    public static final Color3f nice_yellow = new Color3f( 0.9f, 0.85f, 0.23f );
    public static final Color3f nice_cyan   = new Color3f( 0.28f, 0.77f, 0.56f );
    public static final Color3f light_gray  = new Color3f( 0.88f, 0.88f, 0.88f );
    
}
