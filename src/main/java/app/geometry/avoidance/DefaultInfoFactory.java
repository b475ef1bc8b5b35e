/*
 * Supplies the per-edge and per-port state objects for the layout factories: each created state is
 * a PortInfo holding a box, bounds are read back from that state, and each path is an empty list.
 */
package app.geometry.avoidance;

import app.geometry.base.ElementList;
import app.geometry.layout.EdgeData;
import app.geometry.layout.EdgeInfoFactory;
import app.geometry.layout.EdgeSource;
import app.geometry.layout.PortData;
import app.geometry.layout.PortInfoFactory;
import app.geometry.layout.PortLocation;
import app.geometry.shape.BoundsProvider;
import app.geometry.shape.Rect;

/**
 * Default implementation of {@link EdgeInfoFactory} and {@link PortInfoFactory}.
 */
final class DefaultInfoFactory implements EdgeInfoFactory, PortInfoFactory {
  /**
   * The one shared instance.
   */
  static final DefaultInfoFactory INSTANCE = new DefaultInfoFactory();

  private DefaultInfoFactory() {
  }

  public Object createInfo(Rect sourcePortBox, EdgeSource source,
      PortLocation targetPort, PortLocation target) {
    // Only the source port box is kept, filling both PortInfo slots; the other arguments are
    // ignored.
    return new PortInfo(sourcePortBox, sourcePortBox);
  }

  public Object createDefault() {
    // A zero-size box at the origin fills both slots.
    Rect bounds = new Rect(0.0, 0.0, 0.0, 0.0);
    return new PortInfo(bounds, bounds);
  }

  /**
   * The state must be a PortInfo, otherwise the cast throws ClassCastException; a new Rect is
   * returned rather than the stored one.
   */
  public Rect extractBounds(BoundsProvider boundsProvider, EdgeSource edgeSource, PortLocation src, PortLocation trg, Object state) {
    final PortInfo s = (PortInfo) state;
    return new Rect(s.bounds);
  }

  public ElementList createPath(EdgeData edgeData,
      EdgeSource edgeSource, PortLocation src, PortLocation trg) {
    return new ElementList();
  }

  public Object createInfo(Rect sourcePortBox, PortLocation portLocation) {
    return new PortInfo(sourcePortBox, sourcePortBox);
  }

  public Rect extractBounds(BoundsProvider boundsProvider, PortLocation port, Object state) {
    final PortInfo s = (PortInfo) state;
    return new Rect(s.bounds);
  }

  public ElementList createPath(PortData portData, PortLocation port) {
    return new ElementList();
  }
}
