/*
 * Builds camera media file names and paths and checks location permission. Names come from
 * newMediaBaseName with a .jpg or .mp4 suffix, and the path variant prefixes the configured save
 * directory, creating it first.
 */
package unnamed

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Context.hasLocationPermission(): Boolean {
  // True when either fine or coarse location is granted.
  return ContextColorCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
      || ContextColorCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

fun Context.getConfig(): CameraPreferences {
  return CameraPreferences.create(applicationContext)
}

fun Context.newMediaFileName(isPhoto: Boolean): String {
  return newMediaBaseName(isPhoto).let {
    if (isPhoto) {
      "$it.jpg"
    } else {
      "$it.mp4"
    }
  }
}

fun Context.newMediaFilePath(isPhoto: Boolean): String {
  val dir = File(getConfig().savePhotos)
  // If the directory is missing and cannot be created, an empty string is returned instead of a
  // path.
  if (!dir.exists() && !dir.mkdirs()) {
    return ""
  }
  return newMediaBaseName(isPhoto).let {
    if (isPhoto) {
      "${dir.path}/$it.jpg"
    } else {
      "${dir.path}/$it.mp4"
    }
  }
}

fun newMediaBaseName(isPhoto: Boolean): String {
  // The timestamp is precise to the second, so two calls in the same second give the same name.
  val date = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
  return if (isPhoto) {
    "IMG_$date"
  } else {
    "VID_$date"
  }
}
