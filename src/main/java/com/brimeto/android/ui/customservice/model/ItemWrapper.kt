package com.brimeto.android.ui.customservice.model

/**
 * Message universal wrapper
 */
data class ItemWrapper<D>(val type: Int, val data: D)
