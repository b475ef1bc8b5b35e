package app.geometry.avoidance;

/**
 * Calculates the bounds of a node.
 */
public interface BoundsCalculator {
}
