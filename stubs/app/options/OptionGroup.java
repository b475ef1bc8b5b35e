// Stand-in for the graph library: a titled group of options.
package app.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group of options with its attributes.
 */
public class OptionGroup {
  private final Map attributes = new HashMap();
  private final List options = new ArrayList();

  public void put(Object key, Object value) {
    attributes.put(key, value);
  }

  /**
   * Adds the option to the group and returns it.
   */
  public OptionHandle add(OptionHandle option) {
    options.add(option);
    return option;
  }
}
