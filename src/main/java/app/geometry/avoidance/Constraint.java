/*
 * Base of the drag constraints: a subclass moves a dragged target toward its rule in
 * constrainPoint and checks a point in isAligned, both given the drag start and a bitmask of axes
 * passed in. An optional behaviour object is handed out by createBehavior.
 */
package app.geometry.avoidance;

import java.awt.geom.Point2D;

/**
 * A rule that moves a dragged point.
 */
abstract class Constraint {
  private final double distance;
  private final ConstraintBehavior behavior;
  private final Object other;

  /**
   * Without a behaviour, so createBehavior returns null.
   */
  Constraint(double distance) {
    this(distance, null, null);
  }

  Constraint(double distance, ConstraintBehavior behavior, Object other) {
    this.distance = distance;
    this.behavior = behavior;
    this.other = other;
  }

  /**
   * Moves target as the rule says and returns the axes it moved: 1 for x, 2 for y.
   */
  public abstract byte constrainPoint(T.geom.Point start, Point2D.Double target, byte axes);

  /**
   * Whether target already keeps to the rule.
   */
  public abstract boolean isAligned(T.geom.Point start, T.geom.Point target, byte axes);

  /**
   * The behaviour given to the constructor, null without one.
   */
  public ConstraintBehavior createBehavior(ConstraintContext state, T.geom.Point startLocation) {
    // Ignores state and startLocation, so every call returns the same object.
    return behavior;
  }
}
