/*
 * Forwards layout and paint requests for a node to its view, and holds the node configuration,
 * which starts as the registry default.
 */
package app.geometry.avoidance;

/**
 * The look of a node in a view, given by a node configuration.
 */
public class GenericNodeRealizer {
  private final GraphView view;
  RealizerConfig config = RealizerConfigRegistry.getInstance().getDefaultConfig();

  public GenericNodeRealizer(GraphView view) {
    this.view = view;
  }

  /**
   * Lets the view lay itself out again, as the node's bounds may have changed.
   */
  public void invalidateBounds() {
    view.revalidate();
  }

  public void repaint() {
    view.repaint();
  }
}
