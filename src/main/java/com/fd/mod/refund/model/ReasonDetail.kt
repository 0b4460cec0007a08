/*
 * Describes one reason option with help text, link, popup title and image requirement.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class ReasonDetail(
    var desc: String?,
    var helpText: String? = null,
    var id: Int,
    var helpUrl: String? = null,
    /**
     * 弹窗关联的标题
     *
     * */
    var popupTitle: String? = null,
    // 是否图片必传
    var imageRequire: Boolean = false,
    // 是否选中
    @Expose(deserialize = false, serialize = false)
    var selected: Boolean = false
)
