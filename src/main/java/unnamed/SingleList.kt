package unnamed

import com.google.gson.annotations.SerializedName

/** Simple list wrapper used as data container. */
data class SingleList<DATA>(
    @SerializedName(
        value = "items",
        alternate = ["docs", "slist", "sortList"]
    )
    @ApiField
    val list: List<DATA> = emptyList()
)
