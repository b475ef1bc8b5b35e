package app.geometry.avoidance.hierarchy;

/**
 * Handles the place of a node in a grouped graph.
 */
public interface HierarchyHandler {
}
