// Stand-in for the graph library: creates the port info of edges.
package app.geometry.layout;

import app.geometry.base.ElementList;
import app.geometry.shape.BoundsProvider;
import app.geometry.shape.Rect;

/**
 * Creates the port info of edges.
 */
public interface EdgeInfoFactory {
  Object createInfo(Rect sourcePortBox, EdgeSource source, PortLocation targetPort, PortLocation target);

  Object createDefault();

  Rect extractBounds(BoundsProvider dataProvider, EdgeSource bendSrc, PortLocation src, PortLocation trg, Object state);

  ElementList createPath(EdgeData dataProvider, EdgeSource bendSrc, PortLocation src, PortLocation trg);
}
