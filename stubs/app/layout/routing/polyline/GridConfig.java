// Stand-in for the graph library: the grid that polyline routes keep to.
package app.layout.routing.polyline;

/**
 * A grid with its origin and spacing.
 */
public class GridConfig {
  private final double originX;
  private final double originY;
  private final double gridSpacing;

  public GridConfig(double originX, double originY, double gridSpacing) {
    this.originX = originX;
    this.originY = originY;
    this.gridSpacing = gridSpacing;
  }

  public double getGridSpacing() {
    return gridSpacing;
  }
}
