package app.geometry.avoidance;

/**
 * Finds the hot spot of a node at a point.
 */
public interface HotSpotHitTest {
}
