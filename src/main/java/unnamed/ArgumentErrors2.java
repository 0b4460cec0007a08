/*
 * Builds an IllegalArgumentException message by appending a prefix, two counts, an object and one
 * int cast to char, then always throws it.
 */
package unnamed;

public final class ArgumentErrors2 {

    public static void throwIllegalArgument(String bothValuesNullMessage, int firstValuesLength, Object valuesLiteral, int secondValuesSize, int closeParenthesis) {
        throw new IllegalArgumentException(new StringBuilder(bothValuesNullMessage)
                .append(firstValuesLength)
                .append(valuesLiteral)
                .append(secondValuesSize)
                .append((char) closeParenthesis)
                .toString());
    }
}
