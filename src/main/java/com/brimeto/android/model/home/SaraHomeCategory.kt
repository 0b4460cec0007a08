package com.brimeto.android.model.home

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SaraHomeCategory(
    val cat_id: String? = null,
    val name: String? = null,
    val cat_alias: String? = null,
    /** The id of the category's banner resource, for the home page's banner request. */
    val banner_pid: String? = null
) : Serializable
