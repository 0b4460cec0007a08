/*
 * Helpers that copy an image into a "compressor" cache folder, decode it, and re-encode it to a
 * file. Decoding is either subsampled to a requested size or full-size with EXIF rotation applied.
 * Format and extension map both ways: png, webp, and everything else as JPEG with "jpg".
 * compressToFile deletes its input before writing, so the bitmap must be decoded from it first.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

val fileSeparator = File.separator

fun getCompressDirPath(context: Context): String {
    // The path ends with a separator so a file name can be appended directly.
    return "${context.cacheDir.path}${fileSeparator}" + "compressor" + fileSeparator
}

/**
 * Returns the largest power of two that keeps both halved dimensions, divided by it, at or above
 * the request. For 4000x3000 with a 1000x1000 request, the halves are 2000x1500. A factor of 1
 * passes, so the factor becomes 2. Then 750 < 1000 stops the loop, so 2 is returned and the decode
 * is 2000x1500.
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val (height: Int, width: Int) = options.outHeight to options.outWidth

    return when {
        height > reqHeight || width > reqWidth -> {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            var inSampleSize = 1
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
            inSampleSize
        }
        else -> 1
    }
}

fun File.getImageFormat(): Bitmap.CompressFormat {
    return when (extension.lowercase()) {
        "png" -> Bitmap.CompressFormat.PNG
        "webp" -> Bitmap.CompressFormat.WEBP
        else -> Bitmap.CompressFormat.JPEG
    }
}

/**
 * 复制到默认 compress 目录
 */
fun copyToCompressDir(context: Context, imageFile: File): File {
    // Overwrite is enabled, so an earlier copy with the same name is replaced.
    return imageFile.copyTo(File("${getCompressDirPath(context)}${imageFile.name}"), true)
}

fun decodeSampledBitmap(imageFile: File, reqWidth: Int, reqHeight: Int): Bitmap {
    return BitmapFactory.Options().run {
        // The first pass only fills outWidth and outHeight. The second pass, after
        // inJustDecodeBounds is reset, returns the subsampled bitmap.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, this)

        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

        inJustDecodeBounds = false
        BitmapFactory.decodeFile(imageFile.absolutePath, this)
    }
}

fun rotateByExif(imageFile: File, bitmap: Bitmap): Bitmap {
    val rotation = ExifInterface(imageFile.absolutePath).getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )

    val matrix = Matrix().apply {
        when (rotation) {
            ExifInterface.ORIENTATION_NORMAL -> { /** 不处理,和ORIENTATION_UNDEFINED相同 */ }
            ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            else -> { /** 不处理,和ORIENTATION_NORMAL相同 */ }
        }
    }

    // The matrix is applied with filtering. For 90 and 270 degrees the result has width and height
    // swapped.
    val rotatedBitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    return rotatedBitmap
}

fun Bitmap.CompressFormat.getFormatExtension(): String {
    return when (this) {
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.WEBP -> "webp"
        else -> "jpg"
    }
}

fun decodeRotatedBitmap(imageFile: File): Bitmap {
    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)

    return rotateByExif(imageFile, bitmap = bitmap)
}

/**
 * bitmap 使用 format 压缩，按 format 重设置 [imageFile] 的后缀名，并保存
 * @return [imageFile] 已经被删除，返回复用其文件路径新建的文件，可能与 [imageFile] 指向的文件相同
 */
fun compressToFile(
    imageFile: File,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = imageFile.getImageFormat(),
    quality: Int = 100
): File {
    // With the same format the input path is reused. Otherwise, e.g. photo.png saved as JPEG
    // becomes photo.jpg in the same folder.
    val destFile = if (format == imageFile.getImageFormat()) {
        imageFile
    } else {
        File(
            imageFile.absoluteFile.parentFile,
            "${imageFile.nameWithoutExtension}.${format.getFormatExtension()}"
        )
    }

    // The input is deleted whichever destination was chosen, including when it is the destination
    // itself.
    imageFile.delete()

    saveBitmap(bitmap, destFile, format, quality)
    return destFile
}

fun saveBitmap(
    bitmap: Bitmap,
    destination: File,
    format: Bitmap.CompressFormat = destination.getImageFormat(),
    quality: Int = 100
) {
    // Missing parent folders are created first. The finally block flushes and closes the stream
    // even if compress throws.
    destination.parentFile?.mkdirs()
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(destination.absolutePath)
        bitmap.compress(format, quality, out)
    } finally {
        out?.apply {
            flush()
            close()
        }
    }
}
