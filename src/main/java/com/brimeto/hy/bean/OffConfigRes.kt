/*
 * Groups packageId, version, updateTime and an OfflineItem list, all nullable, mutable and without
 * defaults.
 */
package com.brimeto.hy.bean

import androidx.annotation.Keep
import com.brimeto.android.model.hy.OfflineItem

@Keep
data class OffConfigRes(
    var packageId: String?,
    var version: Int?,
    var updateTime: Long?,
    var items: MutableList<OfflineItem>?
)
