/*
 * Two optional email strings and an optional Price, made Parcelable by the code @Parcelize
 * generates.
 */
package com.fd.mod.login.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.brimeto.android.ui.trade.model.Price

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class BindingMailTipsDTO(
    val email: String? = null,
    val contactEmail: String? = null,
    val money: Price? = null,
) : Parcelable
