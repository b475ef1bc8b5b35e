package layout.routing;

/**
 * Switches for the layout modules; all off.
 */
final class ModuleFlags {
   static boolean debug;

   private ModuleFlags() {
   }
}
