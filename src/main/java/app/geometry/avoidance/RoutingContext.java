package app.geometry.avoidance;

/**
 * The context in which a route is built.
 */
public interface RoutingContext {
}
