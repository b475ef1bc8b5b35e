package app.geometry.avoidance;

/**
 * Provides the style of a node.
 */
public interface StyleProvider {
}
