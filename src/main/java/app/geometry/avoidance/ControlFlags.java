/*
 * One global switch, false by default; whoever sets it must reset it.
 */
package app.geometry.avoidance;

/**
 * Switches for the constraints and registries; all off.
 */
final class ControlFlags {
  static boolean alternate;

  private ControlFlags() {
  }
}
