/*
 * Fills outSize with the display's real size through Display.getRealSize, on API 17 and up.
 */
package unnamed

import android.graphics.Point
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
object DisplaySizeHelper {
    fun fillRealSize(display: Display, outSize: Point) {
        display.getRealSize(outSize)
    }
}
