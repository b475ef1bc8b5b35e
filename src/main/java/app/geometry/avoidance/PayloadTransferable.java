/*
 * Wraps one clipboard payload for AWT data transfer under the single flavor from TransferFlavors,
 * handing out the same payload object on each request.
 */
package app.geometry.avoidance;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class PayloadTransferable implements Transferable {
  private ClipboardData payload;
  
  PayloadTransferable(ClipboardData payload) {
    this.payload = payload;
  }
  
  public DataFlavor[] getTransferDataFlavors() {
    return new DataFlavor[]{TransferFlavors.getFlavor()};
  }
  
  public boolean isDataFlavorSupported(DataFlavor df) {
    return TransferFlavors.getFlavor().equals(df);
  }
  
  public Object getTransferData(DataFlavor df)
      throws UnsupportedFlavorException, IOException
  {
    if (TransferFlavors.getFlavor().equals(df)) {
      return payload;
    }
    
    // Any other flavor raises UnsupportedFlavorException, matching what isDataFlavorSupported
    // reports.
    throw new UnsupportedFlavorException(df);
  }
}
