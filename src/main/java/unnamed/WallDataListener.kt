package unnamed

import com.fd.lib.wall.model.WallParam

/** A step that each loaded wall page passes through (dedup, titles, card styles), reset on refresh. */
interface WallDataListener {
    fun onWallData(param: WallParam, data: GoodsInfoBundle?)

    fun onRefresh()
}
