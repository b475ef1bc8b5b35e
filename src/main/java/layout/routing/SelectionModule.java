package layout.routing;

/**
 * A module whose work can be limited to a selection.
 */
interface SelectionModule {
}
