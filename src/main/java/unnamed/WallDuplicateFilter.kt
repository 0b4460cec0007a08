/*
 * Drops items whose id was already seen from each wall data batch. Seen ids stay in the shared
 * mIdList until onRefresh clears it.
 */
package unnamed

import com.fd.lib.wall.model.WallParam

/**
 * 跨多次加载去重：同一商品 ID 在两次刷新之间只出现一次，首次出现时在 ctm 后追加序号。
 */
class WallDuplicateFilter(
    val mIdList: MutableSet<String>
) : WallDataListener {

    override fun onWallData(wallParam: WallParam, wallData: GoodsInfoBundle?) {
        // Items are removed in place through the iterator, so the caller's list itself shrinks.
        val iterator = wallData?.items?.iterator() ?: return
        while (iterator.hasNext()) {
            val info = iterator.next().itemInfo
            val id = info.id
            if (id.isNullOrEmpty()) {
                continue // id 为空不过滤
            }
            if (id in mIdList) {
                iterator.remove() // 已出现过，移除
                continue
            }
            mIdList.add(id)
            // Example: the third distinct id gets ".3" appended to its ctm.
            info.ctm += ".${mIdList.size}" // 首次出现，保留
        }
    }

    override fun onRefresh() {
        mIdList.clear()
    }
}
