/*
 * Context helpers: one looks up a system service by its reified class through ContextColorCompat.
 * The other two wrap obtainStyledAttributes so the TypedArray is read inside a receiver block and
 * recycled right after it.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

inline fun <reified T> Context.getSystemServiceOf(): T? {
  return ContextColorCompat.getSystemService(this, T::class.java)
}

fun Context.withStyledAttributes(
  @StyleRes resourceId: Int,
  attrs: IntArray,
  block: TypedArray.() -> Unit
) {
  obtainStyledAttributes(resourceId, attrs).apply(block).recycle()
}

fun Context.withStyledAttributesSet(
  set: AttributeSet? = null,
  attrs: IntArray,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes defStyleRes: Int = 0,
  block: TypedArray.() -> Unit
) {
  obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply(block).recycle()
}
