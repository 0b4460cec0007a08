/*
 * Declares a single flush() call for implementations to define.
 */
package unnamed;

public interface Flushable {
    void flush();
}
