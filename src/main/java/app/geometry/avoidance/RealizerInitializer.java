package app.geometry.avoidance;

/**
 * Initializes a realizer when a node configuration is applied to it.
 */
public interface RealizerInitializer {
  /**
   * Called once each time the configuration is applied to the realizer.
   */
  void initialize(GenericNodeRealizer realizer);
}
