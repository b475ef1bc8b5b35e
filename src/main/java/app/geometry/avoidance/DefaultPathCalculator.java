package app.geometry.avoidance;

/**
 * The path calculator of the default edge configuration.
 */
class DefaultPathCalculator implements Zs {
}
