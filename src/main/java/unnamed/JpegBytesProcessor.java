/*
 * Turns a bitmap image packet into a JPEG image packet. A JpegRequest pairs the bitmap packet with
 * a compression quality. apply compresses the bitmap to bytes and copies the packet's exif, size,
 * crop, rotation, transform and capture result onto the new packet, with the format chosen by
 * jpegFlags. GainmapChecker keeps the API 34 call in its own class, and it is reached only after
 * the SDK check passes.
 */
package unnamed;


import com.google.auto.value.AutoValue;
import androidx.annotation.RequiresApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;

import androidx.annotation.RestrictTo;
import androidx.camera.core.ImageCaptureException;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

/**
 * 处理 Bitmap 并将其转换为 JPEG 格式的类。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class JpegBytesProcessor
        implements ImageOperation<JpegBytesProcessor.JpegRequest, ImagePacket<byte[]>> {

    /**
     * 表示压缩请求的 AutoValue 数据类。
     * <p>
     * 这个类包含了图像数据和所需的压缩质量。
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @AutoValue
    public abstract static class JpegRequest {

        /**
         * 创建一个 JpegRequest 实例。
         *
         * @param bitmapPacket 输入的 Bitmap 数据
         * @param quality      压缩质量
         * @return JpegRequest 对象
         */
        public static JpegRequest create(ImagePacket<Bitmap> bitmapPacket, int quality) {
            // AutoValue creates this implementation class, which stores both values and implements
            // the accessors below.
            return new AutoValue_JpegBytesProcessor_JpegRequest(bitmapPacket, quality);
        }

        /**
         * 返回输入的 Bitmap。
         *
         * @return ImagePacket<Bitmap> 实例
         */
        public abstract ImagePacket<Bitmap> bitmap();

        /**
         * 返回压缩质量。
         *
         * @return 压缩质量
         */
        public abstract int quality();
    }

    @Override
    public ImagePacket<byte[]> apply(JpegRequest input) throws ImageCaptureException {
        ImagePacket<Bitmap> bitmapPacket = input.bitmap();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality value goes unchanged to Bitmap.compress, which takes a value from 0 to 100.
        bitmapPacket.getData().compress(Bitmap.CompressFormat.JPEG, input.quality(), out);
        byte[] jpegBytes = out.toByteArray();
        // If the source packet has no exif, requireNonNull throws a NullPointerException here and
        // no packet is built.
        return ImagePacket.of(jpegBytes, Objects.requireNonNull(bitmapPacket.getExif()),
                jpegFlags(bitmapPacket.getData()), bitmapPacket.getSize(),
                bitmapPacket.getCropRect(), bitmapPacket.getRotationDegrees(),
                bitmapPacket.getSensorToBufferTransform(), bitmapPacket.getCameraCaptureResult());
    }

    // 带 Gainmap 的位图使用 JPEG_R 格式，其余使用 JPEG
    public static int jpegFlags(Bitmap bitmap) {
        // The && short-circuits, so hasGainmap runs only on SDK 34 or later. On SDK 33 the result
        // is always JPEG, even for a bitmap with a gainmap.
        if (Build.VERSION.SDK_INT >= 34 && GainmapChecker.hasGainmap(bitmap)) {
            return ImageFormat.JPEG_R;
        } else {
            return ImageFormat.JPEG;
        }
    }

    /**
     * Gainmap 检查类。
     * <p>
     * 该类提供了检查 Bitmap 是否包含 Gainmap 的方法。
     */
    @RequiresApi(34)
    public static class GainmapChecker {

        public static boolean hasGainmap(Bitmap bitmap) {
            return bitmap.hasGainmap();
        }
    }
}
