// Stand-in for the graph library: creates the copies of nodes and edges.
package app.geometry.util;

import app.geometry.base.Edge;
import app.geometry.base.Graph;
import app.geometry.base.Node;

/**
 * Creates the copies of nodes and edges in a graph.
 */
public interface CopyFactory {
  Node copyNode(Graph graph, Node node);

  Edge copyEdge(Graph graph, Node source, Node target, Edge edge);
}
