package app.geometry.avoidance;

/**
 * Provides the bounds of ports.
 */
public interface PortBoundsProvider {
}
