package app.geometry.avoidance;

/**
 * An entry of an edge configuration.
 */
public interface mK {
}
