/*
 * Tests the two singleton registries, ModuleRegistry and RealizerConfigRegistry, which store named
 * maps from a class to a prototype and apply a named configuration to an element. Both tests share
 * a GraphView whose repaint only counts calls, so each first application is expected to repaint
 * once and a repeated one not at all. The registries are shared singletons, so each test removes
 * the names it registers to keep later tests from seeing them.
 */
package app.geometry.avoidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

class RegistriesTest {
  /**
   * A one-element array lets the anonymous view increment the count; JUnit creates a new instance
   * for each test, so every test starts at zero.
   */
  private final int[] repaints = {0};
  private final GraphView view = new GraphView(new LayoutGraphContext()) {
    public void repaint() {
      repaints[0]++;
    }
  };

  @Test
  void moduleRegistryRegistersAndAppliesConfigurations() {
    ModuleRegistry registry = ModuleRegistry.getInstance();
    int[] configured = {0};
    // Counts how often the registry runs the AO prototype while applying a configuration.
    AO ao = element -> configured[0]++;
    U u = new U() { };
    // Each call is expected to return a new modifiable map of the default prototypes, including
    // entries for Zs and _x.
    Map prototypes = registry.getDefaultPrototypes();
    prototypes.put(AO.class, ao);
    prototypes.put(U.class, u);
    registry.register("fancy", prototypes);

    assertSame(u, registry.get("fancy", U.class));
    assertSame(ao, registry.get("fancy", AO.class));
    assertSame(prototypes.get(Zs.class), registry.get("fancy", Zs.class));
    // Classes with no entry, unregistered names and unknown classes all give null here, whereas
    // apply with an unknown name throws.
    assertNull(registry.get("fancy", i.class));
    assertNull(registry.get("fancy", String.class));
    assertNull(registry.get("unknown", U.class));

    ConfiguredElement element = new ConfiguredElement(view);
    // A new element starts on the registry's default configuration.
    assertSame(registry.getDefaultConfig(), ConfiguredElement.getConfiguration(element));
    registry.apply(element, "fancy");
    assertEquals("fancy", ConfiguredElement.getConfiguration(element).name);
    assertEquals(1, configured[0]);
    assertEquals(1, repaints[0]);
    // Applying the configuration the element already has is expected to skip both the AO call and
    // the repaint, so the counts stay at 1.
    registry.apply(element, "fancy");
    assertEquals(1, configured[0]);
    assertEquals(1, repaints[0]);
    assertThrows(IllegalArgumentException.class, () -> registry.apply(element, "unknown"));

    assertTrue(registry.getNames().contains("fancy"));
    registry.remove("fancy");
    assertFalse(registry.getNames().contains("fancy"));
  }

  @Test
  void moduleRegistryRefusesAConfigurationWithoutPathCalculatorOrBendHandler() {
    ModuleRegistry registry = ModuleRegistry.getInstance();
    // Registers a valid "kept" first, so the test can show that rejected registrations under the
    // same name leave it in place.
    registry.register("kept", registry.getDefaultPrototypes());
    Object kept = registry.get("kept", Zs.class);

    Map noPath = registry.getDefaultPrototypes();
    noPath.remove(Zs.class);
    // Registration without a Zs entry is rejected with this exact message.
    assertEquals("Need PathCalculator instance!",
        assertThrows(IllegalArgumentException.class, () -> registry.register("kept", noPath)).getMessage());
    Map noBends = registry.getDefaultPrototypes();
    noBends.remove(_x.class);
    // Registration without an _x entry is rejected with this exact message.
    assertEquals("Need BendHandler instance!",
        assertThrows(IllegalArgumentException.class, () -> registry.register("kept", noBends)).getMessage());
    assertSame(kept, registry.get("kept", Zs.class));
    registry.remove("kept");
  }

  @Test
  void realizerConfigRegistryAppliesEachConfigOnce() {
    // Exercises the same pattern on RealizerConfigRegistry, with the maps built by createMap.
    RealizerConfigRegistry registry = RealizerConfigRegistry.getInstance();
    int[] initialized = {0};
    NodePainter painter = new NodePainter() { };
    Map config = registry.createMap();
    config.put(RealizerInitializer.class, (RealizerInitializer) realizer -> initialized[0]++);
    config.put(NodePainter.class, painter);
    registry.putConfig("round", config);

    assertSame(painter, registry.lookupConfigValue("round", NodePainter.class));
    assertNull(registry.lookupConfigValue("round", StyleProvider.class));
    assertNull(registry.lookupConfigValue("unknown", NodePainter.class));

    GenericNodeRealizer realizer = new GenericNodeRealizer(view);
    // A new realizer starts on the default config.
    assertSame(registry.getDefaultConfig(), realizer.config);
    registry.applyConfig(realizer, "round");
    registry.applyConfig(realizer, "round");
    // Applying "round" twice runs the initializer once and repaints once.
    assertEquals(1, initialized[0]);
    assertEquals(1, repaints[0]);
    // Putting the map again under the same name is expected to make a new config, so the next
    // apply counts as a change: initialized goes from 1 to 2.
    registry.putConfig("round", config);
    registry.applyConfig(realizer, "round");
    assertEquals(2, initialized[0]);

    // applyNewConfig applies the map under "loose" without registering it, bringing initialized to
    // 3 while the registry's names stay without "loose".
    RealizerConfigRegistry.applyNewConfig(realizer, "loose", config);
    assertEquals("loose", realizer.config.name);
    assertEquals(3, initialized[0]);
    assertFalse(registry.getConfigNames().contains("loose"));

    assertTrue(registry.getConfigNames().contains("round"));
    registry.removeConfig("round");
    assertFalse(registry.getConfigNames().contains("round"));
    // After removal, applying the name throws, and the message quotes the name in double quotes.
    assertTrue(assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(realizer, "round"))
        .getMessage().contains("\"round\""));
  }
}
