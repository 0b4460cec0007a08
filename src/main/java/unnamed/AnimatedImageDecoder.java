/*
 * Adapts the platform ImageDecoder to a resource-decoder interface so that animated WebP, and
 * animated AVIF on Android 12 or later, come back as an AnimatedImageDrawable wrapped in a
 * Resource. The two static factories each wrap a new core instance in either a stream adapter or a
 * ByteBuffer adapter. Each adapter's handles method sniffs the header type through the configured
 * parsers. Its decode method turns the input into an ImageDecoder.Source and passes it to the core
 * decode. Any drawable that is not animated counts as a failure in decode, so handles is the check
 * that separates the inputs it accepts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi(28)
public final class AnimatedImageDecoder {

  /**
   * Header parsers used only for type sniffing in handlesStream and handlesBuffer; decoding itself
   * never consults them.
   */
  public final List<ImageHeaderParser> parsers;
  /**
   * Passed only to the stream sniffing call; the ByteBuffer path never uses it.
   */
  public final ArrayPool arrayPool;

  /** Returns a ResourceDecoder that decodes {@link AnimatedImageDrawable}s from ByteBuffers. */
  public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  /** Returns a ResourceDecoder that decodes {@link AnimatedImageDrawable}s from InputStreams. */
  public static ResourceDecoder<InputStream, Drawable> streamDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedImageDecoder(parsers, arrayPool));
  }

  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    /**
     * Extra multiplier applied in getSize on top of the ARGB_8888 per-pixel size, so the reported
     * size is twice one full frame.
     */
    public static final int BYTES_PER_PIXEL = 2;
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Estimates memory as width times height times the ARGB_8888 byte count times 2, so a 100 by
      // 100 drawable reports 20,000 times that per-pixel count; the product is computed in int
      // arithmetic.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * PixelSizes.bytesPerPixel(Bitmap.Config.ARGB_8888)
          * BYTES_PER_PIXEL;
    }

    @Override
    public void recycle() {
      // Stops playback before clearing callbacks, so a released drawable neither keeps animating
      // nor notifies registered listeners.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    public final AnimatedImageDecoder decoder;

    public StreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(
        @NonNull InputStream source, int width, int height, @NonNull Options2 options)
        throws IOException {
      // The stream is first passed through StreamBuffers.read, and ImageDecoder decodes from what
      // that returns rather than from the stream itself.
      ImageDecoder.Source imageDecoderSource = ImageDecoder.createSource(StreamBuffers.read(source));
      return decoder.decode(imageDecoderSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options2 options)
        throws IOException {
      return decoder.handlesStream(source);
    }
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {

    public final AnimatedImageDecoder decoder;

    public ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(
        @NonNull ByteBuffer source, int width, int height, @NonNull Options2 options)
        throws IOException {
      // The buffer is handed straight to ImageDecoder, with no copy made in this method.
      ImageDecoder.Source decoderSource = ImageDecoder.createSource(source);
      return decoder.decode(decoderSource, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options2 options)
        throws IOException {
      return decoder.handlesBuffer(source);
    }
  }

  public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public Resource<Drawable> decode(
      @NonNull ImageDecoder.Source source, int width, int height, @NonNull Options2 options)
      throws IOException {
    // HeaderDecodedListener receives the requested width, height and options and is called by
    // ImageDecoder once the header is read, before pixels are decoded.
    final Drawable drawable = ImageDecoder.decodeDrawable(source,
        new HeaderDecodedListener(width, height, options));
    // A still image decodes to some other Drawable subclass; that case is reported through
    // ValueFailures.fail, and decode yields null if that call returns.
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    } else {
      ValueFailures.fail("Received unexpected drawable type for animated image, failing: ", drawable);
      return null;
    }
  }

  public boolean handlesStream(InputStream stream) throws IOException {
    return isAnimatedType(ImageHeaderParserUtils.getType(parsers, stream, arrayPool));
  }

  public boolean handlesBuffer(ByteBuffer byteBuffer) throws IOException {
    return isAnimatedType(ImageHeaderParserUtils.getType(parsers, byteBuffer));
  }

  /**
   * Animated WebP is accepted on every API level this class runs on, while animated AVIF is
   * accepted only on Android 12 (API 31) or newer; every other type, including still WebP, yields
   * false.
   */
  public final boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
    return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
        || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            && (imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF));
  }
}
