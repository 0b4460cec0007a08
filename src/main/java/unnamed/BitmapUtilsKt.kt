/*
 * Wraps a bitmap in a BitmapDrawable that uses the given resources.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toBitmapDrawable(resources: Resources): BitmapDrawable {
    return BitmapDrawable(resources, this)
}
