package app.geometry.avoidance;

/**
 * Handles the selection of a node.
 */
public interface SelectionHandler {
}
