/*
 * Throws IllegalArgumentException with both parts joined and a period appended; for example, ("bad
 * index ", 5) gives "bad index 5.".
 */
package unnamed;

public final class ArgumentChecks3 {

    public static void failWith(String errorPart1, Object errorPart2) {
        StringBuilder sb = new StringBuilder(errorPart1);
        sb.append(errorPart2);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }
}
