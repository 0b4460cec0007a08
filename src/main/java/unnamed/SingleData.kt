/*
 * Gson wrapper that reads one value from "item", or else from "shop" or "numFound".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SingleData<DATA>(
    @ApiField
    @SerializedName(value = "item", alternate = ["shop", "numFound"])
    val realData: DATA?
)
