// Stand-in for the graph library: ready-made data providers.
package app.geometry.util;

import app.geometry.base.DataProvider;

/**
 * Ready-made data providers.
 */
public final class DataProviders {
  private DataProviders() {
  }

  /**
   * A provider that answers the given value for every key.
   */
  public static DataProvider constant(final Object value) {
    return new DataProvider() {
      public Object get(Object key) {
        return value;
      }

      public boolean getBool(Object key) {
        return Boolean.TRUE.equals(value);
      }
    };
  }
}
