package app.geometry.avoidance;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Delegates painting and bounds computation to a {@link GraphView}.
 */
final class BoundsPainter implements ViewPainter {
  private final GraphView view;
  private final Rectangle bounds;

  /**
   * Instantiates a new instance that can paint on the given view.
   * @param delegateComponent the view to paint on.
   */
  BoundsPainter(GraphView delegateComponent) {
    super();
    this.view = delegateComponent;
    this.bounds = new Rectangle();
  }

  public void paintWithoutDirty(Graphics2D gfx) {
    boolean dirtyRegions = view.isDirtyTracking();
    // Dirty tracking is forced on only for this call; the caller's setting is restored afterwards.
    view.setDirtyTracking(true);
    view.paintSloppy(gfx);
    view.setDirtyTracking(dirtyRegions);
  }

  public void paint(Graphics2D gfx) {
    boolean dirtyRegions = view.isDirtyTracking();
    view.setDirtyTracking(true);
    view.paint(gfx);
    view.setDirtyTracking(dirtyRegions);
  }

  public Rectangle getBounds() {
    // A negative size marks the reused rectangle as empty, so the last result does not carry over.
    // The same instance is returned each time.
    bounds.width = -1;
    bounds.height = -1;
    view.computeBounds(bounds);
    return bounds;
  }

}
