/*
 * Holds tip and pop-out texts, image sizes and Long time fields as a Serializable record; every
 * property is mutable and has a default, so an instance can be built with no arguments.
 */
package com.brimeto.android.model.address

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
data class AddressLocateTip(
    var created: Long= 0L,
    var ctm: String ? = "",
    var endTime: Long= 0L,
    var id: Int = 0,
    var open_tip: String ? = "",
    var pop_out_cancelButton: String ? = "",
    var pop_out_content_android: String ? = "",
    var pop_out_content_ios: String ? = "",
    var pop_out_image: String ? = "",
    var pop_out_image_height: Int = 0,
    var pop_out_image_show: Int = 0,
    var pop_out_image_width: Int = 0,
    var pop_out_settingButton: String ? = "",
    var pop_out_title: String ? = "",
    var pop_out_title_android: String ? = "",
    var sort: Int = 0,
    var startTime: Long= 0L,
    var tip: String ? = ""
) : Serializable
