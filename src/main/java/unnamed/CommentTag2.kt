package unnamed

import com.google.gson.annotations.SerializedName

/** One value of a review dimension (e.g. delivery speed), as a logistic review lists them. */
data class CommentTag2(
    @SerializedName("dimensionValue") val dimensionValue: String? = null,
)
