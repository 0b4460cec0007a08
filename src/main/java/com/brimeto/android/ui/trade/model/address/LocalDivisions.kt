/*
 * Localized country, state, city and district names, usable both as a Parcelable through
 * Parcelize-generated code and as a Serializable.
 */
package com.brimeto.android.ui.trade.model.address

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * Only lanEnum is read-only; the four name fields can be changed after construction.
 */
@Keep
@Parcelize
data class LocalDivisions(
    /** 城市	 */
    var localCity: String? = null,
    /** 国家	 */
    var localCountry: String? = null,
    /** 多语言数据枚举值	 */
    val lanEnum: String? = null,
    /** 区域	 */
    var localDistrict: String? = null,
    /** 州	 */
    var localState: String? = null
) : Serializable, Parcelable
