/*
 * Gathers the zebra ids referenced by the promotions when the object is built, and looks up each
 * id's JSON info in the supplied product cache.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.PromotionDTO

class PromotionZebraCollector(
    val promotionDTOs: List<PromotionDTO>,
    val promotionPidMapping: ProductCache
) {

    companion object {
        var sharedMapping = PlaceholderFormatter()
    }

    var zebraIds: MutableSet<Long> = mutableSetOf()

    init {
        collectZebraIds()
    }

    /**
     * Repeated calls add into the same set without duplicates and return that live set, not a
     * copy.
     */
    fun collectZebraIds(): Set<Long> {
        promotionDTOs.forEach { promotion ->
            promotion.promotionZebraResDTO?.reduceAmountZebraId?.toLong()
                ?.let { zebraIds.add(it) }
            promotion.promotionZebraResDTO?.zebraId?.toLong()?.let { zebraIds.add(it) }
        }
        return zebraIds
    }

    fun lookupZebraInfo(zebraId: Long): JSONObject? {
        return promotionPidMapping.getItemByPid(zebraId)
    }
}
