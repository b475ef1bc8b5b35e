/*
 * Builds a four-node cycle 0->1->2->3->0, marks the edge 1->2 as selected, lays the graph out with
 * GripLayouter and then runs PolylineEdgeRouter limited to the selected edges. It then prints each
 * node's box and each edge's bend points, in the order the edge cursor yields the edges.
 */
import app.geometry.avoidance.LayoutGraphContext;
import app.geometry.base.Node;
import app.graph.Edge;
import app.graph.EdgeCursor;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import layout.routing.GripLayouter;
import layout.routing.PolylineEdgeRouter;

/**
 * Does a hosting editor's part: lays out a small graph with GRIP, then routes its selected edge.
 */
public class HostExample {
  public static void main(String[] args) {
    LayoutGraphContext graph = new LayoutGraphContext();
    List<Node> nodes = new ArrayList<>();
    for (int i = 0; i < 4; i++) {
      nodes.add(graph.createNode());
    }
    graph.createEdge(nodes.get(0), nodes.get(1));
    Edge selected = graph.createEdge(nodes.get(1), nodes.get(2));
    graph.createEdge(nodes.get(2), nodes.get(3));
    graph.createEdge(nodes.get(3), nodes.get(0));
    // Marked before the router starts, since the router's scope is set below to the selected
    // edges.
    graph.getEdgeSelection().setBool(selected, true);

    // GRIP places the nodes first, so the routing that follows works on the boxes it left.
    new GripLayouter().start(graph);
    PolylineEdgeRouter router = new PolylineEdgeRouter();
    // Set before start, so that only the edge 1->2 is to be routed.
    router.getOptions().set("SCOPE", "SCOPE_SELECTED_EDGES");
    router.start(graph);

    for (int i = 0; i < nodes.size(); i++) {
      Rectangle2D box = graph.getBox(nodes.get(i));
      System.out.printf("node %d: x=%.1f y=%.1f w=%.1f h=%.1f%n", i, box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }
    for (EdgeCursor ec = graph.getEdges(); ec.hasNext(); ec.moveNext()) {
      Edge edge = ec.next();
      StringBuilder bends = new StringBuilder();
      for (Iterator it = graph.getPath(edge).iterator(); it.hasNext();) {
        Point2D bend = (Point2D) it.next();
        bends.append(String.format(" (%.1f, %.1f)", bend.getX(), bend.getY()));
      }
      // indexOf maps each end back to its creation index; an edge with an empty path prints none.
      System.out.printf("edge %d->%d bends:%s%n", nodes.indexOf(edge.getSource()), nodes.indexOf(edge.getTarget()),
          bends.length() == 0 ? " none" : bends.toString());
    }
  }
}
