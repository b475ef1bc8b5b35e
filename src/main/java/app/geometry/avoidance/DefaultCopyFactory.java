/*
 * Copies structure only: a copied node or edge is created fresh in the target graph, and the node
 * or edge passed in is not read.
 */
package app.geometry.avoidance;

import app.geometry.base.Edge;
import app.geometry.base.Graph;
import app.geometry.base.Node;
import app.geometry.util.CopyFactory;

/**
 * Copies a node or an edge as a new one of the target graph, with no data.
 */
class DefaultCopyFactory implements CopyFactory {
  public Node copyNode(Graph graph, Node node) {
    return graph.createNode();
  }

  public Edge copyEdge(Graph graph, Node source, Node target, Edge edge) {
    return graph.createEdge(source, target);
  }
}
