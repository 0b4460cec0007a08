/*
 * Adds a single chosen link as a tag, then returns focus to the editor.
 */
package com.brimeto.android.postnote.ui

internal class ProductLinkSelectedCallback(private val activity: NotePostActivity) : (String) -> Unit {
    override fun invoke(link: String) {
        activity.viewBinding.tagInput.addTag(link)
        activity.focusEditor()
    }
}
