// Stand-in for the graph library: data of a port.
package app.geometry.layout;

/**
 * Data of a port.
 */
public interface PortData {
}
