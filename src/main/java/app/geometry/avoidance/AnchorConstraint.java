/*
 * Snaps a dragged point along one axis by running its offset from the owning manager's origin
 * through the stored constraint info, then reports which coordinates the constraints altered. The
 * type byte picks the axis written back: 0 rewrites y, 1 rewrites x, and any other value leaves
 * the point unchanged.
 */
package app.geometry.avoidance;

import java.awt.geom.Point2D;

/**
 * A constraint that moves either the x or the y coordinate of a point, depending on its type.
 *
 */
class AnchorConstraint extends Constraint {
  private final ConstraintInfo info;
  private final byte type;
  private final ConstraintManager owner;


  
  AnchorConstraint(ConstraintManager owner, double threshold, ConstraintInfo info, byte type) {
    super(threshold);
    this.owner = owner;
    this.info = info;
    this.type = type;
  }


  
  public boolean isAligned(T.geom.Point start, T.geom.Point target, byte axes) {
    return false;
  }


  
  public byte constrainPoint(T.geom.Point start, Point2D.Double target, byte axes) {
    byte ret = 0;
    
    double targetX = target.x;
    double targetY = target.y;
    
    // Constraints work in origin-relative coordinates, so the target is shifted before
    // applyConstraints and mapped back to absolute coordinates through the AxisPair afterwards.
    double constraintX = targetX - ConstraintManager.getOrigin(owner).x;
    double constraintY = targetY - ConstraintManager.getOrigin(owner).y;
    
    T.geom.Point byConstraints = info.applyConstraints(constraintX, constraintY);
    AxisPair byDistance = new AxisPair(ConstraintManager.getOrigin(owner), targetX, targetY);

    T.geom.Point byRoute = info.getReferencePoint();
    
    switch (type) {
      case 0:
        target.setLocation(targetX, byDistance.yAxis.coordinateAt(byConstraints.getY() - byRoute.getY()));
        if (ControlFlags.alternate) {
          target.setLocation(byDistance.xAxis.coordinateAt(byConstraints.getX() - byRoute.getX()), targetY);
        }
        
        break;

      case 1:
        target.setLocation(byDistance.xAxis.coordinateAt(byConstraints.getX() - byRoute.getX()), targetY);
        
        break;
    }
    
    // Bit 1 marks x as changed by the constraints and bit 2 marks y; for example, x 5 kept as 5
    // and y 3 moved to 4 gives 2. The result follows applyConstraints, not which axis the switch
    // wrote.
    if (constraintX == byConstraints.getX()) {
      if (constraintY != byConstraints.getY()) {
        ret = 2;
      }
    } else {
      if (constraintY == byConstraints.getY()) {
        ret = 1;
      } else {
        ret = 3;
      }
    }
   
    return ret;
  }

}
