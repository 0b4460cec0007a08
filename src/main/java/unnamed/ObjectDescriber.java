/*
 * Appends a short tag for an object to the builder: its class name, a brace and its identity hash
 * in hex, or "null" for a null object.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ObjectDescriber {
    public static void appendObjectSummary(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }

        String name = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the name after the last dot is used,
        // e.g. "a.b.Outer$1" becomes "Outer$1".
        if (name.length() <= 0) {
            name = obj.getClass().getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(dot + 1);
            }
        }
        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}
