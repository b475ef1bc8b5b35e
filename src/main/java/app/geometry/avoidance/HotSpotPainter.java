package app.geometry.avoidance;

/**
 * Paints the hot spots of a node.
 */
public interface HotSpotPainter {
}
