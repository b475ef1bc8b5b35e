/*
 * Tests GripLayouter and PolylineEdgeRouter on a chain of four nodes with edges 0→1, 1→2 and 2→3.
 * Each test checks that the option defaults match GripOptions and LayoutConfig, that out-of-range
 * values are rejected and that dependent options are enabled accordingly. It also checks that
 * start lays out the graph, that the router's SCOPE picks which edges get a path, and that scope
 * providers it adds are removed after the run. applyLayoutOptions is checked to turn the string
 * options into LayoutConfig values.
 */
package layout.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geometry.avoidance.LayoutGraphContext;
import app.geometry.avoidance.hierarchy.NodeState;
import app.geometry.base.Node;
import app.graph.DataMap;
import app.graph.Edge;
import app.layout.GraphLayouter;
import app.layout.grip.GripOptions;
import app.layout.routing.polyline.LayoutConfig;
import app.options.LayoutOptionSet;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class LayoutModulesTest {
   private final LayoutGraphContext graph = new LayoutGraphContext();
   /**
    * Field initialisers run in order, so the nodes exist before the edges below use them.
    */
   private final Node[] nodes = {graph.createNode(), graph.createNode(), graph.createNode(), graph.createNode()};
   private final Edge[] edges = {graph.createEdge(nodes[0], nodes[1]), graph.createEdge(nodes[1], nodes[2]),
         graph.createEdge(nodes[2], nodes[3])};

   @Test
   void gripPlacesTheNodesOnACircleWithThePreferredEdgeLength() {
      GripLayouter grip = new GripLayouter();
      LayoutOptionSet options = grip.getOptions();
      assertEquals(new GripOptions().getPreferredEdgeLength(), options.getIntOption("PREFERRED_EDGE_LENGTH"));
      // Both values are expected to lie outside the allowed ranges; a rejected set leaves the
      // option unchanged.
      assertThrows(IllegalArgumentException.class, () -> options.set("PREFERRED_EDGE_LENGTH", 400));
      assertThrows(IllegalArgumentException.class, () -> options.set("INITIAL_TEMPERATURE", 3));
      options.set("PREFERRED_EDGE_LENGTH", 100);

      grip.start(graph);
      // Also compares node 3 with node 0 through the modulo, though no edge joins them; each of
      // the four neighbours around the circle is expected to be 100 apart.
      for (int n = 0; n < 4; n++) {
         Rectangle2D box = graph.getBox(nodes[n]);
         Rectangle2D next = graph.getBox(nodes[(n + 1) % 4]);
         assertEquals(100, Math.hypot(box.getCenterX() - next.getCenterX(), box.getCenterY() - next.getCenterY()), 1e-9);
      }
   }

   @Test
   void polylineRouterRoutesTheEdgesItsScopeNames() {
      PolylineEdgeRouter router = new PolylineEdgeRouter();
      LayoutOptionSet options = router.getOptions();
      assertEquals(new LayoutConfig().getNodeToEdgeDistance(), options.getDoubleOption("MINIMAL_NODE_TO_EDGE_DISTANCE"));
      assertEquals("SCOPE_ALL_EDGES", options.getStringOption("SCOPE"));
      // GRID_SPACING is enabled only while GRID_ENABLED is true, and the preferred segment length
      // only while polyline routing is on.
      assertFalse(options.getOption("GRID_SPACING").isEnabled());
      options.set("GRID_ENABLED", Boolean.TRUE);
      assertTrue(options.getOption("GRID_SPACING").isEnabled());
      assertTrue(options.getOption("PREFERRED_POLYLINE_SEGMENT_LENGTH").isEnabled());
      options.set("ENABLE_POLYLINE_ROUTING", Boolean.FALSE);
      assertFalse(options.getOption("PREFERRED_POLYLINE_SEGMENT_LENGTH").isEnabled());

      router.start(graph);
      assertEquals(Arrays.asList(true, true, true), routed());

      clearPaths();
      graph.getEdgeSelection().setBool(edges[1], true);
      options.set("SCOPE", "SCOPE_SELECTED_EDGES");
      router.start(graph);
      // Only edge 1 is selected, so only it is routed.
      assertEquals(Arrays.asList(false, true, false), routed());

      clearPaths();
      // Selecting node 0 through a NodeState scopes routing to edge 0→1; edge 1 stays selected in
      // the edge selection but is not routed under this scope.
      NodeState state = new NodeState(graph);
      graph.setNodeState(state);
      state.select(nodes[0]);
      options.set("SCOPE", "SCOPE_EDGES_AT_SELECTED_NODES");
      router.start(graph);
      assertEquals(Arrays.asList(true, false, false), routed());
   }

   @Test
   void polylineRouterHooksTheScopeOnlyForTheRun() {
      PolylineEdgeRouter router = new PolylineEdgeRouter();
      graph.getEdgeSelection().setBool(edges[1], true);
      router.getOptions().set("SCOPE", "SCOPE_SELECTED_EDGES");
      router.start(graph);
      // The scope provider the router adds is expected to be gone after the run.
      assertNull(graph.getDataProvider(GraphLayouter.SELECTED_EDGES));
      router.getOptions().set("SCOPE", "SCOPE_EDGES_AT_SELECTED_NODES");
      router.start(graph);
      assertNull(graph.getDataProvider(GraphLayouter.SELECTED_NODES));

      clearPaths();
      // A provider already under SELECTED_EDGES is used in place of the graph's edge selection,
      // where edge 1 is still set, and stays after the run.
      DataMap existing = new DataMap();
      existing.setBool(edges[2], true);
      graph.putDataProvider(GraphLayouter.SELECTED_EDGES, existing);
      router.getOptions().set("SCOPE", "SCOPE_SELECTED_EDGES");
      router.start(graph);
      assertEquals(Arrays.asList(false, false, true), routed());
      assertSame(existing, graph.getDataProvider(GraphLayouter.SELECTED_EDGES));
   }

   @Test
   void applyLayoutOptionsMapsTheOptions() {
      PolylineEdgeRouter router = new PolylineEdgeRouter();
      LayoutOptionSet options = router.getOptions();
      String[] strategies = {"STRATEGY_BALANCED", "STRATEGY_MINIMIZE_BENDS", "STRATEGY_MINIMIZE_CROSSINGS"};
      double[] strengths = {1, 0, 5};
      String[] restrictions = {"MONOTONIC_NONE", "MONOTONIC_VERTICAL", "MONOTONIC_HORIZONTAL", "MONOTONIC_BOTH"};
      // Strategies cycle with n % 3, so n = 3 gives balanced again with strength 1, while the
      // restriction index n is expected to become the monotonic value: none 0 up to both 3.
      for (int n = 0; n < 4; n++) {
         options.set("OPTIMIZATION_STRATEGY", strategies[n % 3]);
         options.set("MONOTONIC_RESTRICTION", restrictions[n]);
         LayoutConfig config = new LayoutConfig();
         router.applyLayoutOptions(config, options);
         assertEquals(strengths[n % 3], config.getSpacingConfig().getForceConfig().getStrengthB());
         assertEquals(n, config.getSpacingConfig().getMonotonicRestriction());
      }

      LayoutConfig config = new LayoutConfig();
      // By default there is no grid config and the maximal duration is Long.MAX_VALUE.
      router.applyLayoutOptions(config, options);
      assertNull(config.getGridConfig());
      assertEquals(Long.MAX_VALUE, config.getMaximalDuration());
      options.set("GRID_ENABLED", Boolean.TRUE);
      options.set("GRID_SPACING", 25.0);
      options.set("MAXIMAL_DURATION", 30);
      // The same config is reused, so applying the options again is expected to overwrite its grid
      // and duration.
      router.applyLayoutOptions(config, options);
      assertEquals(25.0, config.getGridConfig().getGridSpacing());
      assertEquals(30000L, config.getMaximalDuration());
      // Seconds become milliseconds: 3000000 × 1000 = 3000000000 exceeds Integer.MAX_VALUE, so the
      // product must be computed as a long.
      options.set("MAXIMAL_DURATION", 3000000);
      router.applyLayoutOptions(config, options);
      assertEquals(3000000000L, config.getMaximalDuration());
   }

   /**
    * An edge counts as routed when its path is non-empty, which assumes paths start empty or were
    * cleared.
    */
   private List routed() {
      Boolean[] routed = new Boolean[edges.length];
      for (int n = 0; n < edges.length; n++) {
         routed[n] = !graph.getPath(edges[n]).isEmpty();
      }
      return Arrays.asList(routed);
   }

   private void clearPaths() {
      for (int n = 0; n < edges.length; n++) {
         // getPath returns the graph's own list, so clearing it resets the edge for the next run.
         graph.getPath(edges[n]).clear();
      }
   }
}
