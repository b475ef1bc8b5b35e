// Stand-in for the graph library: the style settings of a layouter.
package app.layout;

/**
 * Keeps the style of a layouter.
 */
public class StyledLayouter {
  private byte style;

  public void setStyle(byte style) {
    this.style = style;
  }
}
