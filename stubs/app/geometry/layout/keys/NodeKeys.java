// Stand-in for the graph library: keys of node data providers.
package app.geometry.layout.keys;

/**
 * Keys under which a graph keeps node data providers.
 */
public final class NodeKeys {
  /** Marks the selected nodes. */
  public static final Object SELECTED = "NodeKeys.SELECTED";
  /** Answers the mapping value of each node. */
  public static final Object MAPPING = "NodeKeys.MAPPING";
  /** Answers the reverse mapping value of each node. */
  public static final Object REVERSE_MAPPING = "NodeKeys.REVERSE_MAPPING";

  private NodeKeys() {
  }
}
