/*
 * Describes an account dialog's VIP image: its source, jump target, width and height, made
 * Parcelable by @Parcelize.
 */
package com.fd.mod.account.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountDialogVipInfo(
    val image: String?,
    val jumpUrl: String?,
    val imageWidth: Int,
    val imageHeight: Int

):Parcelable
