package com.brimeto.android.ui.discover

sealed class DiscoverState {
    /**
     * Stored after each handled result so that same result is not delivered again.
     */
    object Loading : DiscoverState()
    /**
     * refresh and cparam are passed back unchanged from start(), so observers know whether to
     * replace or append.
     */
    data class Success(val refresh: Boolean, val list: List<Any>, val cparam: String?) : DiscoverState()
    data class Error(val e: Any? = null) : DiscoverState()
}
