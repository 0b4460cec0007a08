/*
 * Handles a tap that opens the product-link dialog. It makes the view unclickable and refuses when
 * the tag input already holds 20 items. Otherwise it records how many more may be chosen, expands
 * the input, wires the single-link and multi-link callbacks into the dialog and shows it; the view
 * is re-enabled after delayMillis in both branches.
 */
package com.brimeto.android.postnote.ui

import android.view.View
import com.fd.mod.itemdetail.R
import com.brimeto.android.view.Toaster

internal class AddProductClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: NotePostActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        val count = activity.viewBinding.tagInput.itemCount()
        if (count >= 20) {
            Toaster.show(activity.getString(R.string.add_up_to_items, "20"))
        } else {
            // With 7 items present, 13 more may be selected.
            activity.viewModel.setSelectedCount(20 - count)
            activity.viewBinding.tagInput.expand()
            val dialog = NoteAddProductLinkDialog.newInstance()
            dialog.setShortCodeCallback(ProductLinkSelectedCallback(activity))
            dialog.setLinksCallback(ProductLinksAddedCallback(dialog, activity))
            dialog.showSafely(activity.supportFragmentManager, "NoteAddProductLink")
        }
        clickedView.postDelayed(AddProductClickReEnabler(clickedView), delayMillis)
    }
}
