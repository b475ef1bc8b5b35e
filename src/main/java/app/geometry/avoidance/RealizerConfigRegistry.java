/*
 * Keeps one process-wide table from configuration names to RealizerConfig objects and hands them
 * to GenericNodeRealizer instances. putConfig turns a raw map keyed by interface Class objects
 * into a RealizerConfig through createConfig, and lookupConfigValue reads one field back by the
 * same key. applyConfig and applyNewConfig attach a config to a realizer and then run
 * applyAndRefresh, which initializes and refreshes it. All callers of getInstance share the same
 * configs map.
 */
package app.geometry.avoidance;

import app.geometry.avoidance.hierarchy.HierarchyHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named configurations for {@link GenericNodeRealizer}.
 */
public final class RealizerConfigRegistry {
  private static final RealizerConfigRegistry INSTANCE = new RealizerConfigRegistry();
  private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
  Map configs = new HashMap();
  /**
   * A live read-only view of the map's keys: later putConfig and removeConfig calls show through
   * it, but it cannot be used to change the registry.
   */
  Set configNames = Collections.unmodifiableSet(configs.keySet());

  private RealizerConfigRegistry() {
  }

  /**
   * The one shared registry.
   */
  public static RealizerConfigRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Callers fill this map with Class keys such as NodePainter.class mapped to implementations,
   * then pass it to putConfig.
   */
  public Map createMap() {
    return new HashMap();
  }

  /**
   * Putting an existing name replaces its entry; realizers that already hold the old
   * RealizerConfig keep it until applyConfig is called for them again.
   */
  public void putConfig(String name, Map config) {
    final RealizerConfig c = createConfig(name, config);
    configs.put(name, c);
  }
  
  /**
   * Returns null for an unknown name, for a key that is not one of the listed classes, and for an
   * entry the original map left out. Keys are compared by identity, so a subclass or subinterface
   * of a listed class does not match.
   */
  public Object lookupConfigValue(String name, Class key) {
    RealizerConfig c = (RealizerConfig) configs.get(name);
    if (c == null) return null;
    if (key == NodePainter.class) {
      return c.painter;
    } else if (key == ContainsTest.class) {
      return c.containsTest;
    } else if (key == IntersectionTest.class) {
      return c.intersectionTest;
    } else if (key == HotSpotPainter.class) {
      return c.hotSpotPainter;
    } else if (key == HotSpotHitTest.class) {
      return c.hotSpotHitTest;
    } else if (key == BoundsCalculator.class) {
      return c.boundsCalculator;
    } else if (key == BoundsChangedHandler.class) {
      return c.boundsChangedHandler;
    } else if (key == PortCandidateHandler.class) {
      return c.portCandidateHandler;
    } else if (key == MouseInputEditorProvider.class) {
      return c.mouseInputEditorProvider;
    } else if (key == LayerHandler.class) {
      return c.layerHandler;
    } else if (key == UserDataHandler.class) {
      return c.userDataHandler;
    } else if (key == HierarchyHandler.class) {
      return c.hierarchyHandler;
    } else if (key == LabelHandler.class) {
      return c.labelHandler;
    } else if (key == RealizerInitializer.class) {
      return c.initializer;
    } else if (key == SizeConstraintProvider.class) {
      return c.sizeConstraintProvider;
    } else if (key == StyleProvider.class) {
      return c.styleProvider;
    } else if (key == SelectionHandler.class) {
      return c.selectionHandler;
    } else {
      return null;
    }
  }

  RealizerConfig getDefaultConfig() {
    return this.defaultConfig;
  }

  /**
   * Unlike lookupConfigValue, an unknown name is an error here, reported with the name in quotes.
   */
  RealizerConfig getConfig(String configName) {
    final RealizerConfig config = (RealizerConfig) configs.get(configName);
    if (config == null) {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
    }
    return config;
  }

  public void applyConfig(GenericNodeRealizer realizer, String configName) {
    final RealizerConfig config = this.getConfig(configName);
    // When the realizer already holds this exact config object, nothing is rerun, so applying the
    // same name twice costs no initialize or repaint.
    if (realizer.config != config) {
      realizer.config = config;
      applyAndRefresh(realizer);
    }
  }
  
  public Set getConfigNames() {
    return this.configNames;
  }

  public void removeConfig(String s) {
    configs.remove(s);
  }

  /**
   * The initializer runs first, so the bounds invalidation and repaint follow whatever it set;
   * with no initializer only the refresh happens.
   */
  static void applyAndRefresh(GenericNodeRealizer realizer) {
    final RealizerInitializer initializer = realizer.config.initializer;
    if (initializer != null) {
      initializer.initialize(realizer);
    }
    realizer.invalidateBounds();
    realizer.repaint();
  }

  /**
   * The config built here is not stored in the registry, so getConfigNames does not list it and
   * getConfig cannot find it by name.
   */
  static void applyNewConfig(GenericNodeRealizer realizer, String name, Map config) {
    realizer.config = createConfig(name, config);
    applyAndRefresh(realizer);
  }


  /**
   * A missing key leaves its field null; a value of the wrong type for its key throws
   * ClassCastException here, when the config is built, rather than later at lookup.
   */
  private static RealizerConfig createConfig(String name, Map config) {
    final RealizerConfig c = new RealizerConfig(name);
    c.painter = (NodePainter) config.get(NodePainter.class);
    c.containsTest = (ContainsTest) config.get(ContainsTest.class);
    c.intersectionTest = (IntersectionTest) config.get(IntersectionTest.class);
    c.hotSpotPainter = (HotSpotPainter) config.get(HotSpotPainter.class);
    c.hotSpotHitTest = (HotSpotHitTest) config.get(HotSpotHitTest.class);
    c.boundsCalculator = (BoundsCalculator) config.get(BoundsCalculator.class);
    c.boundsChangedHandler = (BoundsChangedHandler) config.get(BoundsChangedHandler.class);
    c.portCandidateHandler = (PortCandidateHandler) config.get(PortCandidateHandler.class);
    c.mouseInputEditorProvider = (MouseInputEditorProvider) config.get(MouseInputEditorProvider.class);
    c.layerHandler = (LayerHandler) config.get(LayerHandler.class);
    c.userDataHandler = (UserDataHandler) config.get(UserDataHandler.class);
    c.hierarchyHandler = (HierarchyHandler) config.get(HierarchyHandler.class);
    c.labelHandler = (LabelHandler) config.get(LabelHandler.class);
    c.initializer = (RealizerInitializer) config.get(RealizerInitializer.class);
    c.sizeConstraintProvider = (SizeConstraintProvider) config.get(SizeConstraintProvider.class);
    c.styleProvider = (StyleProvider) config.get(StyleProvider.class);
    c.selectionHandler = (SelectionHandler) config.get(SelectionHandler.class);
    return c;
  }
}
