package app.geometry.avoidance;

import java.awt.geom.GeneralPath;

/**
 * Appends points to a path.
 */
public interface PathAppender {
  /**
   * Adds points to the given path.
   * @param context the context in which the points are added
   * @param bb the port box the points belong to
   * @param rectPortHull the path that receives the points
   * @param portBounds provides the bounds of the ports
   */
  void appendPath(RoutingContext context, PortBox bb, GeneralPath rectPortHull, PortBoundsProvider portBounds);
}
