/*
 * Builds the polyline edge router's option set and turns the chosen options into a LayoutConfig
 * for each run. createDefaultOptions seeds every option from a fresh LayoutConfig and links
 * dependent options with an OptionBinder. doLayout calls applyLayoutOptions, then
 * attachSelectionHooks, runs launchLayouter and always calls detachSelectionHooks afterwards. The
 * two hook flags are the only state shared across calls: attach sets them when it installs a
 * selection provider, and detach removes only providers it installed and clears the flags.
 */
package layout.routing;

import app.layout.GraphLayouter;
import app.layout.routing.polyline.ForceConfig;
import app.layout.routing.polyline.GridConfig;
import app.layout.routing.polyline.LayoutConfig;
import app.layout.routing.polyline.SpacingConfig;
import app.options.LayoutOptionSet;
import app.options.OptionBinder;
import app.options.OptionGroup;
import app.options.OptionHandle;
import app.geometry.avoidance.LayoutGraphContext;

public class PolylineEdgeRouter extends LayouterBase {
   private static final String POLYLINE_EDGE_ROUTER_ID = "POLYLINE_EDGE_ROUTER";
   protected static final String LAYOUT_KEY = "LAYOUT";
   protected static final String SCOPE_KEY = "SCOPE";
   protected static final String SCOPE_ALL_EDGES_VALUE = "SCOPE_ALL_EDGES";
   protected static final String SCOPE_SELECTED_EDGES_VALUE = "SCOPE_SELECTED_EDGES";
   protected static final String SCOPE_EDGES_AT_SELECTED_NODES_VALUE = "SCOPE_EDGES_AT_SELECTED_NODES";
   protected static final String OPTIMIZATION_STRATEGY_KEY = "OPTIMIZATION_STRATEGY";
   protected static final String STRATEGY_BALANCED_VALUE = "STRATEGY_BALANCED";
   protected static final String STRATEGY_MINIMIZE_BENDS_VALUE = "STRATEGY_MINIMIZE_BENDS";
   protected static final String STRATEGY_MINIMIZE_CROSSINGS_VALUE = "STRATEGY_MINIMIZE_CROSSINGS";
   protected static final String MONOTONIC_RESTRICTION_KEY = "MONOTONIC_RESTRICTION";
   protected static final String MONOTONIC_NONE_VALUE = "MONOTONIC_NONE";
   protected static final String MONOTONIC_HORIZONTAL_VALUE = "MONOTONIC_HORIZONTAL";
   protected static final String MONOTONIC_VERTICAL_VALUE = "MONOTONIC_VERTICAL";
   protected static final String MONOTONIC_BOTH_VALUE = "MONOTONIC_BOTH";
   protected static final String MINIMAL_DISTANCES_KEY = "MINIMAL_DISTANCES";
   protected static final String MINIMAL_EDGE_TO_EDGE_DISTANCE_KEY = "MINIMAL_EDGE_TO_EDGE_DISTANCE";
   protected static final String MINIMAL_NODE_TO_EDGE_DISTANCE_KEY = "MINIMAL_NODE_TO_EDGE_DISTANCE";
   protected static final String MINIMAL_NODE_CORNER_DISTANCE_KEY = "MINIMAL_NODE_CORNER_DISTANCE";
   protected static final String MINIMAL_FIRST_SEGMENT_LENGTH_KEY = "MINIMAL_FIRST_SEGMENT_LENGTH";
   protected static final String MINIMAL_LAST_SEGMENT_LENGTH_KEY = "MINIMAL_LAST_SEGMENT_LENGTH";
   protected static final String GRID_SETTINGS_KEY = "GRID_SETTINGS";
   protected static final String GRID_ENABLED_KEY = "GRID_ENABLED";
   protected static final String GRID_SPACING_KEY = "GRID_SPACING";
   protected static final String CONSIDER_NODE_LABELS_KEY = "CONSIDER_NODE_LABELS";
   protected static final String CONSIDER_EDGE_LABELS_KEY = "CONSIDER_EDGE_LABELS";
   protected static final String ENABLE_REROUTING_KEY = "ENABLE_REROUTING";
   protected static final String MAXIMAL_DURATION_KEY = "MAXIMAL_DURATION";
   protected static final String POLYLINE_ROUTING_KEY = "POLYLINE_ROUTING";
   protected static final String ENABLE_POLYLINE_ROUTING_KEY = "ENABLE_POLYLINE_ROUTING";
   protected static final String PREFERRED_POLYLINE_SEGMENT_LENGTH_KEY = "PREFERRED_POLYLINE_SEGMENT_LENGTH";
   /**
    * True only while this class has installed its own provider under the selected-edges key, so
    * detach never removes a provider that was already there.
    */
   private boolean selectionHooked;
   private boolean edgesAtNodesHooked;

