package unnamed

import android.text.Editable
import android.text.SpanWatcher
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Makes an edit text's Editables with the given watchers spanning the whole text (they follow every span change). */
class EditableFactoryWithSpans(private val watchers: List<SpanWatcher>) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val editable = SpannableStringBuilder(source)
        watchers.forEach { editable.setSpan(it, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        return editable
    }
}
