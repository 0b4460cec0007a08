package unnamed

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The colour that this colour resource id names, in the application's theme.
 */
fun Int.getColor(): Int = ContextCompat.getColor(AppContext.getContext(), this)

/**
 * The text of this string resource id.
 */
fun Int.toResString(): String = AppContext.getContext().getString(this)

/**
 * The drawable that this drawable resource id names, in the application's theme.
 */
fun Int.asDrawable(): Drawable = ContextCompat.getDrawable(AppContext.getContext(), this)!!
