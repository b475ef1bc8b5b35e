package app.geometry.avoidance;

/**
 * Tells whether a node contains a point.
 */
public interface ContainsTest {
}
