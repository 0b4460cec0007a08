/*
 * Gson maps the JSON strings "0" and "1" to CHILD and ADULT.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

enum class PersonType {
    @SerializedName("0")
    CHILD,

    @SerializedName("1")
    ADULT,

}
