/*
 * Joins the elements with a delimiter; for example, ", " over [a, b, c] gives "a, b, c". An empty
 * array gives an empty result, and a null delimiter goes to Preconditions3.checkParameterNotNull.
 */
package unnamed;

public final class TextJoiner {

  public static String join(CharSequence delimiter, CharSequence[] elements) {
    if (delimiter != null) {
      StringBuilder stringBuilder = new StringBuilder();
      if (elements.length > 0) {
        stringBuilder.append(elements[0]);
        for (int i = 1; i < elements.length; i++) {
          stringBuilder.append(delimiter).append(elements[i]);
        }
      }

      return stringBuilder.toString();
    }
    Preconditions3.checkParameterNotNull("delimiter");
    return null;
  }
}
