/*
 * Extends a layout graph with an optional node state and a child-to-group map kept beside the
 * graph. Group membership lives only in that map, so nodesOf and isGroupNode scan it on each call.
 */
package app.geometry.avoidance;

import app.geometry.avoidance.hierarchy.NodeState;
import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.graph.DataProvider;
import app.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The graph that views and layout modules work on: a layout graph with a node state and groups.
 */
public class LayoutGraphContext extends LayoutGraph {
  /**
   * Maps a child node to its group node; a node missing from the map and one mapped to null both
   * count as top-level.
   */
  private final Map parents = new HashMap();
  private NodeState nodeState;

  /**
   * The selection and mapping of the nodes, null if none is set.
   */
  public NodeState getNodeState() {
    return nodeState;
  }

  public void setNodeState(NodeState nodeState) {
    this.nodeState = nodeState;
  }

  /**
   * The same as putDataProvider.
   */
  public void setDataProvider(Object key, DataProvider provider) {
    putDataProvider(key, provider);
  }

  /**
   * Puts child into the group node; null makes it a top-level node again.
   */
  public void setParent(Node child, Node group) {
    parents.put(child, group);
  }

  /**
   * Iterates the nodes whose parent is group; for null, the top-level nodes.
   */
  public Iterator nodesOf(Node group) {
    List children = new ArrayList();
    for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
      // Compares by identity and walks the nodes in graph order, so children come back in that
      // order; each call costs one pass over all nodes.
      if (parents.get(nc.node()) == group) {
        children.add(nc.node());
      }
    }
    return children.iterator();
  }

  /**
   * Whether some node has the given node as its parent.
   */
  public boolean isGroupNode(Node node) {
    // containsValue scans every entry; a group whose last child was moved out with setParent is no
    // longer a group.
    return parents.containsValue(node);
  }
}
