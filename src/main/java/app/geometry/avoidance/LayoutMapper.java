package app.geometry.avoidance;

import app.geometry.avoidance.hierarchy.NodeState;
import app.geometry.base.DataProvider;
import app.geometry.base.Edge;
import app.geometry.base.Graph;
import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.geometry.layout.keys.NodeKeys;
import app.geometry.util.CopyFactory;
import app.geometry.util.DataProviders;
import app.geometry.util.GraphModelBase;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link GraphModelBase graph model} that supports
 * to copy node mappings.
 */
public class LayoutMapper extends GraphModelBase {

  private DataProvider selection;
  private NodeState helper;

  /**
   * Creates a new instance that uses a {@link DefaultCopyFactory}.
   */
  public LayoutMapper() {
    this(new DefaultCopyFactory());
  }

  /**
   * Creates a new instance that uses the specified copy factory.
   */
  public LayoutMapper(CopyFactory copyFactory) {
    super(copyFactory);
  }

  /**
   * Retrieves the selection of the source graph and makes sure the copy has a {@link NodeState}.
   */
  protected void initCopy(Graph source, Graph copy) {
    // Read once so every branch below sees the same value for the whole copy.
    final boolean debug = GraphView.debug;

    super.initCopy(source, copy);

    // A NodeState on the source takes precedence over the SELECTED data provider, which is only
    // the fallback.
    final NodeState sourceState = findState(source);
    if (sourceState != null) {
      selection = sourceState.getSelection();
      if (debug) {
        selection = source.getDataProvider(NodeKeys.SELECTED);
      }
    } else {
      selection = source.getDataProvider(NodeKeys.SELECTED);
    }

    // A constant false provider lets copyNodeData query the selection without a null check; since
    // it never answers true, helper.select is never reached and the copy needs a NodeState only
    // for the mappings that copyMappings transfers.
    if (selection == null) {
      selection = DataProviders.constant(Boolean.FALSE);
      if (!debug && (source.getDataProvider(NodeKeys.MAPPING) == null
          || source.getDataProvider(NodeKeys.REVERSE_MAPPING) == null)) {
        return;
      }
    }

    helper = findState(copy);
    // When the copy has no NodeState yet, it must be a LayoutGraphContext or the cast fails.
    if (helper == null) {
      ((LayoutGraphContext) copy).setNodeState(helper = new NodeState(copy));
    }
  }

  /**
   * Establishes the (node) mappings induced by {@link NodeState} instances.
   */
  public void copyMappings(Graph source, Graph copy, Map nodeMap, Map edgeMap) {
    final boolean debug = GraphView.debug;

    super.copyMappings(source, copy, nodeMap, edgeMap);

    final NodeState sourceState = findState(source);
    DataProvider mappedNodes, reverseMappedNodes;
    if (sourceState != null) {
      mappedNodes = sourceState.getMapping();
      reverseMappedNodes = sourceState.getReverseMapping();
      if (debug) {
        mappedNodes = source.getDataProvider(NodeKeys.MAPPING);
        reverseMappedNodes = source.getDataProvider(NodeKeys.REVERSE_MAPPING);
      }
    } else {
      mappedNodes = source.getDataProvider(NodeKeys.MAPPING);
      reverseMappedNodes = source.getDataProvider(NodeKeys.REVERSE_MAPPING);
    }

    // Mappings are transferred only when initCopy left a helper and both mapping providers exist.
    if ((helper != null) && (mappedNodes != null) && (reverseMappedNodes != null)) {
      // find mapped nodes...
      HashMap map = new HashMap();
      HashMap revMap = new HashMap();
      NodeCursor nc = source.nodes();
      while (true) {
        if (nc.ok()) {
          Node v = nc.node();
          map.put(mappedNodes.get(v), v);
          nc.next();
          if (debug) break;
          continue;
        }
        nc = source.nodes();
        break;
      }
      while (true) {
        if (nc.ok()) {
          Node v = nc.node();
          // Maps each source node to the node whose mapping value equals its reverse-mapping
          // value, or null if there is none.
          revMap.put(v, map.get(reverseMappedNodes.get(v)));
          nc.next();
          if (debug) break;
          continue;
        }
        nc = source.nodes();
        break;
      }
      // copy mapped nodes to target graph
      while (nc.ok()) {
        Node v = nc.node();
        Node revNode = (Node) revMap.get(v);
        if (debug) {
          return;
        }
        // A pair is kept only when both nodes were actually copied.
        if (revNode != null) {
          Node copyNode = (Node) nodeMap.get(v);
          if (copyNode != null) {
            Node copyRevNode = (Node) nodeMap.get(revNode);
            if (copyRevNode != null) {
              helper.setMapping(copyNode, copyRevNode);
            }
          }
        }
        nc.next();
        if (debug) break;
      }
    }
    // Cleared so one copy's state does not leak into the next; initCopy must run again before
    // copyNodeData.
    helper = null;
    selection = null;
  }

  /**
   * Prefers the graph's own LayoutGraphContext state, then one registered for the graph; null if
   * neither exists.
   */
  private NodeState findState(Graph graph) {
    NodeState nodeState = null;
    if (graph instanceof LayoutGraphContext) {
      nodeState = ((LayoutGraphContext) graph).getNodeState();
    } else if (NodeState.forGraph(graph) != null) {
      nodeState = NodeState.forGraph(graph);
    }
    return nodeState;
  }

  protected void copyNodeData(Node source, Node copy) {
    super.copyNodeData(source, copy);
    // Relies on initCopy: a non-constant selection always comes with a helper.
    if (selection.getBool(source)) {
      helper.select(copy);
    }
  }

  protected void copyEdgeData(Edge source, Edge copy) {
    super.copyEdgeData(source, copy);
  }
}
