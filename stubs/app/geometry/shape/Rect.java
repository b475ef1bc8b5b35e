// Stand-in for the graph library: a rectangle in double precision.
package app.geometry.shape;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle in double precision.
 */
public class Rect extends Rectangle2D.Double {
  public Rect(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  /**
   * Creates a copy of the given rectangle.
   */
  public Rect(Rect other) {
    this(other.x, other.y, other.width, other.height);
  }
}
