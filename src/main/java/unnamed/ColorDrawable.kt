/*
 * Extension functions that wrap a color int in a ColorDrawable, or, on API 26 and later, a Color
 * after converting it with toArgb.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

fun @receiver:ColorInt Int.colorIntToDrawable(): ColorDrawable = ColorDrawable(this)

@RequiresApi(Build.VERSION_CODES.O)
fun Color.colorToDrawable(): ColorDrawable = ColorDrawable(this.toArgb())
