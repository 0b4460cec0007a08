package unnamed;

import android.util.Range;

/**
 * Capabilities of a video codec.
 */
public interface VideoCapabilities extends MediaCodecCapabilities {
    /**
     * A factory for {@link VideoCapabilities}.
     */
    interface Factory {
        /**
         * Creates a new instance using the given MIME type.
         *
         * @param mimeType The MIME type of the codec.
         * @return A new instance.
         */
        VideoCapabilities create(String mimeType);
    }

    boolean isSizeSupported(int width, int height);

    /**
     * Checks whether the given size is supported, possibly by rotating by 90 degrees.
     *
     * <p>Returns {@code true} if either {@link #isSizeSupported(int, int)} or
     * {@code isSizeSupported(height, width)} returns {@code true}, the latter only when
     * {@link #isRotationSupported()} is {@code true}.
     *
     * @param width  The width of the video, in pixels.
     * @param height The height of the video, in pixels.
     * @return {@code true} if the size is supported (in any orientation); {@code false} otherwise.
     */
    default boolean isSizeAndRotationSupported(int width, int height) {
        // The swapped size is tried only when the direct one fails and rotation is supported; e.g.
        // 1080x1920 against a codec taking only 1920x1080 passes only with rotation.
        return isSizeSupported(width, height)
                || (isRotationSupported() && isSizeSupported(height, width));
    }

    Range<Integer> getSupportedWidths();

    Range<Integer> getSupportedHeights();

    Range<Integer> getBitrateRange();

    Range<Integer> getSupportedWidthsForHeight(int height);

    Range<Integer> getSupportedHeightsForWidth(int width);

    /**
     * Returns whether the encoder supports rotation of video.
     */
    boolean isRotationSupported();

    int getWidthAlignment();

    int getHeightAlignment();
}
