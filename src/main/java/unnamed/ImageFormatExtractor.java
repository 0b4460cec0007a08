package unnamed;


import com.google.firebase.components.ComponentFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.heif.HeifExtractor;
import androidx.media3.extractor.PositionHolder;
import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An image extractor that delegates to a HEIF or a default image extractor.
 */
@UnstableApi
public final class ImageFormatExtractor implements Extractor {

    /**
     * Controls extractor behavior.
     *
     * <p>Possible flag values are {@link #FLAG_HEIF}.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE_USE)
    public @interface Flags {}

    /**
     * Flag indicating whether the HEIF extractor should be used.
     */
    public static final int FLAG_HEIF = 1;

    /** Whether {@link #FLAG_HEIF} is enabled. */
    public final boolean heifEnabled;

    /** A delegate {@link Extractor}. */
    public final Extractor delegate;

    /** Creates an instance. */
    public ImageFormatExtractor() {
        this(/* flags= */ 0);
    }

    /**
     * Creates an instance.
     *
     * @param flags Flags that control the extractor's behavior.
     */
    public ImageFormatExtractor(@Flags int flags) {
        // Only the FLAG_HEIF bit is read. For example, flags 3 enables HEIF and flags 2 does not.
        heifEnabled = (flags & FLAG_HEIF) != 0;
        if (heifEnabled) {
            // The delegate is fixed here and cannot change for the life of this instance.
            delegate = new HeifExtractor(-1, -1, "image/heif");
        } else {
            delegate = new DefaultImageExtractor();
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        delegate.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // With HEIF enabled, sniffing goes through Mp4Utils rather than the delegate. Otherwise
        // the delegate decides.
        return heifEnabled ? Mp4Utils.isFastStartMp4(input, false) : delegate.sniff(input);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Reads, seeks and release all go to the delegate chosen in the constructor.
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
