/*
 * Groups several StatisticCountInfo counts, a followed flag and a ReviewInfo into one Parcelable;
 * every field defaults to null, so followed can be unknown as well as true or false.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserFeedSummaryStatistic(
    val feedCollectedCount: StatisticCountInfo? = null,
    val feedLikedCount: StatisticCountInfo? = null,
    val postCount: StatisticCountInfo? = null,
    val followingCount: StatisticCountInfo? = null,
    val followerCount: StatisticCountInfo? = null,
    val followed: Boolean? = null,
    val feedLikedAndCollectedCount: StatisticCountInfo? = null,
    val reviewInfo: ReviewInfo? = null
) : Parcelable
