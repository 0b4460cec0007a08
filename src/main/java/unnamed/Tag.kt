/*
 * Gson model of a comment tag that maps each JSON key to the property of the same name, with
 * empty-string or false defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("commentTagId") val commentTagId: String = "",
    @SerializedName("defaultSelected") val defaultSelected: Boolean = false,
    @SerializedName("dimension") val dimension: String = "",
    @SerializedName("displayName") val displayName: String = "",
    @SerializedName("imageUrl") val imageUrl: String = ""
)
