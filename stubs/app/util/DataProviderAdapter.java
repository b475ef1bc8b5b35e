// Stand-in for the graph library: a data provider to subclass.
package app.util;

import app.graph.DataProvider;

/**
 * Answers null and false for every key; subclasses override what they provide.
 */
public class DataProviderAdapter implements DataProvider {
  public Object get(Object key) {
    return null;
  }

  public boolean getBool(Object key) {
    return false;
  }
}
