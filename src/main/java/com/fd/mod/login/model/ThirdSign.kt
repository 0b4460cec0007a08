/*
 * Lists the third-party sign-in providers, each holding its own name as a string, and is
 * parcelable.
 */
package com.fd.mod.login.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class ThirdSign (val value :String): Parcelable {
    GOOGLE("GOOGLE"),
    FACEBOOK("FACEBOOK"),
    SNAPCHAT("SNAPCHAT"),
    TWITTER("TWITTER");
}
