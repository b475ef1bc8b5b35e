// Stand-in for the graph library: a graph with data providers.
package app.geometry.base;

import app.graph.EdgeCursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A directed graph that keeps data providers under keys.
 */
public class Graph {
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();
  private final Map providers = new HashMap();

  public Node createNode() {
    Node node = new Node();
    nodes.add(node);
    return node;
  }

  public app.graph.Edge createEdge(Node source, Node target) {
    app.graph.Edge edge = new app.graph.Edge(source, target);
    edges.add(edge);
    return edge;
  }

  /**
   * A new cursor over the nodes, in the order they were created.
   */
  public NodeCursor nodes() {
    return new NodeCursor(nodes);
  }

  /**
   * A new cursor over the edges, in the order they were created.
   */
  public EdgeCursor getEdges() {
    return new EdgeCursor(edges);
  }

  public app.graph.DataProvider getDataProvider(Object key) {
    return (app.graph.DataProvider) providers.get(key);
  }

  public void putDataProvider(Object key, app.graph.DataProvider provider) {
    providers.put(key, provider);
  }

  public void removeDataProvider(Object key) {
    providers.remove(key);
  }
}
