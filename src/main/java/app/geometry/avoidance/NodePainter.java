package app.geometry.avoidance;

/**
 * Paints a node.
 */
public interface NodePainter {
}
