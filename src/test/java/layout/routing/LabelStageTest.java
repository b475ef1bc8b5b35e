/*
 * Tests LayoutDelegateLayouter, which runs a core layouter once and then routes and labels only
 * the edges at nodes that carry a label. Each such edge is expected to get one path point at the
 * centre of its other end, and its label is centred between the two node centres. Those edges are
 * marked in the graph's edge selection, and the SELECTED_EDGES provider found beforehand is
 * expected to be back in place afterwards. SelectedEdgeFilter is checked to answer by the id of
 * each key's ItemDescriptor.
 */
package layout.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.DataMap;
import app.graph.Edge;
import app.layout.GraphLayouter;
import app.layout.LayoutGraph;
import app.layout.routing.ItemDescriptor;
import app.geometry.base.Node;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import org.junit.jupiter.api.Test;

class LabelStageTest {
   /**
    * Must be declared first, because the following field initialisers create nodes, edges and
    * labels in it in declaration order.
    */
   private final LayoutGraph graph = new LayoutGraph();
   private final Node labelled = node(0, 0);
   private final Node right = node(100, 0);
   private final Node below = node(0, 100);
   private final Edge atLabelled = graph.createEdge(labelled, right);
   private final Edge intoLabelled = graph.createEdge(below, labelled);
   private final Edge apart = graph.createEdge(below, right);
   private final Rectangle2D.Double label = graph.addLabel(atLabelled, 10, 4);
   private final Rectangle2D.Double apartLabel = graph.addLabel(apart, 10, 4);
   private final int[] coreRuns = {0};
   private final LayoutDelegateLayouter stage = new LayoutDelegateLayouter();

   LabelStageTest() {
      // Labels only labelled, so atLabelled and intoLabelled are the edges at a labelled node and
      // apart is not.
      graph.addLabel(labelled, 20, 8);
      // The core layouter only counts its runs.
      stage.setCoreLayouter(g -> coreRuns[0]++);
   }

   @Test
   void routesAndLabelsOnlyTheEdgesAtLabelledNodes() {
      DataMap before = new DataMap();
      graph.putDataProvider(GraphLayouter.SELECTED_EDGES, before);

      stage.doLayout(graph);
      assertEquals(1, coreRuns[0]);
      // Boxes are 30 by 30, so right's centre is (115, 15) and below's is (15, 115); each path is
      // that single point at the end away from the labelled node.
      assertEquals(Arrays.asList(new Point2D.Double(115, 15)), graph.getPath(atLabelled));
      assertEquals(Arrays.asList(new Point2D.Double(15, 115)), graph.getPath(intoLabelled));
      assertTrue(graph.getPath(apart).isEmpty());
      // The centres (15, 15) and (115, 15) have the midpoint (65, 15), and the 10 by 4 label
      // centred there has its corner at (60, 13).
      assertEquals(new Rectangle2D.Double(60, 13, 10, 4), label);
      assertEquals(new Rectangle2D.Double(0, 0, 10, 4), apartLabel);
      assertSame(before, graph.getDataProvider(GraphLayouter.SELECTED_EDGES));
      assertTrue(graph.getEdgeSelection().getBool(atLabelled));
      assertTrue(graph.getEdgeSelection().getBool(intoLabelled));
      assertFalse(graph.getEdgeSelection().getBool(apart));
   }

   @Test
   void skipsWhatItIsNotToDo() {
      LayoutGraph flat = new LayoutGraph();
      flat.addLabel(flat.createNode(), 20, 8);
      // A labelled node without edges still gives one core run.
      stage.doLayout(flat);
      assertEquals(1, coreRuns[0]);

      // With selected labels disabled, edges are still routed but the label keeps its original
      // box.
      stage.setSelectedLabelsEnabled(false);
      stage.doLayout(graph);
      assertFalse(graph.getPath(atLabelled).isEmpty());
      assertEquals(new Rectangle2D.Double(0, 0, 10, 4), label);

      graph.getPath(atLabelled).clear();
      // Without a delegate, nothing is routed.
      stage.setLayoutDelegate(null);
      stage.doLayout(graph);
      assertTrue(graph.getPath(atLabelled).isEmpty());
   }

   @Test
   void selectedEdgeFilterAnswersByDescriptorId() {
      DataMap descriptors = new DataMap();
      descriptors.set("in", new ItemDescriptor("a"));
      descriptors.set("out", new ItemDescriptor("b"));
      // Only id "a" is in the set, so "in" answers true and "out" answers false.
      SelectedEdgeFilter filter = new SelectedEdgeFilter(new GripLayouter(), new HashSet(Collections.singleton("a")), descriptors);
      assertTrue(filter.getBool("in"));
      assertFalse(filter.getBool("out"));
   }

   /**
    * Gives a 30 by 30 box with its corner at (x, y), so its centre is (x + 15, y + 15).
    */
   private Node node(double x, double y) {
      Node node = graph.createNode();
      graph.getBox(node).setFrame(x, y, 30, 30);
      return node;
   }
}
