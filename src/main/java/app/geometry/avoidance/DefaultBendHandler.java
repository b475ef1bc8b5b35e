package app.geometry.avoidance;

/**
 * The bend handler of the default edge configuration.
 */
class DefaultBendHandler implements _x {
}
