/*
 * Keeps the configuration an edge uses in a view, starting from the registry's default, and lets
 * package code read and swap it through the static accessors.
 */
package app.geometry.avoidance;

/**
 * The look of an edge in a view, given by an edge configuration.
 */
public class ConfiguredElement {
  private final GraphView view;
  /**
   * Read once per element, when it is constructed.
   */
  private Configuration configuration = ModuleRegistry.getInstance().getDefaultConfig();

  public ConfiguredElement(GraphView view) {
    this.view = view;
  }

  static Configuration getConfiguration(ConfiguredElement element) {
    return element.configuration;
  }

  /**
   * Only stores the configuration; nothing is repainted until refresh is called.
   */
  static void setConfiguration(ConfiguredElement element, Configuration configuration) {
    element.configuration = configuration;
  }

  /**
   * Repaints the view, so that a new configuration shows.
   */
  public void refresh() {
    view.repaint();
  }
}
