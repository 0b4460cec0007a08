package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.List;

/**
 * A camera session that can be started, paused and stopped.
 */
public interface CameraSession {

    /**
     * Creates a session from the given SessionConfig.
     */
    interface SessionFactory {

        /**
         * Creates an instance of {@link CameraSession} with the given configuration.
         * @return the instance of {@link CameraSession}
         */
        CameraSession create(SessionConfig cameraConfig);
    }

    /**
     * setCallback, start, pause, stop and setCaptureConfig carry DeprecatedAnnotation2; the
     * getters carry SpanType.
     */
    @DeprecatedAnnotation2
    void setCallback(SessionCallback callback);

    @DeprecatedAnnotation2
    void start();

    @DeprecatedAnnotation2
    void pause();

    @DeprecatedAnnotation2
    void stop();

    @SpanType
    OutputConfig getImageConfig();

    @DeprecatedAnnotation2
    void setCaptureConfig(CaptureConfig captureConfig);

    @SpanType
    CaptureConfig getCaptureConfig();

    @SpanType
    boolean isRecording();

    @SpanType
    List<OutputConfig> getCaptureList();

    /**
     * Pairs an int code with the capture exception.
     */
    @AutoValue
    abstract class CaptureError {

        /**
         * Always returns a CaptureErrorImpl; code and exception are stored as given, with no
         * check.
         */
        public static CaptureError of(int code, ImageCaptureException exception) {
            return new CaptureErrorImpl(code, exception);
        }

        public abstract int getCode();

        public abstract ImageCaptureException getException();
    }
}
