/*
 * Keeps float arrays per object and attribute name, read and written by index; a missing view,
 * attribute or slot reads as NaN, and writes grow the array as needed.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class FloatStore {
  public HashMap<Object, HashMap<String, float[]>> values = new HashMap<Object, HashMap<String, float[]>>();
  public float getFloat(Object view, String attribute, int dimension) {
    if (!values.containsKey(view)) {
      return Float.NaN;
    }
    HashMap<String, float[]> targetElement = values.get(view);
    if (targetElement == null || !targetElement.containsKey(attribute)) {
      return Float.NaN;
    }
    float[] a = targetElement.get(attribute);
    if(a == null) {
      return Float.NaN;
    }
    // Slots inside the array that were never written hold 0, not NaN; dimension must be
    // non-negative, or the array access throws.
    return a.length > dimension ? a[dimension] : Float.NaN;
  }

  public void setFloat(Object view, String attribute, int dimension, float value) {
    if (!(values.containsKey(view))) {
      // new view
      HashMap<String, float[]> viewHashMap = new HashMap<String, float[]>();
      // Sized dimension+1 so the index fits; for example, dimension 2 gives [0, 0, value], and a
      // later getFloat at 1 returns 0.
      float[] a = new float[dimension + 1];
      a[dimension] = value;
      viewHashMap.put(attribute, a);
      values.put(view, viewHashMap);
    } else {
      HashMap<String, float[]> targetElement = values.get(view);
      // A null map stored for the view is replaced; the new map lacks the attribute, so the branch
      // below puts it back into values.
      if (targetElement == null) {
        targetElement = new HashMap<String, float[]>();
      }
      if (!targetElement.containsKey(attribute)) {
        float[] a = new float[dimension + 1];
        a[dimension] = value;
        targetElement.put(attribute, a);
        values.put(view, targetElement);
      } else {
        float[] a = targetElement.get(attribute);
        if (a == null) {
          a = new float[0];
        }
        if (a.length <= dimension) {
          float[] b = a;
          // Grows while keeping old entries; for example, [a] set at dimension 3 becomes [a, 0, 0,
          // value].
          a = Arrays.copyOf(b, dimension + 1);
        }
        a[dimension] = value;
        targetElement.put(attribute, a);
      }
    }
  }

}
