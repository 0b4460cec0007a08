/*
 * Lists feedback reasons; Gson reads and writes each constant by its @SerializedName value, which
 * matches its param, so JSON and param carry the same text.
 */
package com.fd.api.feedback

import com.google.gson.annotations.SerializedName

enum class FeedBackReason(val param: String) {
    //截屏
    @SerializedName(value = "Screenshot")
    SCREEN_SHOT(param = "Screenshot"),

    //搜索无结果
    @SerializedName(value = "SearchNoResult")
    SEARCH_NO_RESULT(param = "SearchNoResult"),

    //搜索翻页
    @SerializedName(value = "SearchTurnPage")
    SEARCH_TURN_PAGE(param = "SearchTurnPage"),

    //无
    @SerializedName(value = "None")
    NONE(param = "None"),
}
