package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import id.zelory.compressor.UtilKt;

/** ImageCompressor's decode and encode steps, handed to the Compressor library's utilities. */
final class ImageCodec {

    private ImageCodec() {
    }

    /** The image scaled down to fit maxWidth x maxHeight (power-of-two sampling), upright by its EXIF rotation. */
    static Bitmap decodeSampledBitmap(File imageFile, int maxWidth, int maxHeight) {
        Bitmap bitmap = UtilKt.decodeSampledBitmapFromFile(imageFile, maxWidth, maxHeight);
        return UtilKt.determineImageRotation(imageFile, bitmap);
    }

    /** Writes the decoded image to destinationPath in the given format and quality; returns that file. */
    static File compressImage(File imageFile, int maxWidth, int maxHeight, Bitmap.CompressFormat format,
                              int quality, String destinationPath) {
        File destination = new File(destinationPath);
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        UtilKt.saveBitmap(decodeSampledBitmap(imageFile, maxWidth, maxHeight), destination, format, quality);
        return destination;
    }
}
