package app.geometry.avoidance;

/**
 * Reacts when the bounds of a node change.
 */
public interface BoundsChangedHandler {
}
