/*
 * Immutable, Parcelable filter entry with nullable text fields; groupIndex and selected default to
 * 0 and false.
 */
package com.brimeto.android.model.category

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import unnamed.RuntimeFieldAnnotation

@Keep
@Parcelize
data class NavFilter(
    val name: String? = null,
    val icon: String? = null,
    val type: String? = null,
    val param: String? = null,
    val paramName: String? = null,
    val paramValue: String? = null,
    val ctm: String? = null,
    @RuntimeFieldAnnotation val groupIndex: Int = 0,
    @RuntimeFieldAnnotation val selected: Boolean = false

) : Parcelable {


}
