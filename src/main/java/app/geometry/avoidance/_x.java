package app.geometry.avoidance;

/**
 * Handles the bends of an edge; every edge configuration has one.
 */
public interface _x {
}
