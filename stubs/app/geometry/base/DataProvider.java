// Stand-in for the graph library: answers a value for a key.
package app.geometry.base;

/**
 * Answers a value for a key, such as a node or an edge.
 */
public interface DataProvider {
  Object get(Object key);

  boolean getBool(Object key);
}
