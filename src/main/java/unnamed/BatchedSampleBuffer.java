/*
 * Merges sample buffers into one batch: append copies each sample's remaining bytes onto the end
 * of d, keeps the first sample's f as the batch start and records the latest sample's f. canAppend
 * limits a batch to maxSampleCount samples and, once one sample is held, to MAX_BUFFER_BYTES. A
 * rejected sample returns false without copying, and h() clears the count so a new batch can
 * start.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/**
 * A {@link DecoderInputBuffer} that collects batches of samples.
 */
public final class BatchedSampleBuffer extends DecoderInputBuffer {
    public static final int DEFAULT_MAX_SAMPLE_COUNT = 32;
    @Exposed
    public static final int MAX_BUFFER_BYTES = 3072000;
    public int maxSampleCount;
    public long lastSampleTimeUs;
    public int sampleCount;

    public BatchedSampleBuffer() {
        super(2);
        this.maxSampleCount = 32;
    }

    @Override
    public void h() {
        super.h();
        // Only the count is reset. maxSampleCount and lastSampleTimeUs keep their values, and
        // hasSamples reports false until the next append.
        this.sampleCount = 0;
    }

    public boolean append(DecoderInputBuffer decoderInputBuffer) {
        dse.d(!decoderInputBuffer.w());
        dse.d(!decoderInputBuffer.k());
        dse.d(!decoderInputBuffer.l());
        if (!canAppend(decoderInputBuffer)) {
            return false;
        }
        // i is the count before this sample, so i == 0 marks the batch's first sample, whose f
        // later comes back from getFirstTimestampUs.
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        if (i == 0) {
            this.f = decoderInputBuffer.f;
            if (decoderInputBuffer.n()) {
                q(1);
            }
        }
        ByteBuffer byteBuffer = decoderInputBuffer.d;
        if (byteBuffer != null) {
            t(byteBuffer.remaining());
            // ByteBuffer.put drains the source, so the caller's buffer has nothing remaining
            // afterwards.
            this.d.put(byteBuffer);
        }
        this.lastSampleTimeUs = decoderInputBuffer.f;
        return true;
    }

    public boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public long getFirstTimestampUs() {
        return this.f;
    }

    public long getLastTimestampUs() {
        return this.lastSampleTimeUs;
    }

    public void setMaxSampleCount(@ValueRange(from = 1) int maxSampleCount) {
        dse.d(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }

    /**
     * An empty batch accepts any sample, even one over MAX_BUFFER_BYTES. Otherwise, with d at
     * position 3,000,000 and 80,000 bytes incoming, 3,080,000 > 3,072,000 rejects the sample.
     */
    public final boolean canAppend(DecoderInputBuffer decoderInputBuffer) {
        if (!hasSamples()) {
            return true;
        }
        if (this.sampleCount >= this.maxSampleCount) {
            return false;
        }
        ByteBuffer byteBuffer = decoderInputBuffer.d;
        if (byteBuffer != null && this.d != null && this.d.position() + byteBuffer.remaining() > MAX_BUFFER_BYTES) {
            return false;
        }
        return true;
    }
}
