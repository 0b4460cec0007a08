/*
 * Pairs a view type with a function that builds its ViewHolder and one that fills it for
 * CommonFuncAdapter; bind renders an item and then passes any report strings it carries to
 * adapter.reportCtm.
 */
package com.brimeto.android.adapter.common

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.l_2
import androidx.recyclerview.widget.RecyclerView

import com.fd.api.item.MultiReportableItem
import com.fd.api.item.ReportableItem

class HolderMetaFunc<VH : RecyclerView.ViewHolder, DATA>(
    val viewType: Int,
    val buildFunc: (CommonFuncAdapter, ViewGroup, LayoutInflater, l_2) -> VH,
    val renderFunc: VH.(CommonFuncAdapter, Int, DATA) -> Unit = { _, _, _ -> }
) {

    fun bind(holder: RecyclerView.ViewHolder, adapter: CommonFuncAdapter, position: Int, data: Any?) {
        if (holder == null || data == null) {
            return
        }
        // Both casts are unchecked, so a mismatched holder or data type only fails once renderFunc
        // uses it; rendering always runs before reporting.
        renderFunc.invoke(holder as VH, adapter, position, data as DATA)
        //report 写入
        when (data) {
            is ReportableItem -> {
                // These two branches report directly and yield null, so the trailing let does not
                // report again; a ReportableItem that is also Iterable reports only its own value.
                adapter.reportCtm(data.ctmForReport)
                null
            }
            is MultiReportableItem -> {
                data.ctmForReports?.let {
                    adapter.reportCtm(*it.toTypedArray())
                }
                null
            }
            is Iterable<*> -> {
                // Keeps ctmForReport from ReportableItem elements only, e.g. three elements with
                // one reportable give one string; an empty result becomes null, so reportCtm is
                // not called.
                val list = arrayListOf<String>()
                @Suppress("UNCHECKED_CAST")
                val iterable = data as? Iterable<*>
                iterable?.forEach {
                    (it as? ReportableItem)?.ctmForReport?.let {
                        list.add(it)
                    }
                }
                if (list.isNotEmpty()) list
                else null
            }
            is Array<*> -> {
                val list = arrayListOf<String>()
                @Suppress("UNCHECKED_CAST")
                val itemVos = data as? Array<*>
                itemVos?.forEach {
                    (it as? ReportableItem)?.ctmForReport?.let {
                        list.add(it)
                    }
                }
                if (list.isNotEmpty()) list
                else null
            }
            else -> null
        }?.let {
            adapter.reportCtm(*it.toTypedArray())
        }
    }
}
