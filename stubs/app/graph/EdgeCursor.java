// Stand-in for the graph library: walks the edges of a graph.
package app.graph;

import java.util.List;

/**
 * Walks a list of edges.
 */
public class EdgeCursor {
  private final List edges;
  private int index;

  public EdgeCursor(List edges) {
    this.edges = edges;
  }

  /**
   * Whether the cursor stands on an edge.
   */
  public boolean hasNext() {
    return index < edges.size();
  }

  /**
   * The edge the cursor stands on.
   */
  public Edge next() {
    return (Edge) edges.get(index);
  }

  public void moveNext() {
    index++;
  }
}
