/*
 * Answers getBool for a label by looking up its owner in the layout graph and asking the selection
 * map about that owner.
 */
package layout.routing;

import app.graph.DataMap;
import app.layout.LayoutGraph;
import app.util.DataProviderAdapter;

/**
 * Marks the labels whose owner edge is in the selection.
 */
class SelectedLabelsListener extends DataProviderAdapter {
   private final LayoutDelegateLayouter owner;
   private final LayoutGraph graph;
   private final DataMap selection;

   SelectedLabelsListener(LayoutDelegateLayouter owner, LayoutGraph graph, DataMap selection) {
      this.owner = owner;
      this.graph = graph;
      this.selection = selection;
   }

   public boolean getBool(Object label) {
      // Reads the map at each query, so later changes to the selection show.
      return this.selection.getBool(this.graph.getOwner(label));
   }
}
