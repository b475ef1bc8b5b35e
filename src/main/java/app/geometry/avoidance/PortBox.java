package app.geometry.avoidance;

/**
 * The box of a port.
 */
public interface PortBox {
}
