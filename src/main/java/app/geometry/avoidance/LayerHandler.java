package app.geometry.avoidance;

/**
 * Handles the layer a node is painted in.
 */
public interface LayerHandler {
}
