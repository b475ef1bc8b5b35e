/*
 * Base of the layout modules: a host calls start with a graph, which is stored and then handed on
 * through the subclass's doLayout. A subclass can run a GraphLayouter on the stored graph through
 * launchLayouter; options are created on first request and then kept.
 */
package layout.routing;

import app.geometry.avoidance.LayoutGraphContext;
import app.layout.GraphLayouter;
import app.options.LayoutOptionSet;

/**
 * A layout module: a layouter with editable options, started by the editor that hosts it.
 */
public abstract class LayouterBase implements SelectionModule {
   private final String moduleName;
   private LayoutOptionSet options;
   private boolean undoable;
   /**
    * Null until start is called.
    */
   private LayoutGraphContext graphContext;

   public LayouterBase(String moduleName) {
      this.moduleName = moduleName;
   }

   public String getModuleName() {
      return this.moduleName;
   }

   /**
    * The options with their defaults, made when they are first asked for.
    */
   protected abstract LayoutOptionSet createDefaultOptions();

   /**
    * Lays out the graph context with the current options.
    */
   protected abstract void doLayout();

   /**
    * Made on first use, then kept, so the host's changes stay.
    */
   public LayoutOptionSet getOptions() {
      if (this.options == null) {
         this.options = this.createDefaultOptions();
      }

      return this.options;
   }

   /**
    * Whether the hosting editor records the layout for undo.
    */
   public boolean isUndoable() {
      return this.undoable;
   }

   public void setUndoable(boolean undoable) {
      this.undoable = undoable;
   }

   public LayoutGraphContext getGraphContext() {
      return this.graphContext;
   }

   protected void launchLayouter(GraphLayouter layouter) {
      // Uses the graph of the latest start; before any start it passes null.
      layouter.doLayout(this.graphContext);
   }

   /**
    * The host's call: keeps the graph and lays it out.
    */
   public void start(LayoutGraphContext graph) {
      // Stored before doLayout so the subclass can reach the graph through getGraphContext; a
      // second start replaces it.
      this.graphContext = graph;
      this.doLayout();
   }
}
