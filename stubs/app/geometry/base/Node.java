// Stand-in for the graph library: a node of a graph.
package app.geometry.base;

/**
 * A node of a graph.
 */
public class Node {
}