   public PolylineEdgeRouter() {
      super(POLYLINE_EDGE_ROUTER_ID);
      this.setUndoable(true);
   }

   protected LayoutOptionSet createDefaultOptions() {
      LayoutOptionSet options = new LayoutOptionSet(this.getModuleName());
      OptionBinder binder = new OptionBinder(options);
      LayoutConfig lc = new LayoutConfig();
      SpacingConfig spacingConfig = lc.getSpacingConfig();
      GridConfig gridConfig = lc.getGridConfig();
      options.addGroup(LAYOUT_KEY);
      int scopeIndex;
      // Only a LayoutConfig scope of 0 selects all edges by default; any other value starts on
      // selected edges, so the third choice is never the default.
      if (lc.getScope() == 0) {
         scopeIndex = 0;
      } else {
         scopeIndex = 1;
      }

      options.addChoiceOption(SCOPE_KEY, new String[]{SCOPE_ALL_EDGES_VALUE, SCOPE_SELECTED_EDGES_VALUE, SCOPE_EDGES_AT_SELECTED_NODES_VALUE}, scopeIndex);
      // The strategy default is always the balanced choice at index 0, independent of
      // LayoutConfig.
      options.addChoiceOption(OPTIMIZATION_STRATEGY_KEY, new String[]{STRATEGY_BALANCED_VALUE, STRATEGY_MINIMIZE_BENDS_VALUE, STRATEGY_MINIMIZE_CROSSINGS_VALUE}, 0);
      // The restriction value from SpacingConfig is used directly as the index into the four
      // choices.
      options.addChoiceOption(MONOTONIC_RESTRICTION_KEY, new String[]{MONOTONIC_NONE_VALUE, MONOTONIC_HORIZONTAL_VALUE, MONOTONIC_VERTICAL_VALUE, MONOTONIC_BOTH_VALUE}, spacingConfig.getMonotonicRestriction());
      OptionGroup group = new OptionGroup();
      group.put("OptionGroup.title", MINIMAL_DISTANCES_KEY);
      group.add(options.addOption(MINIMAL_EDGE_TO_EDGE_DISTANCE_KEY, spacingConfig.getEdgeToEdgeDistance()));
      group.add(options.addOption(MINIMAL_NODE_TO_EDGE_DISTANCE_KEY, lc.getNodeToEdgeDistance()));
      group.add(options.addOption(MINIMAL_NODE_CORNER_DISTANCE_KEY, spacingConfig.getNodeCornerDistance()));
      group.add(options.addOption(MINIMAL_FIRST_SEGMENT_LENGTH_KEY, spacingConfig.getFirstSegmentLength()));
      group.add(options.addOption(MINIMAL_LAST_SEGMENT_LENGTH_KEY, spacingConfig.getLastSegmentLength()));
      group = new OptionGroup();
      group.put("OptionGroup.title", GRID_SETTINGS_KEY);
      // The grid starts enabled exactly when the default LayoutConfig has a grid config, and
      // spacing falls back to 10.0 when it has none.
      OptionHandle gridEnabledOption = group.add(options.addOption(GRID_ENABLED_KEY, gridConfig != null));
      OptionHandle gridSpacingOption = group.add(options.addOption(GRID_SPACING_KEY, gridConfig != null ? gridConfig.getGridSpacing() : 10.0D));
      // the grid spacing is only editable while the grid is enabled
      binder.bind(gridEnabledOption, Boolean.TRUE, gridSpacingOption);
      options.addOption(CONSIDER_NODE_LABELS_KEY, lc.isConsiderNodeLabels());
      options.addOption(CONSIDER_EDGE_LABELS_KEY, lc.isConsiderEdgeLabels());
      options.addOption(ENABLE_REROUTING_KEY, lc.isReroutingEnabled());
      options.addOption(MAXIMAL_DURATION_KEY, 0);
      options.addGroup(POLYLINE_ROUTING_KEY);
      // the segment length is only editable while polyline routing is enabled
      OptionHandle polylineRoutingOption = options.addOption(ENABLE_POLYLINE_ROUTING_KEY, true);
      OptionHandle segmentLengthOption = options.addOption(PREFERRED_POLYLINE_SEGMENT_LENGTH_KEY, lc.getPreferredPolylineSegmentLength());
      binder.bind(polylineRoutingOption, Boolean.TRUE, segmentLengthOption);
      return options;
   }

