/*
 * Mutable button kind and name, made Parcelable by @Parcelize; name defaults to empty.
 */
package com.fd.mod.login.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SignBtn(var buttonType: QuickSignButton, var buttonName: String = "") : Parcelable
