/*
 * Answers getBool for an edge straight from the graph context's edge selection, read at each call,
 * so changes made after creation are seen.
 */
package layout.routing;

import app.geometry.avoidance.LayoutGraphContext;
import app.util.DataProviderAdapter;

/**
 * Marks the edges of the graph context's edge selection.
 */
class SelectionHookListener extends DataProviderAdapter {
   private final PolylineEdgeRouter owner;
   private final LayoutGraphContext graph;

   SelectionHookListener(PolylineEdgeRouter owner, LayoutGraphContext graph) {
      this.owner = owner;
      this.graph = graph;
   }

   public boolean getBool(Object edge) {
      return this.graph.getEdgeSelection().getBool(edge);
   }
}
