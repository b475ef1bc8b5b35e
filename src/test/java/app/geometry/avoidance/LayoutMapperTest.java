/*
 * Checks that LayoutMapper.copy rebuilds a graph's nodes and edges in a fresh LayoutGraphContext
 * and carries the node selection and the reverse mapping over to the copied nodes. The source may
 * keep these in a NodeState or in data providers under the NodeKeys keys, and with neither the
 * copy is expected to have no node state. Nodes are matched by creation order through the nodes
 * helper, so copy n is expected to stand for source node n.
 */
package app.geometry.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geometry.avoidance.hierarchy.NodeState;
import app.geometry.base.DataProvider;
import app.geometry.base.Graph;
import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.geometry.layout.keys.NodeKeys;
import app.graph.DataMap;
import app.graph.EdgeCursor;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LayoutMapperTest {
  @Test
  void copiesTheNodeStateSelectionAndMapping() {
    LayoutGraphContext source = new LayoutGraphContext();
    List nodes = fourNodesTwoEdges(source);
    NodeState state = new NodeState(source);
    source.setNodeState(state);
    // Nodes 1 and 2 become selected, and node 0 is mapped to node 3; assertCopied then expects
    // copy 0's reverse mapping to give copy 3, so setMapping is expected to land in the reverse
    // mapping.
    state.select((Node) nodes.get(1));
    state.select((Node) nodes.get(2));
    state.setMapping((Node) nodes.get(0), (Node) nodes.get(3));

    assertCopied(source);
  }

  @Test
  void copiesSelectionAndMappingFromDataProvidersOrNothing() {
    LayoutGraphContext source = new LayoutGraphContext();
    List nodes = fourNodesTwoEdges(source);
    DataMap selected = new DataMap();
    DataMap mapping = new DataMap();
    DataMap reverse = new DataMap();
    selected.setBool(nodes.get(1), true);
    selected.setBool(nodes.get(2), true);
    // Every node gets the mapping value "node n", and node 0 gets the reverse value "node 3",
    // which is node 3's mapping value. assertCopied expects copy 0's reverse mapping to give copy
    // 3, so the mapper must turn reverse values back into nodes through the mapping provider. Node
    // 1 has no reverse value and is expected to give null.
    for (int n = 0; n < 4; n++) {
      mapping.set(nodes.get(n), "node " + n);
    }
    reverse.set(nodes.get(0), "node 3");
    source.putDataProvider(NodeKeys.SELECTED, selected);
    source.putDataProvider(NodeKeys.MAPPING, mapping);
    source.putDataProvider(NodeKeys.REVERSE_MAPPING, reverse);

    assertCopied(source);

    // With the selection provider gone, the mapping providers alone are still expected to produce
    // a node state with the reverse mapping.
    source.removeDataProvider(NodeKeys.SELECTED);
    LayoutGraphContext unselected = new LayoutGraphContext();
    new LayoutMapper().copy(source, unselected);
    List copies = nodes(unselected);
    assertSame(copies.get(3), unselected.getNodeState().getReverseMapping().get(copies.get(0)));

    // A graph with neither a node state nor node providers still copies all four nodes, but the
    // copy gets no node state.
    LayoutGraphContext plain = new LayoutGraphContext();
    fourNodesTwoEdges(plain);
    LayoutGraphContext copy = new LayoutGraphContext();
    new LayoutMapper().copy(plain, copy);
    assertEquals(4, nodes(copy).size());
    assertNull(copy.getNodeState());
  }

  /**
   * Copies into a new context and expects four nodes, two edges, only copies 1 and 2 selected, and
   * copy 0 reverse-mapped to copy 3 while copy 1 gives null.
   */
  private static void assertCopied(Graph source) {
    LayoutGraphContext copy = new LayoutGraphContext();
    new LayoutMapper().copy(source, copy);

    List copies = nodes(copy);
    assertEquals(4, copies.size());
    int edges = 0;
    // Edge cursors step with hasNext and moveNext rather than the ok and next used by node
    // cursors.
    for (EdgeCursor ec = copy.getEdges(); ec.hasNext(); ec.moveNext()) {
      edges++;
    }
    assertEquals(2, edges);
    DataProvider selection = copy.getNodeState().getSelection();
    assertFalse(selection.getBool(copies.get(0)));
    assertTrue(selection.getBool(copies.get(1)));
    assertTrue(selection.getBool(copies.get(2)));
    assertFalse(selection.getBool(copies.get(3)));
    DataProvider reverse = copy.getNodeState().getReverseMapping();
    assertSame(copies.get(3), reverse.get(copies.get(0)));
    assertNull(reverse.get(copies.get(1)));
  }

  /**
   * Expects an empty graph: the list is read back from the graph, so earlier nodes would come
   * first and the edges 0→1 and 2→3 would attach to them.
   */
  private static List fourNodesTwoEdges(Graph graph) {
    for (int n = 0; n < 4; n++) {
      graph.createNode();
    }
    List nodes = nodes(graph);
    graph.createEdge((Node) nodes.get(0), (Node) nodes.get(1));
    graph.createEdge((Node) nodes.get(2), (Node) nodes.get(3));
    return nodes;
  }

  /**
   * Keeps cursor order, which the index-based checks above depend on.
   */
  private static List nodes(Graph graph) {
    List nodes = new ArrayList();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      nodes.add(nc.node());
    }
    return nodes;
  }
}
