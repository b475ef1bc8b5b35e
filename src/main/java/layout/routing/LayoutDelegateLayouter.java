/*
 * Routes only the edges that touch label-relevant nodes and then places their labels. doLayout
 * scans every edge and marks, in the graph's edge selection map, each edge whose source or target
 * LayoutSupport reports as label-relevant. If any edge was marked, it hands that map to the
 * delegate layouter through runLayoutDelegate and then runs a LabelPlacer limited to edge labels.
 * The delegate defaults to a DefaultEdgeRouter and the scope key to the selected-edges key; both
 * can be replaced through the setters.
 */
package layout.routing;

import app.graph.DataMap;
import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.layout.GraphLayouter;
import app.layout.LayoutGraph;
import app.layout.LayoutStageBase;
import app.layout.labeling.LabelPlacer;
import app.layout.routing.DefaultEdgeRouter;
import app.layout.support.LayoutSupport;
import app.util.EdgeCollector;

class LayoutDelegateLayouter extends LayoutStageBase {
   private boolean selectedLabelsEnabled;
   /**
    * May be set to null, in which case runLayoutDelegate does nothing and no edges are rerouted.
    */
   private GraphLayouter layoutDelegate;
   private Object scopeKey;

   public LayoutDelegateLayouter() {
      this.selectedLabelsEnabled = true;
      this.layoutDelegate = new DefaultEdgeRouter();
      this.scopeKey = GraphLayouter.SELECTED_EDGES;
   }

   public boolean isSelectedLabelsEnabled() {
      return this.selectedLabelsEnabled;
   }

   public void setSelectedLabelsEnabled(boolean value) {
      this.selectedLabelsEnabled = value;
   }

   public Object getScopeKey() {
      return this.scopeKey;
   }

   public void setScopeKey(Object scopeKey) {
      this.scopeKey = scopeKey;
   }

   public GraphLayouter getLayoutDelegate() {
      return this.layoutDelegate;
   }

   public void setLayoutDelegate(GraphLayouter layoutDelegate) {
      this.layoutDelegate = layoutDelegate;
   }

   public boolean canLayout(LayoutGraph graph) {
      return true;
   }

   public void doLayout(LayoutGraph graph) {
      boolean debug = ModuleFlags.debug;
      boolean flat = LayoutSupport.isFlat(graph);
      // A flat graph is given the trivial layout, and the method returns before any edge is
      // marked.
      if (flat) {
         this.layoutTrivially(graph);
         if (!debug) {
            return;
         }
      }

      LayoutSupport support = new LayoutSupport(graph);
      EdgeCollector edgeCollector = new EdgeCollector(graph);
      DataMap selection = graph.getEdgeSelection();
      // Stays true until the first edge is marked, and decides whether the delegate and label
      // placer run at all.
      boolean selectionEmpty = true;
      EdgeCursor ecur = graph.getEdges();
      boolean routeSelection;

      // marks every edge that touches a relevant node
      while(true) {
         if (ecur.hasNext()) {
            Edge e = ecur.next();
            routeSelection = support.isLabelRelevant(e.getSource());
            if (debug) {
               break;
            }

            if (routeSelection || support.isLabelRelevant(e.getTarget())) {
               selection.setBool(e, true);
               edgeCollector.addEdge(e);
               if (selectionEmpty) {
                  selectionEmpty = false;
               }
            }

            ecur.moveNext();
            if (!debug) {
               continue;
            }
         }

         // Reached once the cursor is exhausted, so non-flat graphs also get the trivial layout
         // before routing.
         this.layoutTrivially(graph);
         routeSelection = !selectionEmpty;
         break;
      }

      if (routeSelection) {
         edgeCollector.finish();
         this.runLayoutDelegate(graph, selection);
         if (this.selectedLabelsEnabled) {
            String spKey = "SELECTED_LABELS";
            // The listener is registered under a temporary key that the label placer uses as its
            // selection key, so it sees the marked edges; the key is removed right after
            // placement.
            graph.putDataProvider(spKey, new SelectedLabelsListener(this, graph, selection));
            LabelPlacer labelPlacer = new LabelPlacer();
            labelPlacer.setMode((byte)0);
            labelPlacer.setPlaceNodeLabels(false);
            labelPlacer.setPlaceEdgeLabels(true);
            labelPlacer.setSelectionKey(spKey);
            labelPlacer.doLayout(graph);
            graph.removeDataProvider(spKey);
         }
      }

      // The selection map, now holding the marks, is written back as the graph's edge selection,
      // and the support object is released last.
      graph.putEdgeSelection(selection);
      support.dispose();
   }

   // Temporarily registers the selection under the scope key while the delegate runs.
   protected void runLayoutDelegate(LayoutGraph graph, DataMap selection) {
      if (this.layoutDelegate != null) {
         DataProvider previousProvider = null;
         if (this.scopeKey != null) {
            // The provider already under the key is kept so it can be put back after the delegate
            // finishes; with a null scope key nothing is swapped in.
            previousProvider = graph.getDataProvider(this.scopeKey);
            graph.putDataProvider(this.scopeKey, selection);
         }

         if (this.layoutDelegate instanceof DefaultEdgeRouter) {
            DefaultEdgeRouter edgeRouter = (DefaultEdgeRouter)this.layoutDelegate;
            edgeRouter.setScope((byte)2);
            edgeRouter.setSelectionKey(this.scopeKey);
         }

         this.layoutDelegate.doLayout(graph);
         graph.removeDataProvider(this.scopeKey);
         if (previousProvider != null) {
            graph.putDataProvider(this.scopeKey, previousProvider);
         }

      }
   }
}
