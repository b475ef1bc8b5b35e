package app.geometry.avoidance;

/**
 * The state of a drag that constraints take part in.
 */
interface ConstraintContext {
}
