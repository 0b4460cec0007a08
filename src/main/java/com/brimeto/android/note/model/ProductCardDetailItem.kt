/*
 * Parcelable product card entry that pairs optional ItemInfo module data with its module type, its
 * URL and an integer redirect method.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.brimeto.android.model.ItemInfo

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ProductCardDetailItem (
    val moduleData: ItemInfo?,
    val moduleType: String?,
    val moduleUrl: String?,
    val redirectMethod: Int
) : Parcelable
