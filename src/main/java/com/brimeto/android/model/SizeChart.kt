/*
 * Holds a product size chart as delivered in JSON under the serialized names, and derives display
 * data from it. The centimetre and inch tables each arrive as a header list plus rows, and two
 * lazy properties transpose them into column lists, computed on first access. A SKU coordinate is
 * mapped through skuAttr2SizePos to a row index, and that row's values are paired with their
 * headers. valid() reports whether any chart, suggestion, picture or description content is
 * present.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.ApiField

data class SizeChart(
    @SerializedName("suggestTitle")
    @ApiField
    @JvmField
    val suggestTitle: List<String> = emptyList(),
    @SerializedName("sizeChartHeader")
    @ApiField
    @JvmField
    val sizeChartHeader: List<String> = emptyList(),
    @SerializedName("sizeChartInchHeader")
    @ApiField
    @JvmField
    val inchSizeChartHeader: List<String> = emptyList(),
    @SerializedName("sizeChartContent")
    @ApiField
    @JvmField
    val sizeChartContent: List<SizeChartRow> = emptyList(),
    @SerializedName("sizeChartInchContent") // type as sizeChartContent
    @ApiField
    @JvmField
    val sizeChartInchContent: List<SizeChartRow> = emptyList(),
    @SerializedName("specialSizeChart")
    @ApiField
    @JvmField
    val specialSizeChart: List<String> = emptyList(),
    @SerializedName("measurePic")
    @ApiField
    @JvmField
    val measurePic: String = "",
    @SerializedName("measureTitle")
    @ApiField
    @JvmField
    val measureTitle: String = "",
    @SerializedName("measureDesc")
    @ApiField
    @JvmField
    val measureDesc: List<String> = emptyList(),
    @SerializedName("sizePicLocationEnum")
    @ApiField
    @JvmField
    val sizePicLocation: SizePicLocation? = null,
    @SerializedName("skuAttr2SizePos")
    @ApiField
    @JvmField
    val skuAttr2SizePos: Map<String, String>? = null,

    @SerializedName("clothMeasurePic")
    @ApiField
    @JvmField
    val clothMeasurePic: String = "",
    @SerializedName("clothMeasureDesc")
    @ApiField
    @JvmField
    val clothMeasureDesc: List<String> = emptyList(),
    @SerializedName("clothMeasureTitle")
    @ApiField
    @JvmField
    val clothMeasureTitle: String = ""
) : Serializable {

    val columns: List<List<String>> by lazy { generateColumns(sizeChartHeader, sizeChartContent) }

    /**
     * 获取"英寸"columns
     */
    val columnsInch: List<List<String>> by lazy { generateColumns(inchSizeChartHeader, sizeChartInchContent) }

    /**
     * sizeChartHeader & sizeChartContent 交换列表
     */
    private fun generateColumns(
        sizeChartHeader: List<String>,
        sizeChartContent: List<SizeChartRow>,
    ): List<List<String>> {
        // Each row becomes its key followed by its data, so cell index i lines up with header
        // index i.
        val rows = sizeChartContent.mapNotNull { row -> mutableListOf(row.key).also { it.addAll(row.data) } }
        val columns = sizeChartHeader.map { header -> mutableListOf(header) }
        for (i in columns.indices) {
            // A column is filled only if some row has a non-blank cell at index i, and blank or
            // missing cells then show as "-"; e.g. headers [Size, Bust] with rows [S, 80] and [M,
            // ""] give [Size, S, M] and [Bust, 80, -].
            val column = rows.takeIf { rows.any { row -> row.getOrNull(i)?.isNotBlank() ?: false } }
                ?.map { row -> row.getOrNull(i)?.takeIf { it.isNotBlank() } ?: "-" }
            if (!column.isNullOrEmpty()) {
                columns[i].addAll(column)
            }
        }
        // Columns left holding only their header are dropped.
        return columns.filter { it.size > 1 }
    }

    /**
     * 根据sku属性坐标找到对应尺码行, 返回表头(去掉第一列)与该行非空值的配对
     */
    fun findSkuSizeChartRow(coordinate: String?): List<List<String>>? {
        // Yields null when the coordinate is null or unmapped, or when its mapped position is not
        // an integer.
        val pos =
            coordinate?.run { skuAttr2SizePos?.get(this) }?.toIntOrNull() ?: return null
        val rowContents =
            sizeChartContent.getOrNull(pos)?.data?.takeIf { it.isNotEmpty() } ?: return null
        // The first header labels the key column, which data leaves out, so data index i matches
        // header index i + 1.
        val sizeChartHeaderWithoutFirst =
            sizeChartHeader.takeIf { it.size > 1 }?.subList(1, sizeChartHeader.size)
                ?: return null
        val list = mutableListOf<List<String>>()
        // Blank cells are skipped; e.g. headers [Size, Bust, Waist] with data ["80", ""] give
        // [[Bust, 80]].
        sizeChartHeaderWithoutFirst.forEachIndexed { index, header ->
            rowContents.getOrNull(index)?.takeIf { it.isNotBlank() }?.let {
                list.add(listOf(header, it))
            }
        }
        return list
    }

    // Joins the fragments with no separator, so the result is never null and is empty for an empty
    // list.
    val clothMeasureDescHtml: String?
        get() = clothMeasureDesc.joinToString("", transform = { it })

    val measureDescHtml: String?
        get() = measureDesc.joinToString("", transform = { it })

    fun valid(): Boolean {
        return specialSizeChart.isNotEmpty() || suggestTitle.any { it.isNotBlank() }
                || sizeChartContent.isNotEmpty() || measurePic.isNotBlank() ||
                measureDesc.any { it.isNotBlank() }
    }
}
