/*
 * A Swing component that draws a LayoutGraphContext: gray filled node boxes, then black polylines
 * for the edges, and it also unions the node boxes into a bounds rectangle. Zoom, spacing and the
 * dirty-tracking flag are only stored here for other code to read; painting uses none of them.
 */
package app.geometry.avoidance;

import app.geometry.base.Node;
import app.geometry.base.NodeCursor;
import app.graph.Edge;
import app.graph.EdgeCursor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import javax.swing.JComponent;

/**
 * A view of a graph: its node boxes and edge paths.
 */
public class GraphView extends JComponent {
  static boolean debug;

  private final LayoutGraphContext graph;
  private double zoom = 1;
  private double spacing;
  private boolean dirtyTracking;

  public GraphView(LayoutGraphContext graph) {
    this.graph = graph;
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  /**
   * The gap kept between objects.
   */
  public double getSpacing() {
    return spacing;
  }

  public void setSpacing(double spacing) {
    this.spacing = spacing;
  }

  public boolean isDirtyTracking() {
    return dirtyTracking;
  }

  public void setDirtyTracking(boolean dirtyTracking) {
    this.dirtyTracking = dirtyTracking;
  }

  /**
   * Paints every node box and every edge, from the source centre over its bends to the target
   * centre.
   */
  public void paint(Graphics2D gfx) {
    // Boxes are filled first so the edges drawn afterwards lie on top of them.
    paintSloppy(gfx);
    gfx.setColor(Color.BLACK);
    for (EdgeCursor ec = graph.getEdges(); ec.hasNext(); ec.moveNext()) {
      Edge edge = ec.next();
      Rectangle2D source = graph.getBox(edge.getSource());
      Rectangle2D target = graph.getBox(edge.getTarget());
      GeneralPath path = new GeneralPath();
      // An edge without bends becomes one straight segment between the two box centres.
      path.moveTo(source.getCenterX(), source.getCenterY());
      // getPath holds only the bends, not the end points, which are added around it here.
      for (Iterator it = graph.getPath(edge).iterator(); it.hasNext();) {
        Point2D bend = (Point2D) it.next();
        path.lineTo(bend.getX(), bend.getY());
      }
      path.lineTo(target.getCenterX(), target.getCenterY());
      // draw strokes the outline only; the path is not filled.
      gfx.draw(path);
    }
  }

  /**
   * Paints the node boxes only.
   */
  public void paintSloppy(Graphics2D gfx) {
    gfx.setColor(Color.GRAY);
    // The node cursor steps with ok and next, unlike the edge cursor's hasNext and moveNext.
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      gfx.fill(graph.getBox(nc.node()));
    }
  }

  /**
   * Adds every node box to r.
   */
  public void computeBounds(Rectangle r) {
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      // Rectangle.add unions r with each box's enclosing integer rectangle; a graph without nodes
      // leaves r as it was.
      r.add(graph.getBox(nc.node()).getBounds());
    }
  }
}
