package app.geometry.avoidance;

/**
 * Provides the port candidates of a node.
 */
public interface PortCandidateHandler {
}
