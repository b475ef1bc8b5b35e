// Stand-in for the graph library: the layout library's name for an edge.
package app.graph;

import app.geometry.base.Node;

/**
 * An edge under the layout library's name.
 */
public class Edge extends app.geometry.base.Edge {
  public Edge(Node source, Node target) {
    super(source, target);
  }
}
