/*
 * A generic page of comment details from the API, typed by a CommentDetailInfo subclass, with the
 * selected tag, paging offset, totals and a deep page id. Fields default to empty values.
 * defaultCount is read from the JSON key defaultCountStr. The class is open, so it can be
 * subclassed.
 */
package com.brimeto.android.model.item

import com.brimeto.android.model.comment.CommentDetailInfo
import com.google.gson.annotations.SerializedName

import unnamed.ApiField

open class CommentListResp<T : CommentDetailInfo>(
    @JvmField
    @ApiField
    @SerializedName("details")
    val details: List<T>? = emptyList(),
    @JvmField
    @ApiField
    @SerializedName("tagId")
    val tagId: String? = "",
    @JvmField
    @ApiField
    @SerializedName("selectTag")
    val selectTag: String? = "",
    @JvmField
    @ApiField
    @SerializedName("offset")
    val offset: Int = 0,
    @JvmField
    @ApiField
    @SerializedName("totalCount")
    val totalCount: Int = 0,
    @JvmField
    @ApiField
    @SerializedName("totalCountStr")
    val totalCountStr: String = "",
    @JvmField
    @ApiField
    @SerializedName("defaultCountStr")
    val defaultCount: String = "",
    @JvmField
    @ApiField
    @SerializedName("deepPageId")
    val deepPageId: String = "",
)
