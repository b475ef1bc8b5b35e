/*
 * Bundles one implementation per edge configuration entry type under a name; every field but the
 * name stays null until it is set.
 */
package app.geometry.avoidance;

/**
 * A named edge configuration: the implementation used for each entry type.
 */
final class Configuration {
  final String name;
  U uImpl;
  i iImpl;
  aA aAImpl;
  mK mKImpl;
  Zd zdImpl;
  Zs pathCalculator;
  HL hlImpl;
  Tn tnImpl;
  a2 a2Impl;
  AP apImpl;
  _x bendHandler;
  JO joImpl;
  zS zSImpl;
  AO aoImpl;
  aF aFImpl;
  J0 j0Impl;

  Configuration(String name) {
    this.name = name;
  }
}
