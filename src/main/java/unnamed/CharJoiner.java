/*
 * Joins items with one separator char: of builds a JoinerImpl for that char, and join forwards
 * each call to it.
 */
package unnamed;

public final class CharJoiner {

    public final JoinerImpl delegate;

    public static CharJoiner of(char separator) {
        return new CharJoiner(JoinerImpl.of(separator));
    }

    public CharJoiner(JoinerImpl joiner) {
        delegate = joiner;
    }

    public final String join(final Iterable<?> parts) {
        return delegate.join(parts);
    }
}
