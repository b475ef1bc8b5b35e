// Stand-in for the graph library: the location of a port.
package app.geometry.layout;

/**
 * The location of a port.
 */
public interface PortLocation {
}
