// Stand-in for the graph library: a data provider whose values are set.
package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * A data provider that answers the values set for its keys.
 */
public class DataMap implements DataProvider {
  private final Map values = new HashMap();

  public void set(Object key, Object value) {
    values.put(key, value);
  }

  public void setBool(Object key, boolean value) {
    values.put(key, Boolean.valueOf(value));
  }

  public Object get(Object key) {
    return values.get(key);
  }

  /**
   * False for a key without a boolean value.
   */
  public boolean getBool(Object key) {
    return Boolean.TRUE.equals(values.get(key));
  }
}