   protected void doLayout() {
      // A fresh LayoutConfig per run means no settings carry over from a previous run; anything
      // the options do not set keeps its LayoutConfig default.
      LayoutConfig config = new LayoutConfig();
      LayoutOptionSet options = this.getOptions();
      // Options are applied before hooks are attached, so the scope written into the config and
      // the hooks both come from the same scope option value.
      this.applyLayoutOptions(config, options);
      LayoutGraphContext gc = this.getGraphContext();
      this.attachSelectionHooks(gc, options);

      // The finally block detaches the hooks even when launchLayouter throws, so a failed run does
      // not leave its temporary provider on the graph context.
      try {
         this.launchLayouter(config);
      } finally {
         this.detachSelectionHooks(gc, options);
      }

   }

   // Registers a selection provider for the chosen scope only if the graph has none yet.
   protected void attachSelectionHooks(LayoutGraphContext gc, LayoutOptionSet options) {
      attach: {
         if (SCOPE_SELECTED_EDGES_VALUE.equals(options.getStringOption(SCOPE_KEY))) {
            // The flag records whether the key was free; a provider that already exists is used as
            // is and left alone at detach.
            this.selectionHooked = gc.getDataProvider(GraphLayouter.SELECTED_EDGES) == null;
            if (!this.selectionHooked) {
               break attach;
            }

            gc.setDataProvider(GraphLayouter.SELECTED_EDGES, new SelectionHookListener(this, gc));
            if (!ModuleFlags.debug) {
               break attach;
            }
         }

         // The selected-nodes hook works the same way, with its own flag and an
         // EdgesAtNodesHookListener.
         if (SCOPE_EDGES_AT_SELECTED_NODES_VALUE.equals(options.getStringOption(SCOPE_KEY))) {
            this.edgesAtNodesHooked = gc.getDataProvider(GraphLayouter.SELECTED_NODES) == null;
            if (this.edgesAtNodesHooked) {
               gc.setDataProvider(GraphLayouter.SELECTED_NODES, new EdgesAtNodesHookListener(this, gc));
            }
         }
      }

   }

   /**
    * Reads the scope option again rather than remembering it, so the scope must be unchanged since
    * attach for the matching provider to be removed; the flag check keeps a provider installed
    * elsewhere in place.
    */
   protected void detachSelectionHooks(LayoutGraphContext gc, LayoutOptionSet options) {
      detach: {
         if (SCOPE_SELECTED_EDGES_VALUE.equals(options.getStringOption(SCOPE_KEY))) {
            if (!this.selectionHooked) {
               break detach;
            }

            this.selectionHooked = false;
            gc.removeDataProvider(GraphLayouter.SELECTED_EDGES);
            if (!ModuleFlags.debug) {
               break detach;
            }
         }

         if (SCOPE_EDGES_AT_SELECTED_NODES_VALUE.equals(options.getStringOption(SCOPE_KEY)) && this.edgesAtNodesHooked) {
            this.edgesAtNodesHooked = false;
            gc.removeDataProvider(GraphLayouter.SELECTED_NODES);
         }
      }

   }

