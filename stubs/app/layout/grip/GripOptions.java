// Stand-in for the graph library: the GRIP organic layouter, placing the nodes on a circle.
package app.layout.grip;

import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.layout.GraphLayouter;
import app.layout.LayoutGraph;
import app.layout.StyledLayouter;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The GRIP layouter with its settings. It places the node centres evenly on a circle so that
 * neighbours stand the preferred edge length apart.
 */
public class GripOptions implements GraphLayouter {
  private final StyledLayouter layoutConfig = new StyledLayouter();
  private int preferredEdgeLength = 50;
  private int initialRounds = 10;
  private int finalRounds = 20;
  private int initialTemperature = 20;
  private boolean smartInitialPlacement = true;
  private boolean useNodeSizes;
  private boolean deterministicMode;
  private boolean allowMultiThreading;

  public StyledLayouter getLayoutConfig() {
    return layoutConfig;
  }

  public int getPreferredEdgeLength() {
    return preferredEdgeLength;
  }

  public void setPreferredEdgeLength(int preferredEdgeLength) {
    this.preferredEdgeLength = preferredEdgeLength;
  }

  public int getInitialRounds() {
    return initialRounds;
  }

  public void setInitialRounds(int initialRounds) {
    this.initialRounds = initialRounds;
  }

  public int getFinalRounds() {
    return finalRounds;
  }

  public void setFinalRounds(int finalRounds) {
    this.finalRounds = finalRounds;
  }

  public int getInitialTemperature() {
    return initialTemperature;
  }

  public void setInitialTemperature(int initialTemperature) {
    this.initialTemperature = initialTemperature;
  }

  public void setSmartInitialPlacement(boolean smartInitialPlacement) {
    this.smartInitialPlacement = smartInitialPlacement;
  }

  public boolean isUseNodeSizes() {
    return useNodeSizes;
  }

  public void setUseNodeSizes(boolean useNodeSizes) {
    this.useNodeSizes = useNodeSizes;
  }

  public boolean isDeterministicMode() {
    return deterministicMode;
  }

  public void setDeterministicMode(boolean deterministicMode) {
    this.deterministicMode = deterministicMode;
  }

  public void setAllowMultiThreading(boolean allowMultiThreading) {
    this.allowMultiThreading = allowMultiThreading;
  }

  /**
   * In this stub only preferredEdgeLength shapes the result, as the nodes go evenly on one circle;
   * the round counts, temperature, initial placement, node-size, deterministic and threading
   * settings are stored but never read, unlike a GRIP layouter, which moves nodes through
   * force-directed rounds cooled by a temperature.
   */
  public void doLayout(LayoutGraph graph) {
    List nodes = new ArrayList();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      nodes.add(nc.node());
    }
    int n = nodes.size();
    double radius = n < 2 ? 0 : preferredEdgeLength / (2 * Math.sin(Math.PI / n));
    for (int i = 0; i < n; i++) {
      double angle = 2 * Math.PI * i / n;
      Rectangle2D.Double box = graph.getBox((Node) nodes.get(i));
      box.x = radius * Math.cos(angle) - box.width / 2;
      box.y = radius * Math.sin(angle) - box.height / 2;
    }
  }
}
