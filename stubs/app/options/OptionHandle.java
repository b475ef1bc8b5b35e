// Stand-in for the graph library: one option of a layout module.
package app.options;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One option: its value, the bounds of an int value or the choices of a string value, and whether
 * it can be edited.
 */
public class OptionHandle {
  private final int min;
  private final int max;
  private final String[] choices;
  private final List dependents = new ArrayList();
  private Object value;
  private boolean enabled = true;

  /**
   * An option whose int values, if any, are not bounded.
   */
  OptionHandle(Object value, String[] choices) {
    this(value, Integer.MIN_VALUE, Integer.MAX_VALUE, choices);
  }

  OptionHandle(Object value, int min, int max, String[] choices) {
    this.min = min;
    this.max = max;
    this.choices = choices;
    setValue(value);
  }

  public Object getValue() {
    return value;
  }

  /**
   * Rejects an int outside the bounds and a string outside the choices.
   */
  public void setValue(Object value) {
    if (value instanceof Integer && (((Integer) value).intValue() < min || ((Integer) value).intValue() > max)) {
      throw new IllegalArgumentException(value + " is outside " + min + ".." + max);
    }
    if (choices != null && !Arrays.asList(choices).contains(value)) {
      throw new IllegalArgumentException(value + " is not one of " + Arrays.asList(choices));
    }
    this.value = value;
    for (Iterator it = dependents.iterator(); it.hasNext();) {
      Object[] dependent = (Object[]) it.next();
      ((OptionHandle) dependent[1]).setEnabled(dependent[0].equals(value));
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Keeps target enabled only while this option's value equals value.
   */
  void addDependent(Object value, OptionHandle target) {
    dependents.add(new Object[]{value, target});
    target.setEnabled(value.equals(this.value));
  }
}
