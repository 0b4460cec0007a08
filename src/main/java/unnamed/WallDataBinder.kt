package unnamed

import com.fd.lib.wall.model.WallParam

/** Runs each loaded wall page through the wall's listeners; the ids already shown (tagSet) drop repeats. */
class WallDataBinder(private val shownIds: MutableSet<String>) {
    private val listeners: List<WallDataListener> = listOf(
        WallDuplicateFilter(shownIds), FeedIdNormalizer(), GoodsTitleDecorator(), CategoryCardStyler()
    )

    fun bind(param: WallParam, data: GoodsInfoBundle?) {
        listeners.forEach { it.onWallData(param, data) }
    }

    fun onRefresh() {
        listeners.forEach { it.onRefresh() }
    }

    fun clear() {
        onRefresh()
    }
}
