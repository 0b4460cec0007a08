/*
 * Declares a source that emits the next batch of comment details as a Flow.
 */
package unnamed

import com.brimeto.android.model.comment.CommentDetailInfo
import kotlinx.coroutines.flow.Flow

interface CommentBigImgRepository {
    fun loadNext(): Flow<List<CommentDetailInfo>>
}
