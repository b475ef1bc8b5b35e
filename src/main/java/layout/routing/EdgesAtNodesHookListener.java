/*
 * Answers getBool for a node by asking the graph context's current node state, read anew on every
 * call, so a state set later is seen.
 */
package layout.routing;

import app.geometry.avoidance.LayoutGraphContext;
import app.geometry.avoidance.hierarchy.NodeState;
import app.util.DataProviderAdapter;

/**
 * Marks the nodes selected in the graph context's node state; none without one.
 */
class EdgesAtNodesHookListener extends DataProviderAdapter {
   private final PolylineEdgeRouter owner;
   private final LayoutGraphContext graph;

   EdgesAtNodesHookListener(PolylineEdgeRouter owner, LayoutGraphContext graph) {
      this.owner = owner;
      this.graph = graph;
   }

   public boolean getBool(Object node) {
      NodeState state = this.graph.getNodeState();
      // Without a node state every node answers false; with one, a new selection provider is made
      // for each query.
      return state != null && state.getSelection().getBool(node);
   }
}
