/*
 * Wraps bitmaps, content URIs and raw bytes as platform Icon objects through the matching Icon
 * factory; all need API 26.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun Bitmap.toAdaptiveIcon(): Icon {
    return Icon.createWithAdaptiveBitmap(this)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Bitmap.toBitmapIcon(): Icon {
    return Icon.createWithBitmap(this)
}

@RequiresApi(Build.VERSION_CODES.O)
fun Uri.toUriIcon(): Icon {
    return Icon.createWithContentUri(this)
}

@RequiresApi(Build.VERSION_CODES.O)
fun ByteArray.toByteArrayIcon(): Icon {
    // Offset 0 and length size pass the whole array.
    return Icon.createWithData(this, 0, size)
}
