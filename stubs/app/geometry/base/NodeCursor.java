// Stand-in for the graph library: walks the nodes of a graph.
package app.geometry.base;

import java.util.List;

/**
 * Walks a list of nodes.
 */
public class NodeCursor {
  private final List nodes;
  private int index;

  NodeCursor(List nodes) {
    this.nodes = nodes;
  }

  /**
   * Whether the cursor stands on a node.
   */
  public boolean ok() {
    return index < nodes.size();
  }

  public Node node() {
    return (Node) nodes.get(index);
  }

  public void next() {
    index++;
  }
}
