// Stand-in for the graph library: the source of an edge.
package app.geometry.layout;

/**
 * The source of an edge.
 */
public interface EdgeSource {
}
