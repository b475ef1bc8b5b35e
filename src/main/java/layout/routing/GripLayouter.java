/*
 * Exposes the GRIP layout through a named option set. createDefaultOptions seeds each option from
 * a fresh GripOptions, and doLayout reads the same keys back into another GripOptions before
 * handing it to launchLayouter. The two methods share only the key constants, so a key renamed in
 * one must be renamed in the other.
 */
package layout.routing;

import app.layout.StyledLayouter;
import app.layout.grip.GripOptions;
import app.options.LayoutOptionSet;

public class GripLayouter extends LayouterBase {
   private static final String GRIP_KEY = "GRIP";
   private static final String ALLOW_MULTI_THREADING_KEY = "ALLOW_MULTI_THREADING";
   private static final String DETERMINISTIC_MODE_KEY = "DETERMINISTIC_MODE";
   private static final String SMART_INITIAL_PLACEMENT_KEY = "SMART_INITIAL_PLACEMENT";
   private static final String USE_NODE_SIZES_KEY = "USE_NODE_SIZES";
   private static final String INITIAL_TEMPERATURE_KEY = "INITIAL_TEMPERATURE";
   private static final String FINAL_ROUNDS_KEY = "FINAL_ROUNDS";
   private static final String INITIAL_ROUNDS_KEY = "INITIAL_ROUNDS";
   private static final String PREFERRED_EDGE_LENGTH_KEY = "PREFERRED_EDGE_LENGTH";

   public GripLayouter() {
      super(GRIP_KEY);
   }

   public LayoutOptionSet createDefaultOptions() {
      LayoutOptionSet options = new LayoutOptionSet(this.getModuleName());
      GripOptions gcfg = new GripOptions();
      // Numeric options carry a lower and upper bound after the default; for example, preferred
      // edge length is limited to 5 through 300.
      options.addOption(PREFERRED_EDGE_LENGTH_KEY, gcfg.getPreferredEdgeLength(), 5, 300);
      options.addOption(INITIAL_ROUNDS_KEY, gcfg.getInitialRounds(), 5, 50);
      options.addOption(FINAL_ROUNDS_KEY, gcfg.getFinalRounds(), 0, 100);
      options.addOption(INITIAL_TEMPERATURE_KEY, gcfg.getInitialTemperature(), 5, 30);
      options.addOption(USE_NODE_SIZES_KEY, gcfg.isUseNodeSizes());
      options.addOption(DETERMINISTIC_MODE_KEY, gcfg.isDeterministicMode());
      // Multi-threading defaults to true here instead of taking a GripOptions default.
      options.addOption(ALLOW_MULTI_THREADING_KEY, true);
      return options;
   }

   public void doLayout() {
      LayoutOptionSet options = this.getOptions();
      GripOptions gcfg = new GripOptions();
      gcfg.setPreferredEdgeLength(options.getIntOption(PREFERRED_EDGE_LENGTH_KEY));
      gcfg.setInitialRounds(options.getIntOption(INITIAL_ROUNDS_KEY));
      gcfg.setFinalRounds(options.getIntOption(FINAL_ROUNDS_KEY));
      gcfg.setInitialTemperature(options.getIntOption(INITIAL_TEMPERATURE_KEY));
      // Smart initial placement is always switched on and has no matching entry in the option set,
      // so users cannot turn it off.
      gcfg.setSmartInitialPlacement(true);
      gcfg.setUseNodeSizes(options.getBooleanOption(USE_NODE_SIZES_KEY));
      gcfg.setDeterministicMode(options.getBooleanOption(DETERMINISTIC_MODE_KEY));
      gcfg.setAllowMultiThreading(options.getBooleanOption(ALLOW_MULTI_THREADING_KEY));
      ((StyledLayouter)gcfg.getLayoutConfig()).setStyle((byte)8);
      this.launchLayouter(gcfg);
   }
}
