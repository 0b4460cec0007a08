/*
 * Glide data rewinder for ByteBuffer data. a() sets the buffer's position back to zero and returns
 * the same buffer, and the nested factory builds one rewinder per buffer model.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements com.bumptech.glide.load.data.DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Holds no resource of its own, so cleanup has nothing to release.
     */
    @Override
    public void b() {
        // Do nothing.
    }

    // Rewinds the buffer to its start before handing it out
    @Override
    @NonNull
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        // Only the position is reset; the limit is untouched, so readers see the bytes up to the
        // old limit.
        return buffer;
    }

    public static class ByteBufferFetcherFactory implements com.bumptech.glide.load.data.DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public com.bumptech.glide.load.data.DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferFetcher(model);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }
    }
}
