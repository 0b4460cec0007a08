/*
 * Converts an adapter position to a data index by subtracting the number of view types that come
 * before the first type in dataViewTypeSet.
 */
package unnamed

fun getDataPosition(
    viewTypes: ArrayList<Int>,
    position: Int,
    dataViewTypeSet: Set<Int>
): Int {
    var noDataCount = 0
    for (itemViewType in viewTypes) {
        if (dataViewTypeSet.contains(itemViewType)) {
            break
        }
        noDataCount++
    }
    // For example, with viewTypes [H, H, D] and only D in the set, position 2 maps to 0. If no
    // type matches, every entry is subtracted.
    return position - noDataCount
}
