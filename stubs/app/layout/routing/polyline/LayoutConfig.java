// Stand-in for the graph library: the polyline router with its settings; it routes as DefaultEdgeRouter does.
package app.layout.routing.polyline;

import app.layout.routing.DefaultEdgeRouter;

/**
 * The polyline edge router's settings.
 */
public class LayoutConfig extends DefaultEdgeRouter {
  private final SpacingConfig spacingConfig = new SpacingConfig();
  private GridConfig gridConfig;
  private double nodeToEdgeDistance = 10.0;
  private boolean considerNodeLabels;
  private boolean considerEdgeLabels;
  private boolean reroutingEnabled;
  private boolean polylineRoutingEnabled = true;
  private double preferredPolylineSegmentLength = 30.0;
  private long maximalDuration = Long.MAX_VALUE;

  public SpacingConfig getSpacingConfig() {
    return spacingConfig;
  }

  /**
   * Null when the routes keep to no grid.
   */
  public GridConfig getGridConfig() {
    return gridConfig;
  }

  public void setGridConfig(GridConfig gridConfig) {
    this.gridConfig = gridConfig;
  }

  public double getNodeToEdgeDistance() {
    return nodeToEdgeDistance;
  }

  public void setNodeToEdgeDistance(double nodeToEdgeDistance) {
    this.nodeToEdgeDistance = nodeToEdgeDistance;
  }

  public boolean isConsiderNodeLabels() {
    return considerNodeLabels;
  }

  public void setConsiderNodeLabels(boolean considerNodeLabels) {
    this.considerNodeLabels = considerNodeLabels;
  }

  public boolean isConsiderEdgeLabels() {
    return considerEdgeLabels;
  }

  public void setConsiderEdgeLabels(boolean considerEdgeLabels) {
    this.considerEdgeLabels = considerEdgeLabels;
  }

  public boolean isReroutingEnabled() {
    return reroutingEnabled;
  }

  public void setReroutingEnabled(boolean reroutingEnabled) {
    this.reroutingEnabled = reroutingEnabled;
  }

  public void setPolylineRoutingEnabled(boolean polylineRoutingEnabled) {
    this.polylineRoutingEnabled = polylineRoutingEnabled;
  }

  public double getPreferredPolylineSegmentLength() {
    return preferredPolylineSegmentLength;
  }

  public void setPreferredPolylineSegmentLength(double preferredPolylineSegmentLength) {
    this.preferredPolylineSegmentLength = preferredPolylineSegmentLength;
  }

  /**
   * The time limit in milliseconds.
   */
  public long getMaximalDuration() {
    return maximalDuration;
  }

  public void setMaximalDuration(long maximalDuration) {
    this.maximalDuration = maximalDuration;
  }
}
