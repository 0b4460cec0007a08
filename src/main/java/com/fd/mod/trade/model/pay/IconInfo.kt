/*
 * Holds an icon's url and size, each nullable, as a Parcelable value.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IconInfo(val url: String?, val width: Int?, val height: Int?) : Parcelable
