/*
 * Loads one chunk of bytes through a sample extractor and can resume from the byte offset it last
 * reached. load() calls init on the extractor only while loadPosition is zero, opens the data
 * source at a spec derived from loadPosition, then calls read until it returns false or cancelLoad
 * sets the flag. On every exit path it saves its progress and the extractor's output. setListener
 * has to run before the first load, because init receives the listener at that point.
 */
package unnamed;

import java.io.IOException;

@Immutable3
public final class ExtractorChunk extends LoadableChunk {
    public SampleExtractor.ExtractorListener listener;
    public final SampleExtractor extractor;

    /**
     * Bytes already consumed, measured from dataSpec.g; zero means the extractor has not been
     * initialized yet.
     */
    public long loadPosition;

    /**
     * Volatile, so a cancelLoad call on another thread is seen by the read loop in load.
     */
    public volatile boolean canceled;

    @Nullable
    public ExtractorOutput output;

    public ExtractorChunk(
            androidx.media3.datasource.a dataSource,
            androidx.media3.datasource.c dataSpec,
            androidx.media3.common.d trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            SampleExtractor extractor) {
        // 2 = 视频轨道；起止时间未设置
        super(dataSource, dataSpec, 2, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public void load() throws IOException {
        if (loadPosition == 0) {
            extractor.init(listener, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            androidx.media3.datasource.c loadDataSpec = dataSpec.e(loadPosition);
            ExtractorInput extractorInput = new DefaultExtractorInput(dataSource, loadDataSpec.g, dataSource.b(loadDataSpec));

            try {
                while (!canceled && extractor.read(extractorInput)) {
                }
            } finally {
                // This runs in finally, so a failed or canceled load keeps its progress. For
                // example, with dataSpec.g at 1000 and the input stopped at 1300, loadPosition
                // becomes 300 and the next load skips init.
                loadPosition = extractorInput.getPosition() - dataSpec.g;
                output = extractor.getOutput();
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Nullable
    public ExtractorOutput getOutput() {
        return output;
    }

    public void setListener(SampleExtractor.ExtractorListener listener) {
        this.listener = listener;
    }
}
