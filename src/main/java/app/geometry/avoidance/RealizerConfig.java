/*
 * Names a node configuration and holds one handler per aspect of a node, from painting and hit
 * tests to ports, labels and styles. The fields start null and are set by the code that builds the
 * configuration; a realizer holds one configuration at a time.
 */
package app.geometry.avoidance;

import app.geometry.avoidance.hierarchy.HierarchyHandler;

/**
 * A named node configuration: the handler used for each entry type.
 */
final class RealizerConfig {
  final String name;
  NodePainter painter;
  ContainsTest containsTest;
  IntersectionTest intersectionTest;
  HotSpotPainter hotSpotPainter;
  HotSpotHitTest hotSpotHitTest;
  BoundsCalculator boundsCalculator;
  BoundsChangedHandler boundsChangedHandler;
  PortCandidateHandler portCandidateHandler;
  MouseInputEditorProvider mouseInputEditorProvider;
  LayerHandler layerHandler;
  UserDataHandler userDataHandler;
  HierarchyHandler hierarchyHandler;
  LabelHandler labelHandler;
  RealizerInitializer initializer;
  SizeConstraintProvider sizeConstraintProvider;
  StyleProvider styleProvider;
  SelectionHandler selectionHandler;

  RealizerConfig(String name) {
    this.name = name;
  }
}
