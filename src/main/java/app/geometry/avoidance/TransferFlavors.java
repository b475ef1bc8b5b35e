/*
 * Holds the single DataFlavor for ClipboardData, created once when the class loads, so every
 * transfer uses the same flavor.
 */
package app.geometry.avoidance;

import java.awt.datatransfer.DataFlavor;

/**
 * The data flavors of the clipboard.
 */
final class TransferFlavors {
  private static final DataFlavor FLAVOR = new DataFlavor(ClipboardData.class, "Graph clipboard data");

  private TransferFlavors() {
  }

  /**
   * The one flavor of {@link ClipboardData}, the same instance every call.
   */
  static DataFlavor getFlavor() {
    return FLAVOR;
  }
}
