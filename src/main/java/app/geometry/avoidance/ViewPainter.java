/*
 * Lets one object paint a view fully or quickly and report its bounds.
 */
package app.geometry.avoidance;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints a view's content and tells its bounds.
 */
interface ViewPainter {
  /**
   * Paints the content quickly, leaving out details.
   */
  void paintWithoutDirty(Graphics2D gfx);

  /**
   * The full paint, with the details the quick one leaves out.
   */
  void paint(Graphics2D gfx);

  /**
   * The bounds of the content.
   */
  Rectangle getBounds();
}
