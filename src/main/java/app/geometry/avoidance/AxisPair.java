/*
 * Holds two axes, each starting at one coordinate of an origin, so an offset along x or y turns
 * into an absolute coordinate.
 */
package app.geometry.avoidance;

/**
 * The two axes through an origin.
 */
final class AxisPair {
  final Axis xAxis;
  final Axis yAxis;

  AxisPair(T.geom.Point origin, double x, double y) {
    xAxis = new Axis(origin.x);
    yAxis = new Axis(origin.y);
  }

  /**
   * An axis that starts at a coordinate.
   */
  static final class Axis {
    private final double start;

    Axis(double start) {
      this.start = start;
    }

    /**
     * The coordinate at the given offset from the start.
     */
    double coordinateAt(double offset) {
      // For example, with an origin x of 10, coordinateAt(-3) gives 7.
      return start + offset;
    }
  }
}
