package app.geometry.avoidance;

/**
 * Tells whether a node intersects a rectangle.
 */
public interface IntersectionTest {
}
