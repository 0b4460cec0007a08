/*
 * Runs FeedIdNormalizer on a page of two wrapped items and checks that only the item with an empty
 * id takes its feed_id.
 */
package unnamed

import com.brimeto.android.model.ItemInfo
import com.fd.lib.wall.model.WallParam
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedIdNormalizerTest {
    @Test
    fun aWallItemWithoutIdTakesItsFeedIdAndOthersKeepTheirs() {
        // The empty id is what makes this item take f1. The goods item already has g1, so its f2
        // must be ignored.
        val feed = ItemInfo().apply { id = ""; feed_id = "f1" }
        val goods = ItemInfo().apply { id = "g1"; feed_id = "f2" }
        val page = GoodsInfoBundle(mutableListOf(ItemInfoWrapper(0, feed, null), ItemInfoWrapper(0, goods, null)))

        FeedIdNormalizer().onWallData(WallParam(), page)

        assertEquals("f1", feed.id)
        assertEquals("g1", goods.id)
    }
}
