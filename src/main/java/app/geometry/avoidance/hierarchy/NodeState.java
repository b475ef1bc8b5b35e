/*
 * Keeps a graph's selected nodes and a node-to-node map, handed to layout code as data providers
 * that read the live collections. Each state registers itself in a static weak map, so forGraph
 * can find it from the graph alone.
 */
package app.geometry.avoidance.hierarchy;

import app.geometry.base.DataProvider;
import app.geometry.base.Graph;
import app.geometry.base.Node;
import app.util.DataProviderAdapter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The selection of a graph's nodes and the mapping between them.
 */
public class NodeState {
  /**
   * Weak keys: an entry goes once its graph is no longer reachable elsewhere; the map is shared by
   * every thread.
   */
  private static final Map STATES = new WeakHashMap();

  private final Set selected = new HashSet();
  private final Map mapping = new HashMap();

  /**
   * Creates the state of the given graph, which {@link #forGraph} then finds.
   */
  public NodeState(Graph graph) {
    // Field initializers have run by now, so the registered state is complete; a later state for
    // the same graph replaces this one in the map.
    STATES.put(graph, this);
  }

  /**
   * The state created last for the graph, null if there is none.
   */
  public static NodeState forGraph(Graph graph) {
    return (NodeState) STATES.get(graph);
  }

  public void select(Node node) {
    // A set, so selecting a node twice has no further effect.
    selected.add(node);
  }

  /**
   * Answers getBool true for each selected node.
   */
  public DataProvider getSelection() {
    // Each call makes a new provider, but all of them read the same set, so later selects show
    // through.
    return new DataProviderAdapter() {
      public boolean getBool(Object node) {
        return selected.contains(node);
      }
    };
  }

  /**
   * Maps node to mapped.
   */
  public void setMapping(Node node, Node mapped) {
    // A second mapping of the same node replaces the first.
    mapping.put(node, mapped);
  }

  /**
   * Answers each node itself.
   */
  public DataProvider getMapping() {
    return new DataProviderAdapter() {
      public Object get(Object node) {
        return node;
      }
    };
  }

  /**
   * Answers, for each node, the node it is mapped to; null for an unmapped node.
   */
  public DataProvider getReverseMapping() {
    return new DataProviderAdapter() {
      public Object get(Object node) {
        // Looks up the map filled by setMapping.
        return mapping.get(node);
      }
    };
  }
}
