package app.geometry.avoidance;

/**
 * Provides the size constraints of a node.
 */
public interface SizeConstraintProvider {
}
