package unnamed

import android.text.TextUtils
import java.util.Locale

/**
 * Return layout direction of the given locale.
 *
 * @return either [android.view.View.LAYOUT_DIRECTION_LTR] or [android.view.View.LAYOUT_DIRECTION_RTL]
 * @see android.text.TextUtils.getLayoutDirectionFromLocale
 *
 */
val Locale.layoutDirection: Int
   get() = TextUtils.getLayoutDirectionFromLocale(this)
