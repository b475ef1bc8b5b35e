// Stand-in for the graph library: a label placer that centres edge labels on their edge and puts node labels above their node.
package app.layout.labeling;

import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.layout.GraphLayouter;
import app.layout.LayoutGraph;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Places the labels that the provider under the selection key marks: an edge label centred on the
 * middle of its edge's middle segment, a node label above its node.
 */
public class LabelPlacer implements GraphLayouter {
  private byte mode;
  private boolean placeNodeLabels = true;
  private boolean placeEdgeLabels = true;
  private Object selectionKey;

  public void setMode(byte mode) {
    this.mode = mode;
  }

  public void setPlaceNodeLabels(boolean placeNodeLabels) {
    this.placeNodeLabels = placeNodeLabels;
  }

  public void setPlaceEdgeLabels(boolean placeEdgeLabels) {
    this.placeEdgeLabels = placeEdgeLabels;
  }

  public void setSelectionKey(Object selectionKey) {
    this.selectionKey = selectionKey;
  }

  public void doLayout(LayoutGraph graph) {
    DataProvider selection = selectionKey == null ? null : graph.getDataProvider(selectionKey);
    if (placeNodeLabels) {
      for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        Rectangle2D box = graph.getBox(nc.node());
        place(graph.getLabels(nc.node()), selection, box.getCenterX(), box.getMinY(), true);
      }
    }
    if (placeEdgeLabels) {
      for (EdgeCursor ec = graph.getEdges(); ec.hasNext(); ec.moveNext()) {
        Edge edge = ec.next();
        List points = new ArrayList();
        points.add(center(graph, edge.getSource()));
        points.addAll(graph.getPath(edge));
        points.add(center(graph, edge.getTarget()));
        int first = (points.size() - 2) / 2;
        Point2D start = (Point2D) points.get(first);
        Point2D end = (Point2D) points.get(first + 1);
        place(graph.getLabels(edge), selection, (start.getX() + end.getX()) / 2, (start.getY() + end.getY()) / 2, false);
      }
    }
  }

  private static Point2D center(LayoutGraph graph, Node node) {
    Rectangle2D box = graph.getBox(node);
    return new Point2D.Double(box.getCenterX(), box.getCenterY());
  }

  /**
   * Centres each marked label horizontally on x; vertically on y, or just above y when above.
   */
  private static void place(List labels, DataProvider selection, double x, double y, boolean above) {
    for (Iterator it = labels.iterator(); it.hasNext();) {
      Rectangle2D.Double label = (Rectangle2D.Double) it.next();
      if (selection == null || selection.getBool(label)) {
        label.x = x - label.width / 2;
        label.y = above ? y - label.height : y - label.height / 2;
      }
    }
  }
}
