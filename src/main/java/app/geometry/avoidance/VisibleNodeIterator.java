package app.geometry.avoidance;

import app.geometry.base.Node;
import java.util.Iterator;

/**
 * Queues a task for each node of the session's graph as long as nothing else is waiting;
 * tasks that are already finished are removed again.
 */
final class VisibleNodeIterator implements RoutingTask {
  private final Iterator nodes;
  private final RoutingSession outer;

  VisibleNodeIterator(RoutingSession outer) {
    this.outer = outer;
    // Created once, so each node is handed out at most once over this object's lifetime.
    this.nodes = this.outer.graph.nodesOf(RoutingSession.getScope(outer));
  }

  public boolean hasNextVisible() {
    boolean debug = GraphView.debug;
    boolean hasNext = false;
    boolean proceed;
    while (true) {
      if (nodes.hasNext()) {
        // New nodes are taken only while nothing is waiting; otherwise the loop stops with nodes
        // left.
        proceed = outer.waiting.isEmpty();
        if (debug) break;
        if (proceed) {
          Node node = (Node) nodes.next();
          NodeTask n = new NodeTask(this.outer, node);
          boolean groupPending = false;
          final int idx0;
          // Positions are recorded before adding so a finished task can be removed again by index.
          idx0 = outer.tasks.size();
          outer.tasks.add(n);
          if (outer.graph.isGroupNode(node)) {
            // handle this as node in a grouped layout
            GroupTask e = new GroupTask(this.outer, node);
            int idx1 = outer.tasks.size();
            outer.tasks.add(e);
            groupPending = true;
            // the group task is already finished, so remove it from the list
            if (e.hasNextVisible()) {
              outer.tasks.remove(idx1);
              // The group task is done, so the node task below is checked as well.
              groupPending = false;
            }
            hasNext |= groupPending;
          }
          if (!groupPending) {
            // the node task is already finished, so remove it from the list
            if (n.hasNextVisible()) {
              outer.tasks.remove(idx0);
            }
          }
          continue;
        }
      }
      proceed = nodes.hasNext();
      break;
    }
    // True only when every node is consumed and no group task was left pending.
    return !proceed && !hasNext;
  }
}
