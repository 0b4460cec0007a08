/*
 * Gson response for a like toggle, with the new liked state and a textual count.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ToggleLikeVideoResp(
    @SerializedName("liked") val liked: Boolean,
    @SerializedName("likeCount") val likeCount: String
)
