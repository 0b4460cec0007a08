package unnamed

import com.google.gson.annotations.SerializedName

data class InspiredProductHeader(
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("text")
        val text: String? = null
)
