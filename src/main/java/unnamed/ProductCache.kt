/*
 * Caches JSON items by product id string; a lookup returns the first item, or null if there is
 * none.
 */
package unnamed

import com.alibaba.fastjson.JSONObject

class ProductCache {
    @JvmField
    var pidItems: Map<String, List<JSONObject>> = ItemListMap()
    fun getItemByPid(pid: Long): JSONObject? {
        val items = pidItems[pid.toString()]
        return if (items == null || items.isEmpty()) {
            null
        } else items[0]
    }

    fun mergeItems(items: Map<String, List<JSONObject>>) {
        // Builds a new map in which incoming keys replace the existing lists.
        pidItems = pidItems + items
    }
}
