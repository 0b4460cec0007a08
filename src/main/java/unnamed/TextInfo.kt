package unnamed

import com.brimeto.ordercomment.writecomment.net.HighLightText
import com.google.gson.annotations.SerializedName

/**
 * A text of the write-review page with the parts of it to highlight (WriteSkuCommentUIHelper.highlightText).
 */
data class TextInfo(
    @SerializedName("text") val text: String? = null,
    @SerializedName("highlights") val highlights: List<HighLightText>? = null,
)
