package unnamed;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Extracts JPEG images by delegating to an extractor selected by the flags.
 */
@Immutable3
public final class JpegExtractor implements Extractor {

    /**
     * Flags controlling which extractor is used.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)

    @Target(ElementType.TYPE_USE)
    public @interface JpegFlags {
    }

    /**
     * Flag selecting the JPEG marker based extractor.
     */
    public static final int FLAG_USE_JPEG =
            1;

    /**
     * Start of image marker.
     */
    public static final int JPEG_SOI_MARKER = 0xFFD8;
    public static final int MARKER_SIZE = 2;

    /**
     * Chosen once in the constructor; every Extractor call is forwarded to it unchanged.
     */
    public final Extractor delegate;

    /**
     * Creates an instance.
     *
     * @param flags Flags that control the behavior of the extractor.
     */
    public JpegExtractor(@JpegFlags int flags) {
        // Only bit 0 is tested; any other flag bits are ignored.
        if ((flags & FLAG_USE_JPEG) != 0) {
            // Given the start-of-image marker, its 2-byte size and the image/jpeg type.
            delegate = new JpegMarkerExtractor(JPEG_SOI_MARKER, MARKER_SIZE, "image/jpeg");
        } else {
            delegate = new DefaultJpegExtractor();
        }
    }

    /**
     * Creates an instance with the default flags ({@code 0}).
     */
    public JpegExtractor() {
        // Flags 0 leave bit 0 clear, so DefaultJpegExtractor is used.
        this(/* flags= */ 0);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void init(ComponentFactory adapter) {
        delegate.init(adapter);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void release() {
        delegate.release();
    }

}
