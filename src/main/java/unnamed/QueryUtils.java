/*
 * Joins selection strings and their argument arrays so two filters act as one.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Helpers for combining query selections and their arguments.
 */
@Deprecated
public final class QueryUtils {

    @Deprecated
    public static String combineWhere(final String where, final String extraWhere) {
        // Each side is wrapped in parentheses so an OR inside one cannot spill across the AND:
        // "a=? OR b=?" and "c=?" give "(a=? OR b=?) AND (c=?)"; an empty side returns the other as
        // is.
        return TextUtils.isEmpty(where) ? extraWhere : (TextUtils.isEmpty(
                extraWhere) ? where : "("
                + where + ") AND (" + extraWhere + ")");
    }

    @Deprecated
    public static String[] concatArrays(final String[] array1, final String[] array2) {
        // A null or empty array1 returns array2 itself, not a copy; when array1 has elements,
        // array2 must be non-null.
        if (array1 != null && array1.length != 0) {
            final String[] result = new String[array1.length + array2.length];
            System.arraycopy(array1, 0, result, 0, array1.length);
            System.arraycopy(array2, 0, result, array1.length, array2.length);
            return result;
        } else {
            return array2;
        }
    }
}
