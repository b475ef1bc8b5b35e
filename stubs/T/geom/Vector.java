// Stand-in for the graph library: an immutable vector.
package T.geom;

/**
 * An immutable vector.
 */
public final class Vector {
  private final double x;
  private final double y;

  public Vector(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
