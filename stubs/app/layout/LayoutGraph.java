// Stand-in for the graph library: a graph with node boxes, edge paths, labels and an edge selection.
package app.layout;

import app.geometry.base.Edge;
import app.geometry.base.Graph;
import app.geometry.base.Node;
import app.graph.DataMap;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph with the geometry a layout works on.
 */
public class LayoutGraph extends Graph {
  private final Map boxes = new HashMap();
  private final Map paths = new HashMap();
  private final Map labels = new HashMap();
  private final Map owners = new IdentityHashMap();
  private DataMap edgeSelection;

  /**
   * The node's box, 30 by 30 at the origin until it is changed.
   */
  public Rectangle2D.Double getBox(Node node) {
    Rectangle2D.Double box = (Rectangle2D.Double) boxes.get(node);
    if (box == null) {
      box = new Rectangle2D.Double(0, 0, 30, 30);
      boxes.put(node, box);
    }
    return box;
  }

  /**
   * The live list of the edge's bend points (Point2D.Double), from source to target.
   */
  public List getPath(Edge edge) {
    List path = (List) paths.get(edge);
    if (path == null) {
      path = new ArrayList();
      paths.put(edge, path);
    }
    return path;
  }

  /**
   * Adds a label of the given size to a node or an edge.
   */
  public Rectangle2D.Double addLabel(Object owner, double width, double height) {
    Rectangle2D.Double label = new Rectangle2D.Double(0, 0, width, height);
    List list = (List) labels.get(owner);
    if (list == null) {
      list = new ArrayList();
      labels.put(owner, list);
    }
    list.add(label);
    owners.put(label, owner);
    return label;
  }

  public List getLabels(Object owner) {
    List list = (List) labels.get(owner);
    return list == null ? Collections.EMPTY_LIST : list;
  }

  public Object getOwner(Object label) {
    return owners.get(label);
  }

  /**
   * The selected edges; an empty selection is made on first use.
   */
  public DataMap getEdgeSelection() {
    if (edgeSelection == null) {
      edgeSelection = new DataMap();
    }
    return edgeSelection;
  }

  public void putEdgeSelection(DataMap selection) {
    edgeSelection = selection;
  }
}
