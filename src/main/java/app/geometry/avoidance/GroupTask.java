/*
 * Treats a group as finished only when every direct child passes NodeTask's check, building a
 * fresh NodeTask per child on each call.
 */
package app.geometry.avoidance;

import app.geometry.base.Node;
import java.util.Iterator;

/**
 * Routes the edges inside a group node; finished when no child of the group has an edge.
 */
final class GroupTask implements RoutingTask {
  private final RoutingSession session;
  final Node group;

  GroupTask(RoutingSession session, Node group) {
    this.session = session;
    this.group = group;
  }

  public boolean hasNextVisible() {
    for (Iterator it = session.graph.nodesOf(group); it.hasNext();) {
      // Stops at the first child that still has an edge; a group without children counts as
      // finished.
      if (!new NodeTask(session, (Node) it.next()).hasNextVisible()) {
        return false;
      }
    }
    return true;
  }
}
