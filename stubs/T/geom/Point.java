// Stand-in for the graph library: an immutable point.
package T.geom;

/**
 * An immutable point.
 */
public final class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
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
