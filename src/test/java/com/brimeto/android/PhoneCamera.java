package com.brimeto.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.HardwareBuffer;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A stand-in for the phone's cameras (a device; Robolectric's phone has none): a back and a front camera with a 4:3
 * sensor (1920x1440) whose capture session answers every request (started, completed) and fills the request's surfaces
 * with one plain frame, a JPEG one for a JPEG stream; their camcorder profiles and video encoder; and the screen's
 * surface for a SurfaceView (the preview). Robolectric's own session answers no request. CameraX and the app's camera
 * code run unchanged on it. The start command (ProgramStart) installs it before the app starts.
 */
@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class PhoneCamera {
    @RealObject private CameraCaptureSessionImpl session;
    private static long frame;

    /** Adds the back and front cameras to the phone (before the app asks for cameras). */
    public static void install(Context context) {
        ShadowCameraManager manager = Shadow.extract(context.getSystemService(CameraManager.class));
        manager.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        manager.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        // its video encoder, for the camera's video and live photo
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("stand-in.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
    }

    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1440));
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[] {new Range<>(15, 30)});
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        s.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-2, 2));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        // {format, width, height}, in the sensor's 4:3
        int[][] streams = {{0x21, 1920, 1440}, {0x21, 960, 720}, {ImageFormat.YUV_420_888, 1920, 1440},
                {ImageFormat.YUV_420_888, 1440, 1080}, {ImageFormat.YUV_420_888, 960, 720}, {ImageFormat.YUV_420_888, 640, 480},
                {0x22, 1920, 1440}, {0x22, 1440, 1080}, {0x22, 960, 720}, {0x22, 640, 480}, {0x22, 320, 240}};
        StreamConfiguration[] configs = new StreamConfiguration[streams.length];
        StreamConfigurationDuration[] durations = new StreamConfigurationDuration[streams.length];
        for (int i = 0; i < streams.length; i++) {
            configs[i] = new StreamConfiguration(streams[i][0], streams[i][1], streams[i][2], false);
            durations[i] = new StreamConfigurationDuration(streams[i][0], streams[i][1], streams[i][2], 33333333L);
        }
        StreamConfiguration[] none = {};
        StreamConfigurationDuration[] noDurations = {};
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(configs, durations,
                noDurations, none, noDurations, noDurations, none, noDurations, noDurations, none, noDurations, noDurations,
                none, noDurations, noDurations, null, null, false, true));
        return c;
    }

    /** The camcorder profiles of both cameras, in the sensor's 4:3: 1440x1080 (high), 960x720, 640x480 (low), H.264 in MPEG-4. */
    @Implements(CamcorderProfile.class)
    public static class Profiles {
        private static int[] size(int quality) {
            switch (quality) {
                case CamcorderProfile.QUALITY_HIGH: case CamcorderProfile.QUALITY_1080P: return new int[] {quality, 1440, 1080};
                case CamcorderProfile.QUALITY_720P: return new int[] {quality, 960, 720};
                case CamcorderProfile.QUALITY_LOW: case CamcorderProfile.QUALITY_480P: return new int[] {quality, 640, 480};
                default: return null;
            }
        }

        @Implementation
        protected static boolean hasProfile(int cameraId, int quality) {
            return size(quality) != null;
        }

        @Implementation
        protected static CamcorderProfile get(int cameraId, int quality) {
            int[] size = size(quality);
            return size == null ? null : ShadowCamcorderProfile.createProfile(30, quality, MediaRecorder.OutputFormat.MPEG_4,
                    MediaRecorder.VideoEncoder.H264, 8000000, 30, size[1], size[2], MediaRecorder.AudioEncoder.AAC, 96000, 48000, 1);
        }

        @Implementation
        protected static EncoderProfiles getAll(String cameraId, int quality) {
            int[] size = size(quality);
            if (size == null) return null;
            Object video = ReflectionHelpers.callConstructor(EncoderProfiles.VideoProfile.class,
                    ClassParameter.from(int.class, MediaRecorder.VideoEncoder.H264), ClassParameter.from(int.class, size[1]),
                    ClassParameter.from(int.class, size[2]), ClassParameter.from(int.class, 30),
                    ClassParameter.from(int.class, 8000000), ClassParameter.from(int.class, 8 /* AVCProfileHigh */));
            Object audio = ReflectionHelpers.callConstructor(EncoderProfiles.AudioProfile.class,
                    ClassParameter.from(int.class, MediaRecorder.AudioEncoder.AAC), ClassParameter.from(int.class, 1),
                    ClassParameter.from(int.class, 48000), ClassParameter.from(int.class, 96000), ClassParameter.from(int.class, 1));
            EncoderProfiles.VideoProfile[] videos = {(EncoderProfiles.VideoProfile) video};
            EncoderProfiles.AudioProfile[] audios = {(EncoderProfiles.AudioProfile) audio};
            return ReflectionHelpers.callConstructor(EncoderProfiles.class, ClassParameter.from(int.class, 30),
                    ClassParameter.from(int.class, MediaRecorder.OutputFormat.MPEG_4),
                    ClassParameter.from(EncoderProfiles.VideoProfile[].class, videos),
                    ClassParameter.from(EncoderProfiles.AudioProfile[].class, audios));
        }
    }

    /** The screen's compositor for a SurfaceView (the camera's preview): the size that its holder asks for gets a surface. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
        private Surface surface;

        @Override
        public void setFixedSize(int width, int height) {
            boolean created = surface != null;
            ImageReader screen = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            screen.setOnImageAvailableListener(reader -> {
                Image image = reader.acquireNextImage();
                if (image != null) image.close();
            }, null);
            surface = screen.getSurface();
            if (!created) for (SurfaceHolder.Callback callback : new ArrayList<>(getCallbacks())) callback.surfaceCreated(this);
            emitSurfaceChanged(PixelFormat.RGBA_8888, width, height);
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    }

    @Implementation
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        return answer(Collections.singletonList(request), callback, handler::post);
    }

    @Implementation
    protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        return answer(Collections.singletonList(request), callback, executor);
    }

    @Implementation
    protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        return answer(requests, callback, handler::post);
    }

    @Implementation
    protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        return answer(requests, callback, executor);
    }

    @Implementation
    protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
        return answer(Collections.singletonList(request), callback, handler::post);
    }

    @Implementation
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        return answer(Collections.singletonList(request), callback, executor);
    }

    @Implementation
    protected void close() {
        CameraCaptureSession.StateCallback callback = ReflectionHelpers.getField(session, "mStateCallback");
        callback.onClosed(session);
    }

    /** Each request's frame: the sensor starts, its surfaces get a plain picture, then the result comes. */
    private int answer(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback, Executor executor) {
        for (CaptureRequest request : requests) {
            long number = ++frame;
            Collection<Surface> targets = ReflectionHelpers.callInstanceMethod(request, "getTargets");
            // the frames are drawn on the main thread, one after the other (the screen's renderer is not shared)
            new Handler(Looper.getMainLooper()).post(() -> {
                long time = number * 33333333L;
                for (Surface surface : new ArrayList<>(targets)) {
                    try {
                        ImageReader reader = ReflectionHelpers.callInstanceMethod(Shadow.extract(surface), "getContainerImageReader");
                        if (reader != null && reader.getImageFormat() == ImageFormat.JPEG) {
                            time = sendJpeg(surface, reader.getWidth(), reader.getHeight());
                        } else {
                            Canvas canvas = surface.lockCanvas(null);
                            canvas.drawColor(Color.rgb(70, 130, 180));
                            surface.unlockCanvasAndPost(canvas);
                        }
                    } catch (RuntimeException e) {
                        System.err.println("PhoneCamera: no frame for " + surface + ": " + e);
                    }
                }
                long sensorTime = time;
                executor.execute(() -> {
                    if (callback != null) callback.onCaptureStarted(session, request, sensorTime, number);
                    TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                            .set(CaptureResult.SENSOR_TIMESTAMP, sensorTime).setSequenceId((int) number).build();
                    ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
                    ReflectionHelpers.setField(CaptureResult.class, result, "mFrameNumber", number);
                    if (callback != null) callback.onCaptureCompleted(session, request, result);
                });
            });
        }
        return (int) frame;
    }

    /**
     * The JPEG stream's frame: its buffer (drawn in an RGBA buffer of the stream's size) is handed to the stream's
     * surface as the camera hands it over; its time is the buffer's.
     */
    private static long sendJpeg(Surface surface, int width, int height) {
        Canvas canvas = surface.lockHardwareCanvas();
        Paint copy = new Paint();
        copy.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawBitmap(jpeg(width, height), 0, 0, copy);
        surface.unlockCanvasAndPost(canvas);
        long time = 0;
        return time;
    }

    /**
     * A JPEG buffer as the camera hands it over: the picture's JPEG bytes in an RGBA buffer of the stream's size, with
     * the size trailer (camera3_jpeg_blob: id 0x00FF, then the length) at the buffer's end.
     */
    private static Bitmap jpeg(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        ByteBuffer buffer = ByteBuffer.allocate(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes.toByteArray());
        buffer.putShort(buffer.capacity() - 8, (short) 0x00FF).putInt(buffer.capacity() - 4, bytes.size()).rewind();
        picture.copyPixelsFromBuffer(buffer);
        return picture;
    }

    /** The media layer's format names: a JPEG stream's buffers are BLOBs (0x21) (Robolectric names them as the public format). */
    @Implements(className = "android.media.PublicFormatUtils", isInAndroidSdk = false)
    public static class Formats {
        @Implementation
        protected static int getHalFormat(int format) {
            return format == ImageFormat.JPEG ? 0x21 : format;
        }

        @Implementation
        protected static int getHalDataspace(int format) {
            return 0;
        }

        @Implementation
        protected static int getPublicFormat(int format, int dataspace) {
            return format == 0x21 ? ImageFormat.JPEG : format;
        }
    }

    /** A JPEG stream's picture is a JPEG: its buffer is an RGBA buffer that carries the JPEG bytes. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class Picture {
        @RealObject private Image image;

        @Implementation
        protected int getFormat() {
            int format = ((ImageReader) ReflectionHelpers.getField(image, "this$0")).getImageFormat();
            return format == ImageFormat.JPEG || format == ImageFormat.PRIVATE ? format
                    : ReflectionHelpers.callInstanceMethod(image, "nativeGetFormat", ClassParameter.from(int.class, format));
        }
    }
}
