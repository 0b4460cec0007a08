/*
 * Adds optional Gson-mapped SKU info to comment detail info, and supplies a diff key and a report
 * value from it.
 */
package com.brimeto.android.model.item

import com.brimeto.android.model.comment.CommentDetailInfo
import com.google.gson.annotations.SerializedName
import unnamed.DiffFieldProvider
import unnamed.CtmReportProvider

data class ShopCommentDetail(
    @SerializedName("skuInfo")
    val skuInfo: CommentSkuInfo? = null
) : CommentDetailInfo(), CtmReportProvider, DiffFieldProvider {
    /**
     * When itemCommentId is null or blank, hashCode becomes the key.
     */
    override fun getDiffField(): Any = itemCommentId?.takeIf { it.isNotBlank() } ?: hashCode()

    override fun getCtmForReport() = skuInfo?.ctm
}
