/*
 * Draws a white grid of nb_divX by nb_divY cells plus the caller's vector of Object2DGrille items,
 * and lets the user drag an item with the mouse. mousePressed picks the first item within DIAMETER
 * of the click. mouseDragged moves it and repaints its old and new areas, and mouseReleased drops
 * the selection. The vector is shared with the caller, so paint locks it while iterating.
 */
package dranelia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;
import java.util.Vector;

public class GrilleCanvas extends Canvas implements MouseListener, MouseMotionListener 
{
    int width, height, nb_divX, nb_divY;
    Vector circlesVector;
	Boolean pressed = new Boolean( false );
    Object2DGrille selected = null;

    public GrilleCanvas(int w, int h,int dw,int dv,Vector vv)
    {
        width = w;
        height = h;
        nb_divX = dw;
        nb_divY = dv;
        circlesVector = vv;

        addMouseListener(this);
        addMouseMotionListener(this);
    }

    public Dimension getPreferredSize() 
    {
        return new Dimension(width, height);
    }

    /**
     * Calling paint directly skips AWT's background clear; paint fills the whole area itself.
     */
    public void update(Graphics gc) 
    {
        paint(gc);
    }

    public void paint(Graphics gc) 
    {
        gc.setColor(Color.white);
        gc.fillRect(0, 0, width, height);

        // Cell size is truncated to whole pixels: with a width of 100 and 3 divisions each cell is
        // 33 pixels, so the last vertical line falls at 99.
        int size_divX = (int)((double)width/nb_divX);
        int size_divY = (int)((double)height/nb_divY);

        //draw grille
        gc.setColor(Color.black);
        for(int i=0;i<=nb_divX;i++)
        {
            gc.drawLine(i*size_divX,0,i*size_divX,height);
        }
        for(int i=0;i<=nb_divY;i++)
        {
            gc.drawLine(0,i*size_divY,width,i*size_divY);
        }

        synchronized(circlesVector)
        {
            Iterator j = circlesVector.iterator();
            while(j.hasNext())
            {
                Object2DGrille an_obj = (Object2DGrille)j.next();
                an_obj.draw(gc);
            }
        }
    }

    public void mouseMoved(MouseEvent e) 
    {
    }

    public void mouseDragged(MouseEvent e) 
    {
        synchronized ( pressed )
		{
			if ( pressed && selected != null ) 
			{
				// Repaint only the areas around the object's old and new places
				repaint( selected.getX() - Object2DGrille.DIAMETER, selected.getY() - Object2DGrille.DIAMETER,
				         2 * Object2DGrille.DIAMETER, 2 * Object2DGrille.DIAMETER );
				selected.setX( e.getX() );
				selected.setY( e.getY() );
				repaint( e.getX() - Object2DGrille.DIAMETER, e.getY() - Object2DGrille.DIAMETER,
				         2 * Object2DGrille.DIAMETER, 2 * Object2DGrille.DIAMETER );
			}
		}
    }

	public void mousePressed(MouseEvent mouseEvent) 
	{
		synchronized( pressed )
		{
			pressed = new Boolean( true );
			int x = mouseEvent.getX();
			int y = mouseEvent.getY();
                
			boolean found = false;
			// Squared distances avoid a square root; for a DIAMETER of 10, a click 6 right and 7
			// below an item gives 36 + 49 = 85 < 100, a hit.
			for (Iterator i = circlesVector.iterator(); i.hasNext();) 
			{
				selected = (Object2DGrille) i.next();
				// Select the first object within a diameter of the click
				if ( ( (selected.getX() - x) * (selected.getX() - x) ) + ( (selected.getY() - y) * (selected.getY() - y) ) < Object2DGrille.DIAMETER * Object2DGrille.DIAMETER ) 
				{
					found = true;
					break;
				}
			}
			// The loop writes each candidate into selected, so after a miss the last item would
			// stay selected without this reset.
			if ( !found )
				selected = null;
		}
	}

	public void mouseReleased(MouseEvent mouseEvent) 
	{
		synchronized( pressed )
		{
			pressed  = new Boolean( false );
			// With the selection cleared on release, a drag that does not start on an item moves
			// nothing.
			selected = null;
		}
	}

    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}
}
