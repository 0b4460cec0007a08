/*
 * On click, opens a bottom web-view dialog with the item's level explanation URL, an OK button and
 * no title. Nothing happens when the URL is null or empty.
 */
package com.brimeto.android.ui.home

import android.graphics.Color
import android.view.View
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.item.ItemDetail
import unnamed.WebViewBottomDialog

class LevelExplanationClickListener(
    private val detail: ItemDetail,
    private val fragment: ItemDetailFragment2
) : View.OnClickListener {

    override fun onClick(view: View) {
        val explanationUrl = detail.itemDetail?.itemLevelExplanation
        if (explanationUrl.isNullOrEmpty()) {
            return
        }
        val dialog = WebViewBottomDialog.newInstance()
        dialog.url = detail.itemDetail?.itemLevelExplanation
        // The label and background are read through the fragment's resources, so the fragment must
        // be attached when the click happens.
        dialog.buttonText = fragment.resources.getString(ItemDetailResources.string.OK)
        dialog.buttonBackground = fragment.resources.getDrawable(ItemDetailResources.drawable.shape_grep_corner_25)
        dialog.buttonTextColor = Color.parseColor("#FF222222")
        dialog.hideTitle = true
        dialog.showSafely(fragment.activity?.supportFragmentManager, "WebViewBottomDialog")
    }
}
