package unnamed

import android.view.View
import com.brimeto.android.util.ViewUtils

/** Lets this item take the whole row of a staggered grid (ViewUtils.markFullSpan under the name 26 callers use). */
fun View.applyFullSpan() = ViewUtils.markFullSpan(this)