   protected void applyLayoutOptions(LayoutConfig config, LayoutOptionSet options) {
      boolean debug = ModuleFlags.debug;
      String scope = options.getStringOption(SCOPE_KEY);
      scopeChoice: {
         // Edges at selected nodes map to scope 4, all edges to 0, and anything else, including
         // selected edges or a null scope, to 2; calling equals on the constant keeps a null
         // option from throwing.
         if (SCOPE_EDGES_AT_SELECTED_NODES_VALUE.equals(scope)) {
            config.setScope((byte)4);
            if (!debug) {
               break scopeChoice;
            }
         }

         if (SCOPE_ALL_EDGES_VALUE.equals(scope)) {
            config.setScope((byte)0);
            if (debug) {
               config.setScope((byte)2);
            }
         } else {
            config.setScope((byte)2);
         }
      }

      SpacingConfig spacingConfig = config.getSpacingConfig();
      String optimizationStrategy = options.getStringOption(OPTIMIZATION_STRATEGY_KEY);
      ForceConfig forceConfig = spacingConfig.getForceConfig();
      strategyChoice: {
         // Each strategy sets the same strength A of 3.0 and varies strength B: 1.0 for balanced,
         // 0.0 for fewer bends, and 5.0 for minimizing crossings or any other value. Here equals
         // is called on the option value, so a null strategy would throw.
         if (optimizationStrategy.equals(STRATEGY_BALANCED_VALUE)) {
            forceConfig.setStrengthA(3.0D);
            forceConfig.setStrengthB(1.0D);
            if (!debug) {
               break strategyChoice;
            }
         }

         if (optimizationStrategy.equals(STRATEGY_MINIMIZE_BENDS_VALUE)) {
            forceConfig.setStrengthA(3.0D);
            forceConfig.setStrengthB(0.0D);
            if (debug) {
               forceConfig.setStrengthA(3.0D);
               forceConfig.setStrengthB(5.0D);
            }
         } else {
            forceConfig.setStrengthA(3.0D);
            forceConfig.setStrengthB(5.0D);
         }
      }

      String monotonicRestriction = options.getStringOption(MONOTONIC_RESTRICTION_KEY);
      monotonicChoice: {
         // Both maps to 3, horizontal to 2, vertical to 1, and none or any unrecognized value to
         // 0.
         if (monotonicRestriction.equals(MONOTONIC_BOTH_VALUE)) {
            spacingConfig.setMonotonicRestriction((byte)3);
            if (!debug) {
               break monotonicChoice;
            }
         }

         if (monotonicRestriction.equals(MONOTONIC_HORIZONTAL_VALUE)) {
            spacingConfig.setMonotonicRestriction((byte)2);
            if (!debug) {
               break monotonicChoice;
            }
         }

         if (monotonicRestriction.equals(MONOTONIC_VERTICAL_VALUE)) {
            spacingConfig.setMonotonicRestriction((byte)1);
            if (debug) {
               spacingConfig.setMonotonicRestriction((byte)0);
            }
         } else {
            spacingConfig.setMonotonicRestriction((byte)0);
         }
      }

      // The node-to-edge distance goes on the LayoutConfig itself, while the other minimal
      // distances go on its SpacingConfig.
      spacingConfig.setEdgeToEdgeDistance(options.getDoubleOption(MINIMAL_EDGE_TO_EDGE_DISTANCE_KEY));
      config.setNodeToEdgeDistance(options.getDoubleOption(MINIMAL_NODE_TO_EDGE_DISTANCE_KEY));
      spacingConfig.setNodeCornerDistance(options.getDoubleOption(MINIMAL_NODE_CORNER_DISTANCE_KEY));
      spacingConfig.setFirstSegmentLength(options.getDoubleOption(MINIMAL_FIRST_SEGMENT_LENGTH_KEY));
      spacingConfig.setLastSegmentLength(options.getDoubleOption(MINIMAL_LAST_SEGMENT_LENGTH_KEY));
      // An enabled grid gets a fresh GridConfig built from 0.0, 0.0 and the chosen spacing; a
      // disabled grid sets the config to null, so a grid from the default LayoutConfig never
      // survives.
      if (options.getBooleanOption(GRID_ENABLED_KEY)) {
         config.setGridConfig(new GridConfig(0.0D, 0.0D, options.getDoubleOption(GRID_SPACING_KEY)));
         if (debug) {
            config.setGridConfig(null);
         }
      } else {
         config.setGridConfig(null);
      }

      config.setConsiderNodeLabels(options.getBooleanOption(CONSIDER_NODE_LABELS_KEY));
      config.setConsiderEdgeLabels(options.getBooleanOption(CONSIDER_EDGE_LABELS_KEY));
      config.setReroutingEnabled(options.getBooleanOption(ENABLE_REROUTING_KEY));
      // The preferred segment length is copied even when polyline routing is off; the binder only
      // controls whether the field is editable.
      config.setPolylineRoutingEnabled(options.getBooleanOption(ENABLE_POLYLINE_ROUTING_KEY));
      config.setPreferredPolylineSegmentLength(options.getDoubleOption(PREFERRED_POLYLINE_SEGMENT_LENGTH_KEY));
      // a duration of 0 seconds means no time limit
      int maxDuration = options.getIntOption(MAXIMAL_DURATION_KEY);
      // Any nonzero duration is taken as seconds and becomes milliseconds, for example 30 becomes
      // 30000.
      if (maxDuration == 0) {
         config.setMaximalDuration(Long.MAX_VALUE);
         if (!debug) {
            return;
         }
      }

      // The value is widened to long before multiplying, so a large entry such as 3,000,000
      // seconds gives 3,000,000,000 milliseconds instead of overflowing int.
      config.setMaximalDuration((long)maxDuration * 1000L);
   }
}
