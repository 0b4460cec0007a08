/*
 * Immutable holder of capture settings: capture mode, flash mode, rotation, an executor, either an
 * ImageProcessorConfig or an ImageProcessor, and an error listener. createPipeline passes the
 * whole config to an ImageCapturePipeline. Construction follows two paths. The post-processor
 * constructor checks that the mode equals modeZeroShutterLag, and it fixes rotation at 0, flash at
 * flashOff and imageCapture at null. The other constructors all end in the six-argument one, which
 * checks the mode against supportedOutputFormats and sets postProcessor to null. So a config holds
 * at most one of imageCapture and postProcessor.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class ImageCaptureConfig {
    public static final int modeMinLatency = 1;
    public static final int modeMaxQuality = 2;
    public static final int modeZeroShutterLag = 4;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int flashOff = 0;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int flashAuto = 1;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int flashOn = 2;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int formatJpeg = 0;
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final int formatYuv = 1;
    /**
     * Values accepted as the first argument of the restricted constructor.
     */
    public static final List<Integer> supportedOutputFormats = Arrays.asList(new Integer[]{1, 2, 3, 7});
    public final int captureMode;

    public final int flashMode;

    public final int rotation;

    /**
     * Returned by getExecutor. getProcessor returns postProcessor instead.
     */
    public final Executor processor;

    /**
     * Returned by getImageCapture. It is null when the post-processor constructor was used.
     */
    public final ImageProcessorConfig imageCapture;

    public final ImageProcessor postProcessor;

    public final ValueConsumer2<Throwable> errorListener;

    public ImageCaptureConfig(int captureMode,
                              Executor executor, ImageProcessor postProcessor,
                              ValueConsumer2<Throwable> errorListener) {
        // Requires exactly 4 (modeZeroShutterLag). Any other mode value fails this check.
        Checks2.checkArgument(captureMode == ImageCaptureConfig.modeZeroShutterLag,
                "Currently ImageProcessor can only target IMAGE_CAPTURE.");
        this.captureMode = captureMode;
        this.rotation = 0;
        this.flashMode = flashOff;
        this.processor = executor;
        this.imageCapture = null;
        this.postProcessor = postProcessor;
        this.errorListener = errorListener;
    }

    public ImageCaptureConfig(int captureMode,
                              Executor executor,
                              ImageProcessorConfig imageCapture,
                              ValueConsumer2<Throwable> errorListener) {
        // Defaults to flash off and rotation 0, then goes through the checking constructor.
        this(captureMode, flashOff, 0, executor, imageCapture,
                errorListener);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public ImageCaptureConfig(int captureMode, int rotation,
                              Executor executor,
                              ImageProcessorConfig imageCapture,
                              ValueConsumer2<Throwable> errorListener) {
        // Keeps the caller's rotation and defaults the flash to off.
        this(captureMode, flashOff, rotation, executor, imageCapture,
                errorListener);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public ImageCaptureConfig(int captureMode, int flashMode,
                              int rotation,
                              Executor executor,
                              ImageProcessorConfig imageCapture,
                              ValueConsumer2<Throwable> errorListener) {
        // The mode must be one of 1, 2, 3 or 7. For example, modeMaxQuality (2) passes the check.
        EffectTargets.checkContains(supportedOutputFormats, captureMode);
        this.captureMode = captureMode;
        this.flashMode = flashMode;
        this.rotation = rotation;
        this.processor = executor;
        this.imageCapture = imageCapture;
        this.postProcessor = null;
        this.errorListener = errorListener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CapturePipeline createPipeline() {
        // The pipeline receives this whole config, including whichever of imageCapture and
        // postProcessor is set.
        return new ImageCapturePipeline(this);
    }

    /**
     * Gets the error listener.
     */
    public ValueConsumer2<Throwable> getErrorListener() {
        return errorListener;
    }

    /**
     * Gets the executor.
     */
    public Executor getExecutor() {
        return processor;
    }

    /**
     * Gets the {@link ImageProcessor}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public ImageProcessor getProcessor() {
        return postProcessor;
    }

    /**
     * Gets the flash mode.
     *
     * @return The current flash mode.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int getFlashMode() {
        return flashMode;
    }

    /**
     * Gets the {@link ImageProcessorConfig}.
     */
    public ImageProcessorConfig getImageCapture() {
        return imageCapture;
    }

    /**
     * Gets the capture mode.
     */
    public int getCaptureMode() {
        return captureMode;
    }


    /**
     * Returns the target rotation.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int getRotation() {
        return rotation;
    }

    /**
     * Source-retention annotations with no members. They are discarded after compilation and have
     * no effect at run time.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptureModeAnnotation {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlashModeAnnotation {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultFormatAnnotation {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorCodeAnnotation {
    }
}
