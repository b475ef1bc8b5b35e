// Stand-in for the graph library: an edge of a graph.
package app.geometry.base;

/**
 * An edge of a graph, from its source to its target node.
 */
public class Edge {
  private final Node source;
  private final Node target;

  protected Edge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }
}
