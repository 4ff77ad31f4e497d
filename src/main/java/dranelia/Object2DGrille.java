/*
 * A coloured disc of fixed DIAMETER, stored by its centre point, that can draw itself centred
 * there and test whether it overlaps another disc.
 */
package dranelia;

import java.awt.Color;
import java.awt.Graphics;

public class Object2DGrille {

  public static final int DIAMETER = 28;

  private int posX;
  private int posY;
  private Color objColor;

  public Object2DGrille(Color c, int x, int y) {
    objColor = c;
    posX = x;
    posY = y;
  }

  public void draw(Graphics gc) {
    gc.setColor(objColor);
    gc.fillOval(posX-(DIAMETER/2), posY-(DIAMETER/2),
                DIAMETER, DIAMETER);
  }

  public int getX() { return posX; }

  public int getY() { return posY; }

  public void setX(int x) { posX = x; }

  public void setY(int y) { posY = y; }

  public Color getColor() { return objColor; }

  /** true when the two circles overlap */
  public boolean touches(Object2DGrille other) {
    // Compares squared centre distance with DIAMETER squared, which avoids a square root; e.g.
    // centres 20 apart give 400 < 784, so true, while exactly 28 apart gives 784, not touching.
    if ((other.getX()-posX)*(other.getX()-posX)+
         (other.getY()-posY)*(other.getY()-posY) < (DIAMETER*DIAMETER)) {
      return true;
    } else {
      return false;
    }
  }
}
