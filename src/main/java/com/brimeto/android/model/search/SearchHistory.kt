/*
 * Stores one past search as an ObjectBox entity: its keyword, shop id and the link the search
 * opens.
 */
package com.brimeto.android.model.search

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import unnamed.ApiField
import unnamed.Id

/**
 * shopId defaults to an empty string, not null, unlike the other text fields.
 */
@Entity
@Keep
data class SearchHistory(
    @JvmField @ApiField var uuid: String? = null, //id
    @JvmField @ApiField var title: String? = null, //关键词
    @JvmField @ApiField var shopId: String? = "",  //shop id
    var deepLink: String? = null,        //搜索跳转链接

    @Id var _id: Long = 0,                   //ObjectBox Id
)
