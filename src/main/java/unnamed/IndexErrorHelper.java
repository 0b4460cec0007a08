/*
 * Builds an IndexOutOfBoundsException message by appending before, index, need, size and after in
 * that order, then always throws it.
 */
package unnamed;

public final class IndexErrorHelper {
    public static void throwIndexError(String before, int index, Object need, int size, Object after) {
        throw new IndexOutOfBoundsException(
                new StringBuilder(before)
                        .append(index)
                        .append(need)
                        .append(size)
                        .append(after)
                        .toString());
    }
}
