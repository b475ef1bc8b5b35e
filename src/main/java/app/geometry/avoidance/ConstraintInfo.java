/*
 * Snaps points to a grid anchored at a reference point, each coordinate on its own.
 */
package app.geometry.avoidance;

/**
 * A grid of the given step through a reference point.
 */
final class ConstraintInfo {
  private final T.geom.Point reference;
  private final double step;

  ConstraintInfo(T.geom.Point reference, double step) {
    this.reference = reference;
    this.step = step;
  }

  /**
   * Snaps each coordinate to the nearest reference + k * step; a step of 0 leaves it.
   */
  T.geom.Point applyConstraints(double x, double y) {
    return new T.geom.Point(snap(x, reference.x), snap(y, reference.y));
  }

  private double snap(double value, double start) {
    // Avoids dividing by a zero step below.
    if (step == 0) {
      return value;
    }
    // Example with start 0 and step 10: 37 gives 0 + round(3.7) * 10 = 40 and 24 gives 20;
    // Math.round rounds halves up, so 25 gives 30.
    return start + Math.round((value - start) / step) * step;
  }

  T.geom.Point getReferencePoint() {
    return reference;
  }
}
