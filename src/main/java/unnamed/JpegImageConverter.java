/*
 * Turns a packet holding encoded bytes into a packet holding an image object. It builds a reader
 * sized to the packet's width and height and passes it with the bytes to ImageProcessingUtil.e.
 * The result is repackaged with the source packet's exif, crop, rotation, transform and capture
 * result.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessingUtil;

import java.util.Objects;

public class JpegImageConverter implements ImageOperation<ImagePacket<byte[]>, ImagePacket<androidx.camera.core.m>> {

    public static final int MAX_IMAGES = 2;

    @Override
    public ImagePacket<androidx.camera.core.m> apply(ImagePacket<byte[]> imageProxy) throws ImageCaptureException {
        androidx.camera.core.p processor = new androidx.camera.core.p(ImageSizeCalculator.newReader(
                imageProxy.getSize().getWidth(),
                imageProxy.getSize().getHeight(),
                256, 2));
        androidx.camera.core.m image = ImageProcessingUtil.e(processor,
                imageProxy.getData());
        processor.l();
        // A null image or a null exif throws NullPointerException instead of building a packet.
        Objects.requireNonNull(image);
        ExifData exif = imageProxy.getExif();
        Objects.requireNonNull(exif);
        return ImagePacket.of(image, exif, imageProxy.getCropRect(),
                imageProxy.getRotationDegrees(), imageProxy.getSensorToBufferTransform(), imageProxy.getCameraCaptureResult());
    }
}
