/*
 * Adds a Gson-read shareInfo to ItemInfo. Its private setter blocks outside writes, but Gson still
 * fills the field by reflection.
 */
package com.brimeto.android.ui.home.fdtok

import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.ShareInfo
import com.google.gson.annotations.SerializedName

class FdtokVideoItem: ItemInfo() {
    @SerializedName("shareInfo")
    var shareInfo: ShareInfo? = null
        private set
}
