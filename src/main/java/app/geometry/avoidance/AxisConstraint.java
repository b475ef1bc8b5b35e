/*
 * Pins one coordinate of a point to a fixed value: x when vertical, y otherwise.
 */
package app.geometry.avoidance;

import java.awt.geom.Point2D;

class AxisConstraint extends Constraint {
  private final boolean vertical;
  private final double fixedCoordinate;
  
  public AxisConstraint(double distance, ConstraintBehavior behavior, boolean vertical, double fixedCoordinate, Object other) {
    super(distance, behavior, other);
    this.vertical = vertical;
    this.fixedCoordinate = fixedCoordinate;
  }
  
  public byte constrainPoint(T.geom.Point start, Point2D.Double target, byte axes) {
    // Adds bit 1 for x or bit 2 for y to the incoming axes mask, so bits set by earlier
    // constraints survive.
    byte clamped = axes;
    
    if (vertical) {
      target.x = fixedCoordinate;
      clamped = (byte)(clamped | 0x1);
    } else {
      target.y = fixedCoordinate;
      clamped = (byte)(clamped | 0x2);
    }
    
    return clamped;
  }
  
  /**
   * Uses exact equality, so a point off by a rounding error counts as not aligned.
   */
  public boolean isAligned(T.geom.Point start, T.geom.Point target, byte axes) {
    if (vertical) {
      return target.x == fixedCoordinate;
    }
    
    return target.y == fixedCoordinate;
  }
}
