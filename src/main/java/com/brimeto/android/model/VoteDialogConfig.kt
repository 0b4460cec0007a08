/*
 * Binds a vote-dialog configuration to JSON keys through Gson @SerializedName names; for example,
 * the key "switch" fills configSwitch.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import unnamed.ApiField

/**
 * All parameters have defaults, so a no-argument constructor exists and keys missing from the JSON
 * keep these values.
 */
data class VoteDialogConfig(
    @SerializedName("interval")
    @ApiField
    @JvmField
    val interval: Int = 0,
    @SerializedName("paid")
    @ApiField
    @JvmField
    val paid: Boolean = false,
    @SerializedName("scenes")
    @ApiField
    @JvmField
    val scenes: List<Scene> = emptyList(),
    @SerializedName("switch")
    @ApiField
    @JvmField
    val configSwitch: Int = 0,
    @SerializedName("app_store")
    @ApiField
    @JvmField
    val app_store: List<AppStoreStrategy> = emptyList()
)
