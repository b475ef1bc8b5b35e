// Stand-in for the graph library: the distances polyline routes keep.
package app.layout.routing.polyline;

/**
 * The distances and restrictions of polyline routes.
 */
public class SpacingConfig {
  private final ForceConfig forceConfig = new ForceConfig();
  private byte monotonicRestriction;
  private double edgeToEdgeDistance = 3.0;
  private double nodeCornerDistance = 3.0;
  private double firstSegmentLength = 10.0;
  private double lastSegmentLength = 10.0;

  public ForceConfig getForceConfig() {
    return forceConfig;
  }

  public byte getMonotonicRestriction() {
    return monotonicRestriction;
  }

  public void setMonotonicRestriction(byte monotonicRestriction) {
    this.monotonicRestriction = monotonicRestriction;
  }

  public double getEdgeToEdgeDistance() {
    return edgeToEdgeDistance;
  }

  public void setEdgeToEdgeDistance(double edgeToEdgeDistance) {
    this.edgeToEdgeDistance = edgeToEdgeDistance;
  }

  public double getNodeCornerDistance() {
    return nodeCornerDistance;
  }

  public void setNodeCornerDistance(double nodeCornerDistance) {
    this.nodeCornerDistance = nodeCornerDistance;
  }

  public double getFirstSegmentLength() {
    return firstSegmentLength;
  }

  public void setFirstSegmentLength(double firstSegmentLength) {
    this.firstSegmentLength = firstSegmentLength;
  }

  public double getLastSegmentLength() {
    return lastSegmentLength;
  }

  public void setLastSegmentLength(double lastSegmentLength) {
    this.lastSegmentLength = lastSegmentLength;
  }
}
