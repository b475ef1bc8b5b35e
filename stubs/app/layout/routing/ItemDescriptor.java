// Stand-in for the graph library: describes a routed item by its id.
package app.layout.routing;

/**
 * Describes an item by its id.
 */
public class ItemDescriptor {
  private final Object id;

  public ItemDescriptor(Object id) {
    this.id = id;
  }

  public Object getId() {
    return id;
  }
}
