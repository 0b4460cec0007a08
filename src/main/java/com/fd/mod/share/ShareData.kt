/*
 * Parcelable share request: title and image, an optional main ShareItem, lists of channel and tool
 * names, a String-keyed ShareItem map, and two item lists defaulting to empty.
 */
package com.fd.mod.share

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ShareData(
    var title: String? = null,
    var titleImage: String? = null,
    var isDirectOpen: Boolean? = null,
    var data: ShareItem? = null,
    var channels: MutableList<String>? = null,
    var tools: MutableList<String>? = null,
    var configData: MutableMap<String, ShareItem>? = null,
    var fullData: MutableList<ShareItem> = mutableListOf(),
    var fullTools: MutableList<ShareItem> = mutableListOf()
) : Parcelable
