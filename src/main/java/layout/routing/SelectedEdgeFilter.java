/*
 * Answers the boolean query for an item by fetching its ItemDescriptor from the descriptor map and
 * reporting whether that descriptor's id is in the set of selected ids.
 */
package layout.routing;

import app.graph.DataMap;
import app.layout.routing.ItemDescriptor;
import app.util.DataProviderAdapter;

import java.util.Set;

class SelectedEdgeFilter extends DataProviderAdapter {
   private final Set selectedIDs;
   private final DataMap descriptorMap;
   private final SelectionModule owner;

   SelectedEdgeFilter(SelectionModule owner, Set selectedIDs, DataMap descriptorMap) {
      this.owner = owner;
      this.selectedIDs = selectedIDs;
      this.descriptorMap = descriptorMap;
   }

   public boolean getBool(Object item) {
      return this.selectedIDs.contains(((ItemDescriptor)this.descriptorMap.get(item)).getId());
   }
}
