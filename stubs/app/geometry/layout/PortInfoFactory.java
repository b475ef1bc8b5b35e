// Stand-in for the graph library: creates the info of ports.
package app.geometry.layout;

import app.geometry.base.ElementList;
import app.geometry.shape.BoundsProvider;
import app.geometry.shape.Rect;

/**
 * Creates the info of ports.
 */
public interface PortInfoFactory {
  Object createInfo(Rect sourcePortBox, PortLocation portLocation);

  Rect extractBounds(BoundsProvider dataProvider, PortLocation port, Object state);

  ElementList createPath(PortData pd, PortLocation port);
}
