/*
 * Holds a placeholder keyword with its link and flags, which Gson reads from JSON and ObjectBox
 * stores as an entity.
 */
package com.brimeto.android.model.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import unnamed.ApiField
import unnamed.Id

/**
 * The JSON key keyword fills placeholder and client_url fills link; link defaults to an empty
 * string and active to true.
 */
@Entity
@Keep
data class SearchPlaceHolder(
    @SerializedName("keyword")
    @JvmField @ApiField var placeholder: String? = null,             //placeholder
    @SerializedName("client_url")
    @JvmField @ApiField var link: String? = "",                  //跳转链接
    @SerializedName("ctm")
    @JvmField @ApiField var ctm: String? = null,

    @JvmField @ApiField var sf: String? = null,
    @JvmField @ApiField var isLink: Int = 0,
    @JvmField @ApiField var status: Int = 0,
    @JvmField @ApiField var active: Boolean = true,
) {
    /**
     * Because _id is declared in the class body, it is left out of equals, hashCode, toString and
     * copy.
     */
    @Id
    var _id: Long = 0
}
