/*
 * Gson-mapped FAQ entry pairing a question with its answer and an id.
 */
package com.brimeto.android.model.item

import com.google.gson.annotations.SerializedName

data class CellFaq(
    @SerializedName("answer")
    val answer: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("question")
    val question: String = ""
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var active: Boolean = false
}
