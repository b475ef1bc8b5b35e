/*
 * Stores one origin point, fixed at construction, which package code reads through the static
 * getOrigin.
 */
package app.geometry.avoidance;

/**
 * Holds the origin that constraints measure offsets from.
 */
final class ConstraintManager {
  private final T.geom.Point origin;

  ConstraintManager(T.geom.Point origin) {
    this.origin = origin;
  }

  static T.geom.Point getOrigin(ConstraintManager manager) {
    return manager.origin;
  }
}
