package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One choosable sub-tag of a review: its label, its id, and the remark it adds, which is the key a
 * selection keeps it under.
 */
data class SubCommentTag(
    @SerializedName("label") val label: String = "",
    @SerializedName("id") val id: String? = null,
    @SerializedName("remarkContent") val remarkContent: String = "",
)
