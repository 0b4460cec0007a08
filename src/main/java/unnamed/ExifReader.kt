package unnamed

import androidx.exifinterface.media.ExifInterface

/** Reads and writes an image file's Exif tags: androidx's ExifInterface. */
typealias ExifReader = ExifInterface
