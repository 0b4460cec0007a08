/*
 * Extends ItemDocsData with a header, a mutable wallSize and an active string; Keep protects the
 * class from shrinking, and SerializedName pins the header key.
 */
package com.brimeto.android.note.model

import androidx.annotation.Keep
import com.brimeto.android.model.ItemDocsData
import com.google.gson.annotations.SerializedName
import unnamed.InspiredProductHeader

@Keep
data class InspiredDetailReleaseItems(
    @SerializedName("header")
    val header: InspiredProductHeader? = null,

    var wallSize: WallSize? = null,

    val active: String? = null
) : ItemDocsData()
