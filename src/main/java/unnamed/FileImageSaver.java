package unnamed;

import android.net.Uri;

import androidx.annotation.RestrictTo;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.k.l;
import androidx.camera.core.k.m;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Takes image bytes and saves them to the file system.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FileImageSaver
    implements ThrowingFunction2</* input */FileImageSaver.SaveInput, /* output */m> {

    /**
     * Write the image bytes into a temporary file.
     */
    public static void writeBytesToFile(File file, byte[] jpegBytes)
        throws ImageCaptureException {
        // Try-with-resources closes the stream even when the write fails.
        try (FileOutputStream output = new FileOutputStream(file)) {
            // Only the length reported by the parser is written, so bytes after it never reach the
            // file.
            output.write(jpegBytes, 0, new JpegLengthParser().getValidLength(jpegBytes));
        } catch (IOException e) {
            // Any write or close failure surfaces as ImageCaptureException, with the IOException
            // as the cause.
            throw new ImageCaptureException(1,
                "Failed to write to temp file",
                e);
        }
    }

    /**
     * Write the image bytes into a file and return the saved location.
     */
    @Override
    public m apply(SaveInput input) throws ImageCaptureException {
        ImagePacket<byte[]> imageProxy = input.getImageBytes();
        final l outputFileOptions = input.getOutputOptions();
        // The order matters: the bytes are written, then metadata is applied to that file, and
        // only then is it moved. Moving first would leave metadata on a file that is gone.
        File file = ImageFileUtil.createOutputFile(outputFileOptions);
        writeBytesToFile(file, imageProxy.getData());
        // A missing metadata object throws here after the temp file is already written.
        ImageFileUtil.applyMetadata(file, Objects.requireNonNull(imageProxy.getMetadata()), outputFileOptions,
            imageProxy.getRotationDegrees());
        Uri savedUri = ImageFileUtil.moveToTarget(file, outputFileOptions);
        return new m(savedUri, 256);
    }

    /**
     * Input for the {@link FileImageSaver}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @ValueType
    public abstract static class SaveInput {

        /**
         * Creates {@link SaveInput}
         */
        public static SaveInput create(ImagePacket<byte[]> imageBytes,
            l outputOptions) {
            // The only way to build an input; values are held as given.
            return new SaveInputImpl(imageBytes, outputOptions);
        }

        /**
         * Gets the output options.
         */
        public abstract l
        getOutputOptions();

        /**
         * Gets the bytes representing the image.
         */
        public abstract ImagePacket<byte[]> getImageBytes();
    }
}
