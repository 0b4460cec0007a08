/*
 * Drives a note item's translation state and refreshes its row, passing the new state as the
 * payload. toggleTranslation is the entry point: from VIEW_ORIGINAL it flips back to
 * SEE_TRANSLATION, and from SEE_TRANSLATION or null it shows cached text or starts translateFun.
 * The two public helpers serve as that call's success and failure callbacks.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.note.model.TranslationSate

object TranslationToggler {
    fun applyTranslation(item: NoteTranslation, adapter: RecyclerView.Adapter<*>, position: Int, content: String) {
        // Caches the text so later toggles skip translateFun.
        item.translatedContent = content
        item.translationSate = TranslationSate.VIEW_ORIGINAL
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyItemChanged(position, TranslationSate.VIEW_ORIGINAL)
    }

    fun showTranslateButton(item: NoteTranslation, adapter: RecyclerView.Adapter<*>, position: Int) {
        item.translationSate = TranslationSate.SEE_TRANSLATION
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyItemChanged(position, TranslationSate.SEE_TRANSLATION)
    }

    fun toggleTranslation(
            item: NoteTranslation,
            position: Int,
            adapter: RecyclerView.Adapter<*>,
            translateFun: (applyTrans: (String) -> Unit, hidTrans: () -> Unit) -> Unit
    ) {
        // Any other state, including TRANSLATING, returns with no change, so taps during a request
        // do not start another.
        if (item.translationSate != TranslationSate.SEE_TRANSLATION && item.translationSate != null) {
            if (item.translationSate == TranslationSate.VIEW_ORIGINAL) {
                item.translationSate = TranslationSate.SEE_TRANSLATION
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyItemChanged(position, TranslationSate.SEE_TRANSLATION)
            }
            return
        }

        if (item.translatedContent.isNullOrEmpty()) {
            // Set before the call so repeated taps hit the early return above.
            item.translationSate = TranslationSate.TRANSLATING

            translateFun(
                    { translatedText -> applyTranslation(item, adapter, position, translatedText) },
                    { showTranslateButton(item, adapter, position) }
            )
        } else {
            // Cached text is reused without calling translateFun.
            item.translationSate = TranslationSate.VIEW_ORIGINAL
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).notifyItemChanged(position, TranslationSate.VIEW_ORIGINAL)
        }
    }
}
