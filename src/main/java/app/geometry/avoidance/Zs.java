package app.geometry.avoidance;

/**
 * Calculates the path of an edge; every edge configuration has one.
 */
public interface Zs {
}
