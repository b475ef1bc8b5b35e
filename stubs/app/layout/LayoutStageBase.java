// Stand-in for the graph library: a layout stage around a core layouter.
package app.layout;

/**
 * A layout stage that wraps a core layouter.
 */
public abstract class LayoutStageBase implements GraphLayouter {
  private GraphLayouter coreLayouter;

  public GraphLayouter getCoreLayouter() {
    return coreLayouter;
  }

  public void setCoreLayouter(GraphLayouter coreLayouter) {
    this.coreLayouter = coreLayouter;
  }

  /**
   * Runs the core layouter, when one is set.
   */
  protected void layoutTrivially(LayoutGraph graph) {
    if (coreLayouter != null) {
      coreLayouter.doLayout(graph);
    }
  }
}
