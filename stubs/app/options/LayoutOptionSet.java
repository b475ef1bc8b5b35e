// Stand-in for the graph library: the named options of a layout module.
package app.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The options of a layout module, by name.
 */
public class LayoutOptionSet {
  private final String name;
  private final List groups = new ArrayList();
  private final Map options = new HashMap();

  public LayoutOptionSet(String name) {
    this.name = name;
  }

  public void addGroup(String group) {
    groups.add(group);
  }

  public OptionHandle addOption(String option, int value) {
    return add(option, new OptionHandle(Integer.valueOf(value), null));
  }

  /**
   * An int option that takes values from min to max.
   */
  public OptionHandle addOption(String option, int value, int min, int max) {
    return add(option, new OptionHandle(Integer.valueOf(value), min, max, null));
  }

  public OptionHandle addOption(String option, double value) {
    return add(option, new OptionHandle(Double.valueOf(value), null));
  }

  public OptionHandle addOption(String option, boolean value) {
    return add(option, new OptionHandle(Boolean.valueOf(value), null));
  }

  /**
   * A string option that takes one of the choices, starting with the one at index.
   */
  public OptionHandle addChoiceOption(String option, String[] choices, int index) {
    return add(option, new OptionHandle(choices[index], choices));
  }

  private OptionHandle add(String option, OptionHandle handle) {
    options.put(option, handle);
    return handle;
  }

  public OptionHandle getOption(String option) {
    return (OptionHandle) options.get(option);
  }

  public int getIntOption(String option) {
    return ((Number) getOption(option).getValue()).intValue();
  }

  public double getDoubleOption(String option) {
    return ((Number) getOption(option).getValue()).doubleValue();
  }

  public boolean getBooleanOption(String option) {
    return ((Boolean) getOption(option).getValue()).booleanValue();
  }

  public String getStringOption(String option) {
    return (String) getOption(option).getValue();
  }

  /**
   * Sets an option's value, as the host does when the user edits it.
   */
  public void set(String option, Object value) {
    getOption(option).setValue(value);
  }
}
