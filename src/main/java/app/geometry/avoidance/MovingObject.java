/*
 * Measures, for a box dragged by (dx, dy), how far it must shift along each axis to stand exactly
 * a gap away from one obstacle, and how far apart the two are. The overlap tests use the box
 * before the drag, while the offsets and the contact distance use the moved box.
 */
package app.geometry.avoidance;

import java.awt.geom.Rectangle2D;

/**
 * A dragged box beside one obstacle. For a drag by (dx, dy) the box moves by it.
 */
final class MovingObject {
  private final Rectangle2D box;
  private final Rectangle2D obstacle;

  MovingObject(Rectangle2D box, Rectangle2D obstacle) {
    this.box = box;
    this.obstacle = obstacle;
  }

  /**
   * Whether the box and the obstacle overlap vertically, standing side by side.
   */
  boolean adjustsX() {
    // Strict comparisons: boxes that merely touch along an edge do not overlap.
    return box.getMinY() < obstacle.getMaxY() && obstacle.getMinY() < box.getMaxY();
  }

  /**
   * Whether the box and the obstacle overlap horizontally, standing one above the other.
   */
  boolean adjustsY() {
    return box.getMinX() < obstacle.getMaxX() && obstacle.getMinX() < box.getMaxX();
  }

  /**
   * Per axis the shift that leaves exactly gap between the moved box and the obstacle, on the side
   * the box is on; Double.MAX_VALUE on an axis this object does not adjust.
   */
  T.geom.Vector getOffset(double gap, double dx, double dy) {
    // MAX_VALUE marks an axis that is not adjusted, so getDistance's minimum passes over it.
    double offsetX = Double.MAX_VALUE;
    double offsetY = Double.MAX_VALUE;
    if (adjustsX()) {
      // Example: box (0, 0, 10, 10), obstacle (20, 0, 10, 10), gap 5, dx 2: the box lies left, so
      // offsetX = 20 - 5 - (10 + 2) = 3; a positive offset moves right, a negative one left.
      offsetX = box.getCenterX() < obstacle.getCenterX()
          ? obstacle.getMinX() - gap - (box.getMaxX() + dx)
          : obstacle.getMaxX() + gap - (box.getMinX() + dx);
    }
    if (adjustsY()) {
      offsetY = box.getCenterY() < obstacle.getCenterY()
          ? obstacle.getMinY() - gap - (box.getMaxY() + dy)
          : obstacle.getMaxY() + gap - (box.getMinY() + dy);
    }
    return new T.geom.Vector(offsetX, offsetY);
  }

  /**
   * The smaller absolute component of the offset.
   */
  double getDistance(double gap, double dx, double dy) {
    T.geom.Vector offset = getOffset(gap, dx, dy);
    // With neither axis adjusted both components are MAX_VALUE, and so is the result.
    return Math.min(Math.abs(offset.getX()), Math.abs(offset.getY()));
  }

  /**
   * The distance between the moved box and the obstacle less gap: 0 when they stand exactly gap
   * apart.
   */
  double getContactDistance(double gap, double dx, double dy) {
    // Each apart term is the gap along one axis, 0 where the moved box overlaps the obstacle on
    // that axis, and hypot joins them; overlapping boxes give -gap. Example: box (0, 0, 10, 10)
    // moved by dx 5 toward an obstacle at x 20: apartX = 20 - 15 = 5, apartY = 0, result 5 - 5 =
    // 0.
    double apartX = Math.max(0, Math.max(obstacle.getMinX() - (box.getMaxX() + dx), box.getMinX() + dx - obstacle.getMaxX()));
    double apartY = Math.max(0, Math.max(obstacle.getMinY() - (box.getMaxY() + dy), box.getMinY() + dy - obstacle.getMaxY()));
    return Math.hypot(apartX, apartY) - gap;
  }
}
