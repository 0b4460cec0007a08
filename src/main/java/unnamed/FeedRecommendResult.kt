package unnamed

import com.brimeto.android.model.ItemDocsData

/**
 * One page of the video note feed and the page number and cursor it was asked with.
 */
data class FeedRecommendResult(val resource: ApiResponse<ItemDocsData>, val page: Int, val cparam: String?)
