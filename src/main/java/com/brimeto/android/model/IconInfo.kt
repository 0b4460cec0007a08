/*
 * Pairs an icon type with selected and unselected image URLs and holds mutable Drawables for each
 * state.
 */
package com.brimeto.android.model

import android.graphics.drawable.Drawable

data class IconInfo(
    val type: Int,
    val selectedUrl: String?,
    val unSelectedUrl: String?
) {
    /**
     * True only when both URLs are non-empty.
     */
    val hasConfig = !selectedUrl.isNullOrEmpty() && !unSelectedUrl.isNullOrEmpty()
    var selectImg: Drawable? = null//选中img
    var normalImg: Drawable? = null//未选中img
    fun sameConfigWith(iconInfo: IconInfo): Boolean = type == iconInfo.type
            && selectedUrl == iconInfo.selectedUrl && unSelectedUrl == iconInfo.unSelectedUrl
}
