// Stand-in for the graph library: collects edges that are to be routed anew.
package app.util;

import app.geometry.base.Edge;
import app.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects edges and clears their bends when finished.
 */
public class EdgeCollector {
  private final LayoutGraph graph;
  private final List edges = new ArrayList();

  public EdgeCollector(LayoutGraph graph) {
    this.graph = graph;
  }

  public void addEdge(Edge edge) {
    edges.add(edge);
  }

  /**
   * Clears the bends of every collected edge.
   */
  public void finish() {
    for (Iterator it = edges.iterator(); it.hasNext();) {
      graph.getPath((Edge) it.next()).clear();
    }
  }
}
