/*
 * Builds ItemListMap instances, either empty or filled by put from the pairs in argument order.
 */
package unnamed

fun <K, V> newMutableMap(): ItemListMap<K, V> = ItemListMap()

fun <K, V> mutableMapOf(vararg pairs: Pair<K, V>): ItemListMap<K, V> {
    val map = ItemListMap<K, V>(pairs.size)
    for (pair in pairs) {
        map.put(pair.first, pair.second)
    }
    return map
}
