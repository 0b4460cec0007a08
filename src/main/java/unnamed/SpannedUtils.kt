package unnamed

import android.text.Spanned
import android.text.SpannedString

/**
 * Returns the spans of type [T] between [start] and [end]; by default the whole text is searched.
 */
public inline fun <reified T : Any> Spanned.getSpansInRange(
  start: Int = 0,
  end: Int = length
): Array<T> =
  getSpans(start, end, T::class.java)

/**
 * Creates a [Spanned] from this [CharSequence] with [SpannedString.valueOf].
 *
 * If this [CharSequence] is already a [SpannedString], it is returned unmodified; otherwise a new
 * [SpannedString] is created with this [CharSequence] as the source.
 */
public fun CharSequence.toSpanned(): Spanned {
  // Spans on a Spanned source are kept, while a plain CharSequence yields a SpannedString without
  // spans.
  return SpannedString.valueOf(this)
}
