/*
 * Serializable tip whose text fields default to empty strings yet may be null.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PopOutTip (

    var button: String? = "",
    var content: String? = "",
    var openShow: Boolean = false, //是否强制弹出
    var title: String? = ""
): Serializable
