package com.brimeto.android.model.comment

import com.fd.models.coment.Tag
import com.fd.models.coment.TagPercentItem
import com.google.gson.annotations.SerializedName
import unnamed.ApiField

/**
 * What a goods' reviews say as a whole: the tags to filter by, the share of each rating, the good
 * rate, the "worth buying" share and the order-level tag.
 */
data class GoodsReviewMetaInfo(
    @SerializedName("commentTagList") @ApiField @JvmField val commentTagList: List<Tag>? = null,
    @SerializedName("percentageList") @ApiField @JvmField val percentageList: List<TagPercentItem>? = null,
    @SerializedName("goodRate") @ApiField @JvmField val goodRate: String? = null,
    @SerializedName("worthBuyTagPercent") @ApiField @JvmField val worthBuyTagPercent: WorthBuyTagPercent? = null,
    @SerializedName("odrLevelTagContent") @ApiField @JvmField val odrLevelTagContent: OdrLevelTagContentDTO? = null
)
