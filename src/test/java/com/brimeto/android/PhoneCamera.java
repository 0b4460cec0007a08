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
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.ReflectorObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A stand-in for the phone's cameras (a device; Robolectric's phone has none): a back and a front camera with a 4:3
 * sensor (1920x1440) whose capture session answers every request (started, completed) and fills the request's surfaces
 * with one plain frame, a JPEG one for a JPEG stream, a YUV one (three planes) for a YUV stream, and a repeating
 * request with a frame every 33 ms of the phone's clock while it stands; their camcorder profiles and video encoder; and the screen's
 * surface for a SurfaceView (the preview). Robolectric's own session answers no request. CameraX and the app's camera
 * code run unchanged on it. The start command (ProgramStart) installs it before the app starts.
 */
@Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
public class PhoneCamera {
    @RealObject private CameraCaptureSessionImpl session;
    private static long frame;
    /** The repeating requests that stand. */
    private static int streams;
    /** The repeating request's next frame, while it stands. */
    private volatile Runnable repeating;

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
        return repeat(request, callback, handler::post);
    }

    @Implementation
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
        return repeat(request, callback, executor);
    }

    @Implementation
    protected void stopRepeating() {
        synchronized (PhoneCamera.class) {
            if (repeating != null) {
                new Handler(Looper.getMainLooper()).removeCallbacks(repeating);
                streams--;
            }
            repeating = null;
        }
    }

    /** Whether a camera streams (a repeating request stands): its frames come as the phone's clock moves. */
    public static boolean streaming() {
        synchronized (PhoneCamera.class) {
            return streams > 0;
        }
    }

    /** A repeating request: a frame now and then one each time the phone's clock moves on 33 ms, until it is stopped. */
    private int repeat(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Executor executor) {
        stopRepeating();
        Handler main = new Handler(Looper.getMainLooper());
        Runnable next = new Runnable() {
            @Override
            public void run() {
                if (repeating != this) return;
                answer(Collections.singletonList(request), callback, executor);
                main.postDelayed(this, 33);
            }
        };
        synchronized (PhoneCamera.class) {
            repeating = next;
            streams++;
        }
        next.run();
        return (int) frame;
    }

    @Implementation
    protected void close() {
        stopRepeating();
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
                            ((Frames) Shadow.extract(reader)).send(time);
                            sendJpeg(surface, reader.getWidth(), reader.getHeight());
                        } else if (reader != null && reader.getImageFormat() == ImageFormat.YUV_420_888) {
                            ((Frames) Shadow.extract(reader)).send(time);
                        } else {
                            Canvas canvas = surface.lockCanvas(null);
                            canvas.drawColor(Color.rgb(70, 130, 180));
                            surface.unlockCanvasAndPost(canvas);
                        }
                    } catch (RuntimeException e) {
                        System.err.println("PhoneCamera: no frame for " + surface + ": " + e);
                    }
                }
                executor.execute(() -> {
                    if (callback != null) callback.onCaptureStarted(session, request, time, number);
                    TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                            .set(CaptureResult.SENSOR_TIMESTAMP, time).setSequenceId((int) number).build();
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
     * surface as the camera hands it over.
     */
    private static void sendJpeg(Surface surface, int width, int height) {
        Canvas canvas = surface.lockHardwareCanvas();
        Paint copy = new Paint();
        copy.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawBitmap(jpeg(width, height), 0, 0, copy);
        surface.unlockCanvasAndPost(canvas);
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

    /**
     * The camera's streams' readers. A YUV stream (CameraX's analysis frames): each frame that the session sends is an
     * image of three planes (Y, U, V) of the plain frame's colour (Robolectric's image reader takes only the RGBA
     * buffers that a canvas draws). A JPEG stream's picture carries its frame's time, as the camera's buffer does. The
     * other streams stay with Robolectric's reader.
     */
    @Implements(value = ImageReader.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class Frames extends ShadowNativeImageReader {
        @RealObject private ImageReader reader;
        @ReflectorObject private Reader direct;
        private final ArrayDeque<Long> sent = new ArrayDeque<>();

        /** A frame reaches the stream: a YUV reader's listener is told, as the camera's buffer queue does. */
        void send(long time) {
            synchronized (sent) {
                sent.add(time);
            }
            if (reader.getImageFormat() != ImageFormat.YUV_420_888) return;
            ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                    ClassParameter.from(Object.class, new WeakReference<>(reader)));
        }

        @Implementation
        protected Image acquireNextImage() {
            if (reader.getImageFormat() != ImageFormat.YUV_420_888) {
                Image image = direct.acquireNextImage();
                synchronized (sent) {
                    Long time = sent.poll();
                    if (image != null && time != null) image.setTimestamp(time);
                }
                return image;
            }
            synchronized (sent) {
                Long time = sent.poll();
                return time == null ? null : new Yuv(reader.getWidth(), reader.getHeight(), time);
            }
        }

        @Implementation
        protected Image acquireLatestImage() {
            if (reader.getImageFormat() != ImageFormat.YUV_420_888) return direct.acquireLatestImage();
            synchronized (sent) {
                Long time = sent.peekLast();
                sent.clear();
                return time == null ? null : new Yuv(reader.getWidth(), reader.getHeight(), time);
            }
        }
    }

    @ForType(ImageReader.class)
    interface Reader {
        @Direct
        Image acquireNextImage();

        @Direct
        Image acquireLatestImage();
    }

    /** A YUV_420_888 frame of the plain colour (steel blue: Y 118, U 163, V 94), full-size Y and half-size U and V planes. */
    static class Yuv extends Image {
        private final int width, height;
        private final long time;
        private final Plane[] planes;

        Yuv(int width, int height, long time) {
            this.width = width;
            this.height = height;
            this.time = time;
            planes = new Plane[] {plane(width, height, 118), plane(width / 2, height / 2, 163), plane(width / 2, height / 2, 94)};
            mIsImageValid = true;
        }

        private static Plane plane(int width, int height, int value) {
            byte[] bytes = new byte[width * height];
            Arrays.fill(bytes, (byte) value);
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return time;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    /** CameraX's conversion of a YUV frame to a bitmap (ImageProxy.toBitmap): its native library is built for phones, not this host; the same sums in Java. */
    @Implements(className = "androidx.camera.core.ImageProcessingUtil", isInAndroidSdk = false)
    public static class Conversion {
        @Implementation
        protected static void __staticInitializer__() {
            // a phone loads the native library here
        }

        @Implementation
        protected static int nativeConvertAndroid420ToBitmap(ByteBuffer y, int yStride, ByteBuffer u, int uStride, ByteBuffer v,
                int vStride, int yPixelStride, int uvPixelStride, Bitmap bitmap, int bitmapStride, int width, int height) {
            int[] pixels = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int l = y.get(row * yStride + col * yPixelStride) & 0xff;
                    int cb = (u.get(row / 2 * uStride + col / 2 * uvPixelStride) & 0xff) - 128;
                    int cr = (v.get(row / 2 * vStride + col / 2 * uvPixelStride) & 0xff) - 128;
                    pixels[row * width + col] = Color.rgb(clamp(l + 1.402f * cr), clamp(l - 0.344f * cb - 0.714f * cr), clamp(l + 1.772f * cb));
                }
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return 0;
        }

        private static int clamp(float value) {
            return Math.max(0, Math.min(255, Math.round(value)));
        }
    }
}
