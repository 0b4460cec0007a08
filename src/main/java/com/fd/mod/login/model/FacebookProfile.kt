/*
 * Holds Facebook login profile data as mutable nullable fields, so an empty instance can be built
 * and filled one field at a time.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class FacebookProfile(

    var accessToken: String? = null,

    var userId: String? = null,

    var applicationId: String? = null,

    var source: String? = null,

    var expires: Long? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    var linkUri: String? = null,

    var middleName: String? = null,

    var name: String? = null,

    var personPhoto: String? = null,

    var email: String? = null

)
