package unnamed

import android.os.Build

/** The device's Android version and the features the media picker checks against it. */
object SdkVersion {

    @JvmStatic
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    @JvmStatic
    fun isQOrLater(): Boolean = sdkInt >= Build.VERSION_CODES.Q

    /** MediaStore serves a media file's XMP metadata from Android 11 (R) on. */
    @JvmStatic
    fun isXmpSupported(): Boolean = sdkInt >= Build.VERSION_CODES.R
}
