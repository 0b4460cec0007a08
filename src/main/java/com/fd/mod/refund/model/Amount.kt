/*
 * Parcelable amount that pairs a unit and a Float value with a preformatted currency display
 * string.
 */
package com.fd.mod.refund.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Amount(val unit:String, val value:Float, val displayWithCur:String) : Parcelable
