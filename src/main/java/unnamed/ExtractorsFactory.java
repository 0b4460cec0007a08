package unnamed;

import androidx.annotation.Nullable;
import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Factory for extractors. */
@UnstableApi
public interface ExtractorsFactory {

  /** Default instance. */
  @Deprecated ExtractorsFactory DEFAULT = new DefaultExtractorsFactory();

  /**
   * Sets the factory for subtitle parsers.
   *
   * @param subtitleParserFactory The factory.
   * @return This factory, for convenience.
   */
  @CanIgnoreReturnValue
  default ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
    // no-op
    return this;
  }

  /**
   * Creates an extractor for the given input.
   */
  ExtractorResult createExtractors(
      Uri uri,
      androidx.media3.common.d format,
      @Nullable List<androidx.media3.common.d> muxedCaptionFormats,
      RequestContext requestContext,
      Map<String, List<String>> headers,
      ExtractorInput extractorInput,
      AudioSessionHolder audioSessionHolder) throws IOException;

  /**
   * @param isFragmented Whether to enable fragmentation.
   * @return This factory, for convenience.
   */
  @CanIgnoreReturnValue
  default ExtractorsFactory setFragmented(boolean isFragmented) {
    // The default ignores the value. Returning this keeps chained calls working.
    return this;
  }

  /**
   * @param flags The flags.
   * @return This factory, for convenience.
   */
  @CanIgnoreReturnValue
  default ExtractorsFactory setFlags(int flags) {
    // The flags are dropped unless an implementation overrides this. The call still returns this
    // for chaining.
    return this;
  }

  /**
   * Returns the format, unchanged by default.
   *
   * @param format The format.
   * @return The format.
   */
  default androidx.media3.common.d modifyFormat(androidx.media3.common.d format) {
    // Identity by default: the same instance is returned, so callers cannot count on getting a
    // copy.
    return format;
  }
}
