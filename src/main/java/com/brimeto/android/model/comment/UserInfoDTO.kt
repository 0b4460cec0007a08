/*
 * Holds a commenter's avatar, name, level and level icon as read from JSON; every field is
 * nullable.
 */
package com.brimeto.android.model.comment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

/**
 * It implements Serializable, so any field type added here must be serializable too.
 */
data class UserInfoDTO(
    @SerializedName("avatar") @ApiField @JvmField val avatar: String? = null,
    @SerializedName("userName") @ApiField @JvmField val userName: String? = null,
    @SerializedName("level") @ApiField @JvmField val level: Int? = null,
    @SerializedName("levelIcon") @ApiField @JvmField val levelIcon: String? = null

) : Serializable
