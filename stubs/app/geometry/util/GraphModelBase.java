// Stand-in for the graph library: copies one graph into another.
package app.geometry.util;

import app.geometry.base.Edge;
import app.geometry.base.Graph;
import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.graph.EdgeCursor;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies a graph through a {@link CopyFactory}; subclasses copy their data in the hooks.
 */
public class GraphModelBase {
  private final CopyFactory factory;

  public GraphModelBase(CopyFactory factory) {
    this.factory = factory;
  }

  /**
   * Copies every node, then every edge, of source into target, and the mappings last.
   */
  public void copy(Graph source, Graph target) {
    initCopy(source, target);
    Map nodeMap = new HashMap();
    for (NodeCursor nc = source.nodes(); nc.ok(); nc.next()) {
      Node copy = factory.copyNode(target, nc.node());
      nodeMap.put(nc.node(), copy);
      copyNodeData(nc.node(), copy);
    }
    Map edgeMap = new HashMap();
    for (EdgeCursor ec = source.getEdges(); ec.hasNext(); ec.moveNext()) {
      Edge edge = ec.next();
      Edge copy = factory.copyEdge(target, (Node) nodeMap.get(edge.getSource()), (Node) nodeMap.get(edge.getTarget()), edge);
      edgeMap.put(edge, copy);
      copyEdgeData(edge, copy);
    }
    copyMappings(source, target, nodeMap, edgeMap);
  }

  protected void initCopy(Graph source, Graph copy) {
  }

  protected void copyNodeData(Node source, Node copy) {
  }

  protected void copyEdgeData(Edge source, Edge copy) {
  }

  protected void copyMappings(Graph source, Graph copy, Map nodeMap, Map edgeMap) {
  }
}
