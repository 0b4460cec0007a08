package com.brimeto.android.ui.discover

import com.brimeto.android.ui.discover.models.ShopDiscoverRecommendInfo

sealed class DiscoverState {
    /**
     * Stored after each handled result so that same result is not delivered again.
     */
    object Loading : DiscoverState()
    /**
     * refresh and cparam are passed back unchanged from start(), so observers know whether to
     * replace or append: refresh clears every row before list is added; cparam is stored as
     * model.cursor.
     */
    data class Success(val refresh: Boolean, val list: List<ShopDiscoverRecommendInfo>, val cparam: String?) : DiscoverState()
    data class Error(val e: Any? = null) : DiscoverState()
}
