/*
 * Checks whether a coordinate agrees with an SKU's attributes on every dimension that is selected
 * and not ignored.
 */
package unnamed

import com.brimeto.android.model.SkuInfo

/**
 * 命中判断
 * @param sku
 * @param coordinate 当前坐标列表
 * @param ignoreDimens 当前忽略的维度列表
 * @return 如果当前维度可以命中单个SKU，则返回true，否则false
 */
fun matchesCoordinate(sku: SkuInfo, coordinate: Array<String>, ignoreDimens: List<Int> = emptyList()): Boolean {
    val sourceDimensionSize = sku.attr.indices
    if (sourceDimensionSize.isEmpty()) {
        return true
    }
    // Blank or absent coordinate entries and ignored indices match anything. For example, with
    // attr [red, M], coordinate [red, ""] returns true and [blue, M] returns false.
    sourceDimensionSize.forEach { index ->
        val selectedDimensionItem = coordinate.getOrNull(index)
        if (selectedDimensionItem.isNullOrBlank()) {
            return@forEach
        }
        // 忽略指定的维度索引
        if (index in ignoreDimens.orEmpty()) {
            return@forEach
        }
        if (sku.attr.getOrNull(index) == selectedDimensionItem) {
            return@forEach
        } else {
            return false
        }
    }
    return true
}
