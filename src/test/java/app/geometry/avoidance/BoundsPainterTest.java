/*
 * Checks BoundsPainter on two boxes joined by one edge: the full paint shows gray boxes and the
 * black edge between their centres, the quick paint shows only the boxes, neither call changes the
 * view's dirty-tracking flag, and the bounds cover both boxes.
 */
package app.geometry.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geometry.base.Node;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class BoundsPainterTest {
  @Test
  void paintsTheGraphKeepsDirtyTrackingAndTellsItsBounds() {
    LayoutGraphContext graph = new LayoutGraphContext();
    Node a = graph.createNode();
    Node b = graph.createNode();
    graph.getBox(a).setFrame(10, 10, 20, 20);
    graph.getBox(b).setFrame(60, 10, 20, 20);
    graph.createEdge(a, b);
    GraphView view = new GraphView(graph);
    BoundsPainter painter = new BoundsPainter(view);

    // Runs once with tracking off and once with it on, so both states must survive the calls.
    for (boolean tracking : new boolean[]{false, true}) {
      view.setDirtyTracking(tracking);
      BufferedImage full = image();
      painter.paint(full.createGraphics());
      assertEquals(tracking, view.isDirtyTracking());
      BufferedImage sloppy = image();
      painter.paintWithoutDirty(sloppy.createGraphics());
      assertEquals(tracking, view.isDirtyTracking());

      assertEquals(Color.GRAY.getRGB(), full.getRGB(15, 15));
      assertEquals(Color.GRAY.getRGB(), full.getRGB(75, 15));
      // (45, 20) lies on the edge from centre (20, 20) to centre (70, 20), between the boxes.
      assertEquals(Color.BLACK.getRGB(), full.getRGB(45, 20));
      assertEquals(Color.GRAY.getRGB(), sloppy.getRGB(15, 15));
      // The quick paint leaves that pixel at the white background that image() fills in.
      assertEquals(Color.WHITE.getRGB(), sloppy.getRGB(45, 20));
    }

    // The boxes span x 10 to 80 and y 10 to 30, giving width 70 and height 20.
    assertEquals(new Rectangle(10, 10, 70, 20), painter.getBounds());
    // With no nodes the bounds are empty.
    assertTrue(new BoundsPainter(new GraphView(new LayoutGraphContext())).getBounds().isEmpty());
  }

  private static BufferedImage image() {
    // TYPE_INT_RGB reads back with full alpha, matching Color.getRGB.
    BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D gfx = image.createGraphics();
    gfx.setColor(Color.WHITE);
    gfx.fillRect(0, 0, 100, 40);
    return image;
  }
}
