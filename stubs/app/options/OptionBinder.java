// Stand-in for the graph library: ties whether an option is editable to another option's value.
package app.options;

/**
 * Ties whether options of a set can be edited to the values of others.
 */
public class OptionBinder {
  private final LayoutOptionSet options;

  public OptionBinder(LayoutOptionSet options) {
    this.options = options;
  }

  /**
   * Keeps target enabled only while source's value equals value.
   */
  public void bind(OptionHandle source, Object value, OptionHandle target) {
    source.addDependent(value, target);
  }
}
