/*
 * Deprecated Closeable that narrows close() so it throws no checked IOException.
 */
package unnamed;

import java.io.Closeable;

@Deprecated
public interface DeprecatedCloseable extends Closeable {
    @Override
    void close();
}
