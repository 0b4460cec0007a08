/*
 * Holds a shop's comment count, good rate, comment tags and tag percentages, as mapped by Gson.
 */
package com.brimeto.android.model.item

import com.fd.models.coment.Tag
import com.fd.models.coment.TagPercentItem
import com.google.gson.annotations.SerializedName

data class ShopTagAndGoodRate(
    @SerializedName("totalCountStr") val shopCommentCount: String? = "0",
    @SerializedName("goodRate") val shopGoodRate: String? = "",
    @SerializedName("commentTagList") val shopTagList: List<Tag>? = emptyList(),
    @SerializedName("percentageList") val percentageList: List<TagPercentItem>? = null
)
