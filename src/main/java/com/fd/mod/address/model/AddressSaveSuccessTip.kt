/*
 * Holds ten optional text values, all null by default, in one Serializable value object.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressSaveSuccessTip(
    val Btn_goshopping: String? = null,
    val Additional_des: String? = null,
    val Title: String? = null,
    val not_required_field: String? = null,
    val additional_page_title: String? = null,
    val Des: String? = null,
    val Btn_quit: String? = null,
    val Btn_confirm: String? = null,
    val Btn_continue: String? = null,
    val ctm: String? = null,
): Serializable
