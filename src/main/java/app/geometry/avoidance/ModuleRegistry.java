/*
 * Keeps named sets of implementation objects in one process-wide singleton, each set a
 * Configuration built from a map keyed by Class. Callers register a set under a name, look up
 * single implementations with get, and attach a set to an element with apply, which also runs the
 * set's optional hook and refreshes the element. getDefaultPrototypes supplies the smallest map
 * that register accepts. The default configuration is held apart from the named map, so get and
 * getNames never see it.
 */
package app.geometry.avoidance;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ModuleRegistry {
  private static final ModuleRegistry INSTANCE = new ModuleRegistry();
  private final Configuration defaultConfig = new Configuration("DEFAULT");
  Map configs;
  Set names;
  
  private ModuleRegistry() {
    defaultConfig.bendHandler = new DefaultBendHandler();
    defaultConfig.pathCalculator = new DefaultPathCalculator();
    
    configs = new HashMap();
    // A live read-only view of the key set, so it tracks later register and remove calls without
    // being rebuilt.
    names = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * The one shared registry.
   */
  public static ModuleRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Returns a new map on each call holding exactly the two entries register requires, so callers
   * can add to it and pass it on.
   */
  public Map getDefaultPrototypes() {
    Map prototypes = new HashMap();
    prototypes.put(_x.class, new DefaultBendHandler());
    prototypes.put(Zs.class, new DefaultPathCalculator());
    
    return prototypes;
  }
  
  /**
   * A class missing from the map leaves its field null, and a value of the wrong type fails its
   * cast with ClassCastException. Registering a name that already exists replaces the old
   * configuration.
   */
  public void register(String name, Map prototypes) {
    Configuration configuration = new Configuration(name);
    
    configuration.uImpl = (U)prototypes.get(U.class);
    configuration.iImpl = (i)prototypes.get(i.class);
    configuration.aAImpl = (aA)prototypes.get(aA.class);
    configuration.mKImpl = (mK)prototypes.get(mK.class);
    configuration.zdImpl = (Zd)prototypes.get(Zd.class);
    configuration.pathCalculator = (Zs)prototypes.get(Zs.class);
    configuration.hlImpl = (HL)prototypes.get(HL.class);
    configuration.tnImpl = (Tn)prototypes.get(Tn.class);
    configuration.a2Impl = (a2)prototypes.get(a2.class);
    configuration.apImpl = (AP)prototypes.get(AP.class);
    configuration.bendHandler = (_x)prototypes.get(_x.class);
    configuration.joImpl = (JO)prototypes.get(JO.class);
    configuration.zSImpl = (zS)prototypes.get(zS.class);
    configuration.aoImpl = (AO)prototypes.get(AO.class);
    configuration.aFImpl = (aF)prototypes.get(aF.class);
    configuration.j0Impl = (J0)prototypes.get(J0.class);
    
    // Only these two entries are required; the checks run after all casts, and nothing is stored
    // when either fails.
    if (configuration.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    
    if (configuration.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }
    
    configs.put(name, configuration);
  }
  
  /**
   * Returns null both for an unknown name and for a class with no matching branch, so a null
   * result does not tell the two apart.
   */
  public Object get(String name, Class type) {
    Configuration configuration = (Configuration)configs.get(name);
    
    if (configuration == null) {
      return null;
    }
    
    if (type == U.class) {
      return configuration.uImpl;
    }
    
    if (type == i.class) {
      return configuration.iImpl;
    }
    
    if (type == aA.class) {
      return configuration.aAImpl;
    }
    
    if (type == mK.class) {
      return configuration.mKImpl;
    }
    
    if (type == Zd.class) {
      return configuration.zdImpl;
    }
    
    if (type == Zs.class) {
      return configuration.pathCalculator;
    }
    
    if (type == HL.class) {
      return configuration.hlImpl;
    }
    
    if (type == Tn.class) {
      return configuration.tnImpl;
    }
    
    if (type == a2.class) {
      return configuration.a2Impl;
    }
    
    if (type == AP.class) {
      return configuration.apImpl;
    }
    
    if (type == _x.class) {
      return configuration.bendHandler;
    }
    
    if (type == JO.class) {
      return configuration.joImpl;
    }
    
    if (type == zS.class) {
      return configuration.zSImpl;
    }
    
    if (type == AO.class) {
      return configuration.aoImpl;
    }
    
    if (type == aF.class) {
      return configuration.aFImpl;
    }
    
    if (type == J0.class) {
      return configuration.j0Impl;
    }
    
    return null;
  }
  
  Configuration getDefaultConfig() {
    return defaultConfig;
  }
  
  public void apply(ConfiguredElement target, String name) {
    Configuration configuration = (Configuration)configs.get(name);
    
    if (configuration == null) {
      throw new IllegalArgumentException();
    }
    
    // Re-applying the configuration already attached does nothing, so the hook and the refresh are
    // skipped.
    if (ConfiguredElement.getConfiguration(target) == configuration)    return;
    
    ConfiguredElement.setConfiguration(target, configuration);
    
    // Runs after the new configuration is set, so the hook sees it rather than the previous one.
    if (ConfiguredElement.getConfiguration(target).aoImpl != null) {
      ConfiguredElement.getConfiguration(target).aoImpl.configure(target);
    }
    
    target.refresh();
    
    if (ControlFlags.alternate) {
      throw new IllegalArgumentException();
    }
  }
  
  public Set getNames() {
    return names;
  }
  
  public void remove(String name) {
    configs.remove(name);
  }

}
