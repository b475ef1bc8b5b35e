package app.geometry.avoidance;

/**
 * A piece of work of a {@link RoutingSession}.
 */
interface RoutingTask {
  /**
   * Whether the task is finished.
   */
  boolean hasNextVisible();
}
