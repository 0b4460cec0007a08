package com.simplemobiletools.camera.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ExifReader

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

    // Tags missing from src come back null and are skipped, so dst keeps its own values for them.
    exifTags.forEach { tag ->
        val valueOrNull = src.getAttribute(tag)
        if (valueOrNull != null) {
            dst.setAttribute(tag, valueOrNull)
        }
    }
}

fun launchOnIoThread(callback: () -> Unit) {
    // The scope is not stored, so the caller cannot cancel the job; callback runs on the IO
    // dispatcher, not the calling thread.
    CoroutineScope(Dispatchers.IO).launch {
        callback()
    }
}
