package com.brimeto.android.model.item

import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ItemDetailInfo
import com.google.gson.annotations.SerializedName

import unnamed.ApiField

/**
 * 详情页活动及0元购标
 */
data class ActAndFreeInfo(
    @JvmField
    @ApiField
    @SerializedName(alternate = ["567"], value = "583")
    val freeInfo: CommonDataResult<Any, ItemDetailInfo.ActivityEntryInfo> = CommonDataResult(),
    @JvmField
    @ApiField
    @SerializedName("45")
    val actInfo: CommonDataResult<Any, ItemDetailInfo.ActivityInfo> = CommonDataResult(),
)
