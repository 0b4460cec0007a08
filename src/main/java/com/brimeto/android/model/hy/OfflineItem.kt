/*
 * Stores an offline item's URL, language, version, environment and order as an ObjectBox entity;
 * Gson fills mimeType from the JSON key contentType.
 */
package com.brimeto.android.model.hy

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import unnamed.BindingField
import unnamed.Id

@Entity
data class OfflineItem(
    @Id var id: Long = 0,
    var order: Int = 0,
    var type: String? = "",
    var url: String = "",
    var lang: String = "",
    var version: String? = null,
    var envType: String = "",
    var confVersion: Int? = -1,
    @SerializedName("contentType") var mimeType: String? = null,
    @BindingField var cover: Int? = 0
)
