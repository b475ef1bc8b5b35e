/*
 * Drives the drag constraints with fixed points and checks both the moved target and the returned
 * axis bits, 1 for x and 2 for y.
 */
package app.geometry.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ConstraintsTest {
  private static final T.geom.Point START = new T.geom.Point(0, 0);

  @Test
  void anchorConstraintRewritesOneCoordinateByType() {
    ConstraintManager manager = new ConstraintManager(new T.geom.Point(10, 10));
    // Grid through (0, 0) with step 10: ConstraintInfo turns (24, 37) into (20, 40).
    ConstraintInfo info = new ConstraintInfo(new T.geom.Point(0, 0), 10);

    Point2D.Double target = new Point2D.Double(24, 37);
    // Type 0 is expected to take only y from the grid, 37 to 40, yet to report both axes.
    assertEquals(3, new AnchorConstraint(manager, 5, info, (byte) 0).constrainPoint(START, target, (byte) 0));
    assertEquals(new Point2D.Double(24, 40), target);

    target = new Point2D.Double(24, 37);
    // Type 1 takes only x, 24 to 20.
    new AnchorConstraint(manager, 5, info, (byte) 1).constrainPoint(START, target, (byte) 0);
    assertEquals(new Point2D.Double(20, 37), target);

    AnchorConstraint other = new AnchorConstraint(manager, 5, info, (byte) 2);
    target = new Point2D.Double(24, 37);
    // Type 2 leaves the target as it is; the bits name the coordinates off the grid: 24 and 37
    // give 3, 37 alone gives 2, 24 alone gives 1, none gives 0.
    assertEquals(3, other.constrainPoint(START, target, (byte) 0));
    assertEquals(new Point2D.Double(24, 37), target);
    assertEquals(2, other.constrainPoint(START, new Point2D.Double(20, 37), (byte) 0));
    assertEquals(1, other.constrainPoint(START, new Point2D.Double(24, 40), (byte) 0));
    assertEquals(0, other.constrainPoint(START, new Point2D.Double(20, 40), (byte) 0));
  }

  @Test
  void axisConstraintPinsOneCoordinateAndKeepsIncomingAxes() {
    AxisConstraint vertical = new AxisConstraint(5, null, true, 7, null);
    Point2D.Double target = new Point2D.Double(3, 4);
    // Incoming axis 2 plus the pinned x give 3; x becomes 7 while y stays.
    assertEquals(3, vertical.constrainPoint(START, target, (byte) 2));
    assertEquals(new Point2D.Double(7, 4), target);
    assertTrue(vertical.isAligned(START, new T.geom.Point(7, 9), (byte) 0));
    // Even an offset of 0.000001 counts as not aligned.
    assertFalse(vertical.isAligned(START, new T.geom.Point(7.000001, 9), (byte) 0));

    AxisConstraint horizontal = new AxisConstraint(5, null, false, 7, null);
    target = new Point2D.Double(3, 4);
    // The horizontal constraint pins y and reports only bit 2 when no axes come in.
    assertEquals(2, horizontal.constrainPoint(START, target, (byte) 0));
    assertEquals(new Point2D.Double(3, 7), target);
  }

  @Test
  void obstacleAvoiderSnapsToTheSpacingWithinThresholdOverZoom() {
    GraphView view = new GraphView(new LayoutGraphContext());
    view.setZoom(2);
    view.setSpacing(5);
    // The box ends at x 10 and the obstacle starts at x 20; with spacing 5 the box must end at x
    // 15.
    MovingObject right = new MovingObject(new Rectangle2D.Double(0, 0, 10, 10), new Rectangle2D.Double(20, 0, 10, 10));
    ObstacleAvoider avoider = new ObstacleAvoider(5, view, 8, new T.geom.Point(5, 5), Arrays.asList(right));

    Point2D.Double target = new Point2D.Double(7, 5);
    // Dragging the reference (5, 5) to (7, 5) is dx 2, so getOffset gives 20 - 5 - (10 + 2) = 3
    // and x goes to 10; a shift of 3 is expected to be taken with threshold 8 at zoom 2.
    assertEquals(1, avoider.constrainPoint(START, target, (byte) 0));
    assertEquals(new Point2D.Double(10, 5), target);
    target = new Point2D.Double(5, 5);
    // At dx 0 the shift would be 5, and the target is expected to stay, with no axis reported.
    assertEquals(0, avoider.constrainPoint(START, target, (byte) 0));
    assertEquals(new Point2D.Double(5, 5), target);

    // At (10, 5) getContactDistance is (20 - 15) - 5 = 0, so the box stands exactly at the spacing
    // and the object is listed as a contact.
    assertTrue(avoider.isAligned(START, new T.geom.Point(10, 5), (byte) 0));
    assertEquals(Arrays.asList(right), ObstacleAvoider.getContacts(avoider));
    // At (9, 5) it is 6 - 5 = 1, so the point is not aligned and the contacts are expected to be
    // empty.
    assertFalse(avoider.isAligned(START, new T.geom.Point(9, 5), (byte) 0));
    assertTrue(ObstacleAvoider.getContacts(avoider).isEmpty());

    // An avoider is expected to refuse an empty list of moving objects.
    assertThrows(IllegalArgumentException.class, () -> new ObstacleAvoider(5, view, 8, START, new ArrayList()));

    // The static switch is reset in finally so other tests see the default; the result is expected
    // to match either way.
    ControlFlags.alternate = true;
    try {
      target = new Point2D.Double(7, 5);
      assertEquals(1, avoider.constrainPoint(START, target, (byte) 0));
      assertEquals(new Point2D.Double(10, 5), target);
    } finally {
      ControlFlags.alternate = false;
    }
  }

  @Test
  void obstacleAvoiderTakesXAndYFromTheTwoNearestObstacles() {
    GraphView view = new GraphView(new LayoutGraphContext());
    view.setSpacing(5);
    Rectangle2D box = new Rectangle2D.Double(0, 0, 10, 10);
    List objects = Arrays.asList(new MovingObject(box, new Rectangle2D.Double(20, 0, 10, 10)),
        new MovingObject(box, new Rectangle2D.Double(0, 20, 10, 10)));
    // Zoom stays 1; both objects share one box, with one obstacle to the right and one below.
    ObstacleAvoider avoider = new ObstacleAvoider(5, view, 4, new T.geom.Point(5, 5), objects);

    Point2D.Double target = new Point2D.Double(7, 8);
    // dx 2 and dy 3: the right obstacle gives offsetX 20 - 5 - 12 = 3 and the one below gives
    // offsetY 20 - 5 - 13 = 2, so both axes move, to (10, 10).
    assertEquals(3, avoider.constrainPoint(START, target, (byte) 0));
    assertEquals(new Point2D.Double(10, 10), target);
  }
}
