/*
 * Describes a trending search tag that Gson reads from JSON and ObjectBox stores as an entity.
 */
package com.brimeto.android.model.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import unnamed.ApiField
import unnamed.Id

/**
 * Gson reads name from the JSON key keyword and itemLink from client_url; the other fields match
 * their own names.
 */
@Entity
@Keep
data class SearchHotTag(
    @SerializedName("keyword")
    @JvmField @ApiField var name: String? = null,
    @JvmField @ApiField var flag: Int = 0,
    @SerializedName("client_url")
    @JvmField @ApiField var itemLink: String? = null,
    @JvmField @ApiField var isLink: Int = 0,
    @JvmField @ApiField @SerializedName("ctm") var ctm: String? = null,
    @JvmField @ApiField var sf: String? = null,

    @Id var _id: Long = 0,               //ObjectBox Id
)
