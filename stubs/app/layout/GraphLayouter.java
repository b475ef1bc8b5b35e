// Stand-in for the graph library: a layout algorithm.
package app.layout;

/**
 * A layout algorithm that works on a {@link LayoutGraph}.
 */
public interface GraphLayouter {
  /** Key of the provider that marks the edges a layouter works on. */
  Object SELECTED_EDGES = "GraphLayouter.SELECTED_EDGES";
  /** Key of the provider that marks the nodes a layouter works on. */
  Object SELECTED_NODES = "GraphLayouter.SELECTED_NODES";

  void doLayout(LayoutGraph graph);
}
