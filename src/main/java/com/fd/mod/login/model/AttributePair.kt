/*
 * Holds one key-value pair of strings, each empty by default.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class AttributePair(

    val key: String = "",
    val value: String = ""

)
