/*
 * Holds one search hit's extra details, all nullable and defaulting to null; Gson maps the
 * snake_case keys, and Parcelize generates the Parcelable code so it can pass through Intents.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.brimeto.android.note.model.UserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SearchExtraInfo(
        var coupon: UserPromotedCoupon? = null,
        @SerializedName("user_info")
        val userInfo: UserInfo? = null,
        @SerializedName("feed_summary_statistic")
        val feedSummaryStatistic: UserFeedSummaryStatistic? = null,
        val type: String? = null
) : Parcelable
