/*
 * Closes the dialog, adds each returned link as a tag and refocuses the editor; a null list adds
 * nothing but still refocuses.
 */
package com.brimeto.android.postnote.ui

internal class ProductLinksAddedCallback(
    private val dialog: NoteAddProductLinkDialog,
    private val activity: NotePostActivity,
) : (List<String>?) -> Unit {
    override fun invoke(links: List<String>?) {
        dialog.dismissAllowingStateLoss()
        links?.forEach {
            activity.viewBinding.tagInput.addTag(it)
        }
        activity.focusEditor()
    }
}
