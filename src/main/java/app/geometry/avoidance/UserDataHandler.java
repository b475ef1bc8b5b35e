package app.geometry.avoidance;

/**
 * Handles the user data of a node.
 */
public interface UserDataHandler {
}
