// Stand-in for the graph library: data of an edge.
package app.geometry.layout;

/**
 * Data of an edge.
 */
public interface EdgeData {
}
