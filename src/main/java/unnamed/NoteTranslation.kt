/*
 * Mutable holder that pairs translated note text with its translation state, both nullable.
 */
package unnamed

import com.brimeto.android.note.model.TranslationSate

open class NoteTranslation {
    /**
     * 翻译后的内容
     */
    var translatedContent: String? = null

    var translationSate: TranslationSate? = null
}
