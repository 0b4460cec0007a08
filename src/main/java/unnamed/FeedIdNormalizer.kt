/*
 * Wall data listener that copies feed_id into each item's id when id is null or empty; onRefresh
 * does nothing.
 */
package unnamed

import com.fd.lib.wall.model.WallParam

class FeedIdNormalizer : WallDataListener {
    override fun onWallData(param: WallParam, data: GoodsInfoBundle?) {
        data ?: return
        data.items()?.forEach { item ->
            if (item.itemInfo.id.isNullOrEmpty() && !item.itemInfo.feed_id.isNullOrEmpty()) {
                item.itemInfo.id = item.itemInfo.feed_id
            }
        }
    }

    override fun onRefresh() {
    }
}
