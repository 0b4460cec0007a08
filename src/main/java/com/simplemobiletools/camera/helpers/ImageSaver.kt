/*
 * Turns a captured camera image into JPEG bytes, rotates it upright and mirrors it if needed, then
 * writes it to a file, a stream or a new media store row. GPS data may then be added to the
 * written output. onImageSaved gets the output's URI, and any exception is passed to onError.
 * copyExifTags copies a fixed list of Exif attributes between two readers, and launchOnIoThread
 * runs a block on the IO dispatcher.
 */
package com.simplemobiletools.camera.helpers

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ExifReader
import unnamed.MediaOutput

/**
 * Tags missing in src are skipped, so dst keeps its own value for them instead of having it
 * cleared.
 */
fun copyExifTags(src: ExifReader, dst: ExifReader) {
    val exifTags = arrayOf(
        "Orientation",
        "DateTime",
        "Make",
        "Model",
        "Flash",
        "ImageWidth",
        "ImageLength",
        "GPSLatitude",
        "GPSLatitudeRef",
        "GPSLongitude",
        "GPSLongitudeRef",
        "GPSAltitude",
        "GPSAltitudeRef",
        "GPSTimeStamp",
        "GPSDateStamp",
        "WhiteBalance",
        "FocalLength",
        "GPSProcessingMethod",
    )

    exifTags.forEach { tag ->
        val valueOrNull = src.getAttribute(tag)
        if (valueOrNull != null) {
            dst.setAttribute(tag, valueOrNull)
        }
    }
}

/**
 * Each call makes a new scope and discards the returned job, so the block cannot be cancelled from
 * here and may finish after the caller returns.
 */
fun launchOnIoThread(callback: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        callback()
    }
}

/**
 * Writes a captured image to its output: the JPEG turned upright (and mirrored when the metadata asks), at the
 * given quality; the shot's location goes into its Exif tags when metadata is kept.
 */
object ImageSaver {
    fun saveImage(
        contentResolver: ContentResolver,
        image: ImageProxy,
        output: MediaOutput.StreamOutputTarget,
        metadata: ImageCapture.Metadata,
        jpegQuality: Int,
        saveExifAttributes: Boolean,
        onImageSaved: (Uri) -> Unit,
        onError: (ImageCaptureException) -> Unit
    ) {
        try {
            // The bytes are fully prepared before any output is opened, so a conversion failure
            // opens or creates no output.
            val bytes = uprightJpeg(ImageUtil.toJpegBytes(image), image.imageInfo.rotationDegrees, metadata.isReversedHorizontal, jpegQuality)
            val uri = when (output) {
                is MediaOutput.FileMediaOutput -> output.file.writeBytes(bytes).let { output.uri }
                is MediaOutput.OutputStreamMediaOutput -> output.outputStream.use { it.write(bytes) }.let { output.uri }
                is MediaOutput.MediaStoreOutput -> contentResolver.insert(output.contentUri, output.contentValues)!!.also { uri ->
                    try {
                        contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
                    } catch (e: Exception) {
                        contentResolver.delete(uri, null, null)
                        throw e
                    }
                }
                MediaOutput.NoOutput -> throw IllegalStateException("No output to save the image to")
            }
            val location = metadata.location
            if (saveExifAttributes && location != null) {
                // Exif is edited in place on the written output through a read-write descriptor; a
                // null descriptor silently skips the GPS write.
                contentResolver.openFileDescriptor(uri, "rw")?.use { fd ->
                    ExifReader(fd.fileDescriptor).apply { setGpsInfo(location); saveAttributes() }
                }
            }
            onImageSaved(uri)
        } catch (e: Exception) {
            // Every failure, including a null hit by the two !! calls, is reported as
            // ERROR_FILE_IO, with a default text when the exception has no message.
            onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.message ?: "Failed to save the image", e))
        }
    }

    private fun uprightJpeg(jpeg: ByteArray, rotationDegrees: Int, mirror: Boolean, quality: Int): ByteArray {
        // Example: rotation 360 without mirroring returns the input unchanged; rotation 90, or any
        // mirroring, forces a decode and a re-encode at the given quality.
        if (rotationDegrees % 360 == 0 && !mirror) return jpeg
        // If the bytes cannot be decoded, the unrotated JPEG is saved as it is.
        val source = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return jpeg
        val matrix = Matrix().apply {
            postRotate(rotationDegrees.toFloat())
            // postScale after postRotate flips the already rotated image horizontally.
            if (mirror) postScale(-1f, 1f)
        }
        val upright = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val out = ByteArrayOutputStream(jpeg.size)
        upright.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // createBitmap can hand back the source itself, so the result is recycled only when it is
        // a different bitmap.
        if (upright !== source) upright.recycle()
        source.recycle()
        return out.toByteArray()
    }
}
