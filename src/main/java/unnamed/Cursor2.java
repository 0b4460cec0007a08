/*
 * Declares a resettable, closable cursor whose advance step may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Cursor2 {
    boolean advance() throws IOException;

    void close();

    void reset();
}
