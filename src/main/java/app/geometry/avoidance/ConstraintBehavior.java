package app.geometry.avoidance;

/**
 * What a constraint does while a point is dragged.
 */
interface ConstraintBehavior {
}
