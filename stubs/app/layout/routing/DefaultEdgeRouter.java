// Stand-in for the graph library: an edge router that gives each routed edge one bend.
package app.layout.routing;

import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.layout.GraphLayouter;
import app.layout.LayoutGraph;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Routes each edge in scope with one bend at (target centre x, source centre y).
 */
public class DefaultEdgeRouter implements GraphLayouter {
  private byte scope;
  private Object selectionKey = SELECTED_EDGES;

  public byte getScope() {
    return scope;
  }

  /**
   * 0 routes all edges, 2 those the provider under the selection key marks, 4 those with an end
   * that the SELECTED_NODES provider marks.
   */
  public void setScope(byte scope) {
    this.scope = scope;
  }

  public void setSelectionKey(Object selectionKey) {
    this.selectionKey = selectionKey;
  }

  public void doLayout(LayoutGraph graph) {
    DataProvider selectedEdges = graph.getDataProvider(selectionKey);
    DataProvider selectedNodes = graph.getDataProvider(SELECTED_NODES);
    for (EdgeCursor ec = graph.getEdges(); ec.hasNext(); ec.moveNext()) {
      Edge edge = ec.next();
      boolean inScope;
      if (scope == 2) {
        inScope = selectedEdges != null && selectedEdges.getBool(edge);
      } else if (scope == 4) {
        inScope = selectedNodes != null
            && (selectedNodes.getBool(edge.getSource()) || selectedNodes.getBool(edge.getTarget()));
      } else {
        inScope = true;
      }
      if (inScope) {
        Rectangle2D source = graph.getBox(edge.getSource());
        Rectangle2D target = graph.getBox(edge.getTarget());
        List path = graph.getPath(edge);
        path.clear();
        path.add(new Point2D.Double(target.getCenterX(), source.getCenterY()));
      }
    }
  }
}
