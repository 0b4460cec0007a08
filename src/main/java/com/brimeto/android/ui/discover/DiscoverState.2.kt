package com.brimeto.android.ui.discover

import com.brimeto.android.ui.discover.models.ShopDiscoverRecommendInfo

sealed class DiscoverState {

    /**
     * refresh clears every row before list is added; cparam is stored as model.cursor.
     */
    data class Success(val refresh: Boolean,
                       val list: List<ShopDiscoverRecommendInfo>,
                       val cparam: String?) : DiscoverState()

    data class Error(val e: Any? = null) : DiscoverState()

    object Loading : DiscoverState()
}
