// Stand-in for the graph library: questions a layout stage asks about its graph.
package app.layout.support;

import app.geometry.base.Node;
import app.layout.LayoutGraph;

/**
 * Answers questions about a graph while a layout runs on it.
 */
public class LayoutSupport {
  private LayoutGraph graph;

  public LayoutSupport(LayoutGraph graph) {
    this.graph = graph;
  }

  /**
   * Whether the node carries a label.
   */
  public boolean isLabelRelevant(Node node) {
    return !graph.getLabels(node).isEmpty();
  }

  /**
   * Lets go of the graph.
   */
  public void dispose() {
    graph = null;
  }

  /**
   * Whether the graph has no edge.
   */
  public static boolean isFlat(LayoutGraph graph) {
    return !graph.getEdges().hasNext();
  }
}
