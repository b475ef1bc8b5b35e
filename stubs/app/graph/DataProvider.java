// Stand-in for the graph library: the layout library's name for a data provider.
package app.graph;

/**
 * A data provider under the layout library's name.
 */
public interface DataProvider extends app.geometry.base.DataProvider {
}
