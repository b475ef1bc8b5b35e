package app.geometry.avoidance;

/**
 * Handles the labels of a node.
 */
public interface LabelHandler {
}
