/*
 * Pulls a dragged point onto nearby obstacles. constrainPoint asks each moving object for its
 * distance and offset relative to the source point, combines the offsets of the two nearest
 * objects, and applies only the components that fall within a zoom-scaled threshold. isAligned
 * records which objects the point touches in a contacts list that getContacts exposes, so that
 * list reflects the most recent isAligned call.
 */
package app.geometry.avoidance;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

class ObstacleAvoider extends Constraint {
  private GraphView graph;
  private double threshold;
  private T.geom.Point origin;
  private List movingObjects;
  private List contacts;
  
  public ObstacleAvoider(double distance, GraphView graph, double threshold, T.geom.Point sourcePoint, List movingObjects) {
    super(distance);
    
    // An empty list is rejected here, so every scan below sees at least one object.
    if (movingObjects.isEmpty()) {
      throw new IllegalArgumentException("movingObjects is empty.");
    }
    
    this.graph = graph;
    this.threshold = threshold;
    this.origin = sourcePoint;
    this.movingObjects = movingObjects;
    
    this.contacts = new ArrayList();
  }
  
  public byte constrainPoint(T.geom.Point start, Point2D.Double target, byte axes) {
    T.geom.Vector adjustment = computeOffset(target.x - origin.x, target.y - origin.y);
    
    double adjustX = Math.abs(adjustment.getX());
    double adjustY = Math.abs(adjustment.getY());
    
    // Dividing by zoom shrinks the allowed shift as zoom grows: a threshold of 10 at zoom 2 allows
    // shifts under 5.
    double thres = threshold / graph.getZoom();
    
    // The return value is an axes mask: 3 when both components move, 1 for x only, 2 for y only,
    // and 0 when neither is within reach.
    if (Math.max(adjustX, adjustY) < thres) {
      target.x += adjustment.getX();
      target.y += adjustment.getY();
      
      return 3;
    }
    
    if (adjustX < thres) {
      target.x += adjustment.getX();
      return 1;
    }
    
    if (adjustY < thres) {
      target.y += adjustment.getY();
      return 2;
    }
    
    return 0;
  }
  
  
  private T.geom.Vector computeOffset(double deltaX, double deltaY) {
    boolean alternate = ControlFlags.alternate;
    MovingObject closestNode1 = null;
    MovingObject closestNode2 = null;
    
    // Double.MAX_VALUE means no candidate yet; an object whose distance is not below it is never
    // ranked.
    double distance1 = Double.MAX_VALUE;
    double distance2 = Double.MAX_VALUE;
    
    double gap = graph.getSpacing();
    
    for (int i = 0; i < movingObjects.size(); i++) {
      MovingObject node = (MovingObject)movingObjects.get(i);
      
      double distance = node.getDistance(gap, deltaX, deltaY);
      
      if (alternate) {
        // leaves the scan with the first object's offset, before any object has been ranked
        return node.getOffset(gap, deltaX, deltaY);
      }
      
      // Strict comparisons keep the earlier object on ties, and a new nearest object pushes the
      // old one down to second place.
      if (distance < distance1) {
        distance2 = distance1;
        closestNode2 = closestNode1;
        distance1 = distance;
        closestNode1 = node;
        continue;
      }
      
      if (distance < distance2) {
        distance2 = distance;
        closestNode2 = node;
      }
    }
    
    if (closestNode1 == null) {
      // This sentinel fails every threshold test in constrainPoint, which then returns 0.
      return new T.geom.Vector(Double.MAX_VALUE, Double.MAX_VALUE);
    }
    
    T.geom.Vector offset = closestNode1.getOffset(gap, deltaX, deltaY);
    
    if (closestNode2 == null) {
      return offset;
    }
    
    double adjustX = offset.getX();
    double adjustY = offset.getY();
    
    offset = closestNode2.getOffset(gap, deltaX, deltaY);
    
    // The second-nearest object overrides a component only if it reports a finite value for it and
    // claims that axis.
    if (offset.getX() < Double.MAX_VALUE && closestNode2.adjustsX()) {
      adjustX = offset.getX();
    }
    
    if (offset.getY() < Double.MAX_VALUE && closestNode2.adjustsY()) {
      adjustY = offset.getY();
    }
    
    return new T.geom.Vector(adjustX, adjustY);
  }
  
  public boolean isAligned(T.geom.Point start, T.geom.Point target, byte axes) {
    boolean alternate = ControlFlags.alternate;
    // Cleared on each call so that contacts lists only the objects touching at this target; only a
    // distance of exactly zero counts as contact.
    contacts.clear();
    
    double deltaX = target.x - origin.x;
    double deltaY = target.y - origin.y;

    double gap = graph.getSpacing();
    
    for (int i = 0; i < movingObjects.size(); i++) {
      MovingObject node = (MovingObject)movingObjects.get(i);
      double distance = node.getContactDistance(gap, deltaX, deltaY);
      
      if (alternate) {
        return distance == 0;
      }
      
      if (distance == 0) {
        contacts.add(node);
      }
    }
    
    return !contacts.isEmpty();
  }
  
  public ConstraintBehavior createBehavior(ConstraintContext state, T.geom.Point startLocation) {
    return new ObstacleBehavior(this, startLocation);
  }

  static List getContacts(ObstacleAvoider avoider) {
    return avoider.contacts;
  }

  static T.geom.Point getOrigin(ObstacleAvoider avoider) {
    return avoider.origin;
  }
}
