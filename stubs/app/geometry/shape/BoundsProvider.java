// Stand-in for the graph library: provides bounds.
package app.geometry.shape;

/**
 * Provides bounds.
 */
public interface BoundsProvider {
}
