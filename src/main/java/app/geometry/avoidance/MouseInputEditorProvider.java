package app.geometry.avoidance;

/**
 * Provides the mouse input editor of a node.
 */
public interface MouseInputEditorProvider {
}
