package app.geometry.avoidance;

/**
 * Configures an element when an edge configuration is applied to it; optional in a configuration.
 */
public interface AO {
  /**
   * Called once each time the configuration is applied to the element.
   */
  void configure(ConfiguredElement element);
}
