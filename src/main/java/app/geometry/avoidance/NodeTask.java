/*
 * Treats a node as finished once no edge of the session's graph starts or ends at it.
 */
package app.geometry.avoidance;

import app.geometry.base.Node;
import app.graph.Edge;
import app.graph.EdgeCursor;

/**
 * Routes the edges at a node; finished when the node has no edge.
 */
final class NodeTask implements RoutingTask {
  private final RoutingSession session;
  final Node node;

  NodeTask(RoutingSession session, Node node) {
    this.session = session;
    this.node = node;
  }

  public boolean hasNextVisible() {
    // Scans every edge of the graph on each call, so the cost grows with the edge count; a
    // self-loop counts as well.
    for (EdgeCursor ec = session.graph.getEdges(); ec.hasNext(); ec.moveNext()) {
      Edge edge = ec.next();
      if (edge.getSource() == node || edge.getTarget() == node) {
        return false;
      }
    }
    return true;
  }
}
