/*
 * Holds the state of routing the nodes below one scope: the graph, a list of pending work filled
 * by its user and the open tasks. Nothing here adds to or removes from the lists.
 */
package app.geometry.avoidance;

import app.geometry.base.Node;
import java.util.ArrayList;
import java.util.List;

/**
 * The routing of the nodes below a scope node, task by task.
 */
final class RoutingSession {
  final LayoutGraphContext graph;
  /**
   * What must be done before further nodes are taken; filled by the session's user.
   */
  final List waiting = new ArrayList();
  /**
   * The unfinished tasks.
   */
  final List tasks = new ArrayList();
  private final Node scope;

  /**
   * @param scope the group node whose children are routed, null for the top-level nodes
   */
  RoutingSession(LayoutGraphContext graph, Node scope) {
    this.graph = graph;
    this.scope = scope;
  }

  /**
   * Static accessor for the scope; null means the top-level nodes.
   */
  static Node getScope(RoutingSession session) {
    return session.scope;
  }
}
