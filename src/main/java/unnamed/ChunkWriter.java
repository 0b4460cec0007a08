/*
 * Writes bytes or text at an offset; each write returns a ChunkWriter for chaining.
 */
package unnamed;

public interface ChunkWriter {
    boolean isReady();
    ChunkWriter writeBytes(long offset, byte[] data, boolean force);
    ChunkWriter writeString(long offset, String text);
}
