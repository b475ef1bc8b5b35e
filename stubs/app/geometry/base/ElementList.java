// Stand-in for the graph library: a list of graph elements.
package app.geometry.base;

import java.util.ArrayList;

/**
 * A list of graph elements.
 */
public class ElementList extends ArrayList {
}
