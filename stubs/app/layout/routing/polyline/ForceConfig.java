// Stand-in for the graph library: the weights of the polyline router's optimization.
package app.layout.routing.polyline;

/**
 * Two weights of the optimization.
 */
public class ForceConfig {
  private double strengthA = 3.0;
  private double strengthB = 1.0;

  public void setStrengthA(double strengthA) {
    this.strengthA = strengthA;
  }

  public double getStrengthB() {
    return strengthB;
  }

  public void setStrengthB(double strengthB) {
    this.strengthB = strengthB;
  }
}
