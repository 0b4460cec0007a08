/*
 * Comparison block kept from shrinking; reports read its own ctm followed by each item's ctm.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import unnamed.ReportDataSource

@Keep
data class CompareItemsInfo(

        val client_url: String?,
        val title: String?,
        val title_color: String?,
        val ctm: String?,
        val items: List<QualityItemInfo>?

) : ReportDataSource {

    override fun getCtmForReports(): List<String?> {
        val out = mutableListOf<String?>(ctm)
        // Skipped when items is null; null ctm values are kept in the list.
        items?.map { it.ctm }?.let { out.addAll(it) }
        return out
    }
}
