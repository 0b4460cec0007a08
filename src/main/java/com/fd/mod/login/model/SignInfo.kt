/*
 * Holds four string fields for a sign-in entry, all defaulting to empty, and is Parcelable so it
 * can pass through Android intents and bundles.
 */
package com.fd.mod.login.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SignInfo(
    var signInType: String = "",
    var showValue: String = "",
    var reallyValue: String = "",
    var signInTypeUrl: String = ""
) : Parcelable
