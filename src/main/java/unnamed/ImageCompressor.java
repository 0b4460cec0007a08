package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Creates compressed image files in cache for provided images.
 */

public class ImageCompressor {

    public int maxWidth = 612;

    public int maxHeight = 816;

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public int quality = 80;

    public String cacheDir;

    public ImageCompressor(Context context) {
        // The path string is built once here from the app cache directory; setCacheDir replaces
        // it, and the directory itself is not created in this class.
        cacheDir = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * Returns the bitmap decoded from the original file within the maximum size
     */
    public Bitmap loadBitmap(File imageFile) throws IOException {
        return ImageCodec.decodeSampledBitmap(imageFile, maxWidth, maxHeight);
    }

    /**
     * Returns the compressed cache file for the provided original file
     */
    public File compressToCache(File imageFile) throws IOException {
        // The output keeps the source file's name, so two sources with the same name from
        // different folders share one output path.
        return compressToFile(imageFile, imageFile.getName());
    }

    /**
     * Returns a file with a compressed image in provided compression format and quality.
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        // Fields are read at call time, so setter changes apply to every later call on this
        // instance.
        return ImageCodec.compressImage(imageFile, maxWidth, maxHeight, compressFormat, quality,
                cacheDir + File.separator + compressedFileName);
    }

    /**
     * Setters return this so settings can be chained after the constructor.
     */
    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }
}
