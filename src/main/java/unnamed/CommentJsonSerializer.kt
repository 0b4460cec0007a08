/*
 * Turns comment details into the JSON string shown below, keeping only each entry's comment id and
 * item id and encoding through the shared Gson instance from GsonHolder.
 */
package unnamed

import com.google.firebase.annotations.PublicApi
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.model.comment.CommentDetailInfo

internal object CommentJsonSerializer {

    /**
     * {
     *     "items": [
     *         {
     *             "commentid": "1",
     *             "itemid": "100"
     *         },
     *         ...
     *     ]
     * }
     */
    @PublicApi
    @JvmStatic
    fun serializeComments(comments: Collection<CommentDetailInfo>): String {
        return GsonHolder.getGson().toJson(mapOf("items" to comments.map {
            // Entries keep the collection's iteration order.
            mapOf("commentid" to it.itemCommentId, "itemid" to it.itemId)
        }))
    }
}
