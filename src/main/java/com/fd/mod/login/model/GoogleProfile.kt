/*
 * Holds Google sign-in profile data as nullable vars that default to null; birthday is kept as a
 * plain String.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class GoogleProfile(

    var userId: String? = null,

    var personName: String? = null,

    var personGivenName: String? = null,

    var personFamilyName: String? = null,

    var personEmail: String? = null,

    var personId: String? = null,

    var personPhoto: String? = null,

    var birthday: String? = null,
)
