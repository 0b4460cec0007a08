/*
 * Adds a no-argument flush operation to the interface it extends.
 */
package unnamed;

public interface FlushableEffect extends androidx.media3.effect.q {
    void flush();
}
