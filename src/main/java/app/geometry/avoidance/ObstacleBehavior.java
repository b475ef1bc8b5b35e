/*
 * Pairs an obstacle avoider with the location where a drag began, both fixed at construction.
 */
package app.geometry.avoidance;

/**
 * The behaviour of an {@link ObstacleAvoider} for a drag that starts at a location.
 */
final class ObstacleBehavior implements ConstraintBehavior {
  private final ObstacleAvoider avoider;
  private final T.geom.Point startLocation;

  ObstacleBehavior(ObstacleAvoider avoider, T.geom.Point startLocation) {
    this.avoider = avoider;
    this.startLocation = startLocation;
  }
}
