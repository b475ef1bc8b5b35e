/*
 * Two final references, the port's bounds and its box, set once at construction.
 */
package app.geometry.avoidance;

import app.geometry.shape.Rect;

/**
 * The bounds and the box of a port.
 */
final class PortInfo {
  final Rect bounds;
  final Rect box;

  PortInfo(Rect bounds, Rect box) {
    this.bounds = bounds;
    this.box = box;
  }
}
