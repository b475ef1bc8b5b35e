/*
 * Checks DefaultInfoFactory, which serves as both EdgeInfoFactory and PortInfoFactory: the info it
 * creates keeps the given port box, extractBounds returns an equal but separate Rect, paths come
 * back empty, and the default info gives a zero-sized box at the origin. It also checks that a
 * PayloadTransferable placed on an AWT Clipboard returns the same ClipboardData object for any
 * flavor equal to TransferFlavors.getFlavor() and throws UnsupportedFlavorException for others.
 */
package app.geometry.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geometry.layout.EdgeInfoFactory;
import app.geometry.layout.PortInfoFactory;
import app.geometry.shape.Rect;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import org.junit.jupiter.api.Test;

class PortInfoAndClipboardTest {
  @Test
  void infoFactoryKeepsThePortBoxAndHandsOutCopies() {
    Rect box = new Rect(1, 2, 3, 4);
    EdgeInfoFactory edges = DefaultInfoFactory.INSTANCE;
    PortInfoFactory ports = DefaultInfoFactory.INSTANCE;

    // All other arguments are null, so these calls are expected to read nothing but the box or
    // info they are given.
    Rect fromEdge = edges.extractBounds(null, null, null, null, edges.createInfo(box, null, null, null));
    assertEquals(box, fromEdge);
    // A different object is expected, so a caller may change the returned bounds without changing
    // the stored info.
    assertNotSame(box, fromEdge);
    Rect fromPort = ports.extractBounds(null, null, ports.createInfo(box, null));
    assertEquals(box, fromPort);
    assertNotSame(box, fromPort);
    assertTrue(edges.createPath(null, null, null, null).isEmpty());
    assertTrue(ports.createPath(null, null).isEmpty());
    // The default info is expected to yield the rectangle (0, 0, 0, 0).
    assertEquals(new Rect(0, 0, 0, 0), edges.extractBounds(null, null, null, null, edges.createDefault()));
  }

  @Test
  void clipboardGivesThePayloadForEqualFlavorsOnly() throws Exception {
    ClipboardData payload = new ClipboardData();
    Clipboard clipboard = new Clipboard("test");
    // Clipboard.setContents accepts a null owner, which only means no one is told when the
    // contents are later replaced.
    clipboard.setContents(new PayloadTransferable(payload), null);

    assertSame(payload, clipboard.getData(TransferFlavors.getFlavor()));
    // DataFlavor.equals compares the MIME type and representation class but not the human-readable
    // name, so this flavor is expected to match the registered one.
    assertSame(payload, clipboard.getData(new DataFlavor(ClipboardData.class, "another name")));
    // Clipboard.getData forwards to the transferable, which is expected to throw for an
    // unsupported flavor.
    assertThrows(UnsupportedFlavorException.class, () -> clipboard.getData(DataFlavor.stringFlavor));
  }
}
