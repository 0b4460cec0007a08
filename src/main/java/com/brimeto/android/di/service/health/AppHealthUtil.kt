/*
 * Collects per-page network traffic samples and reports a summary for each monitoring window.
 * Callers add NetWorkBean entries to the shared healthInfo list. postNetFlowData then, on an IO
 * coroutine and while holding that list's lock, sums the up and down bytes, finds the largest
 * single sample, and sends the filled NetworkMonitorInfo to the reporter. startMonitoring must run
 * first, and every post ends by clearing state and opening a new window.
 */
package com.brimeto.android.di.service.health

import com.brimeto.android.di.service.health.model.AppHealthInfo
import com.brimeto.android.di.service.health.model.NetWorkBean
import com.brimeto.android.di.service.health.model.NetWorkValuesBean
import com.brimeto.android.di.service.health.model.NetworkMonitorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiEventReporter

object AppHealthUtil {
    var healthInfo = AppHealthInfo()
    var monitoring = false
    /**
     * Record for the current window; while it is null, postNetFlowData returns without doing
     * anything.
     */
    private var currentMonitorInfo: NetworkMonitorInfo? = null

    /**
     * Totals seen at the previous post, subtracted from the new totals to get the flow for this
     * window; reset sets them to zero.
     */
    private var lastTotalUp = 0L
    private var lastTotalDown = 0L

    fun addNetWorkBean(netWorkBean: NetWorkBean) {
        synchronized(healthInfo.networkBeans) {
            healthInfo.networkBeans.add(netWorkBean)
        }
    }

    fun findNetWorkBean(page: String): NetWorkBean? {
        // Returns the first bean whose page matches, or null, so a later bean with the same page
        // is never found.
        return healthInfo.networkBeans.find { it.page == page }
    }

    /**
     * Builds a new flat copy of every sample on each access, so the sorts below do not reorder the
     * beans' own lists.
     */
    private val valuesList: MutableList<NetWorkValuesBean>
        get() {
            val list: MutableList<NetWorkValuesBean> = ArrayList()
            for (aBean in healthInfo.networkBeans) {
                list.addAll(aBean.list)
            }
            return list
        }

    private fun sumUpward(): Long {
        var totalFlowUp: Long = 0
        for (aBean in healthInfo.networkBeans) {
            for (value in aBean.list) {
                totalFlowUp += value.up
            }
        }
        return totalFlowUp
    }

    private fun sumDownward(): Long {
        var totalFlowDown: Long = 0
        for (aBean in healthInfo.networkBeans) {
            for (value in aBean.list) {
                totalFlowDown += value.down
            }
        }
        return totalFlowDown
    }

    private fun findMaxUpward(): Long {
        val list = valuesList
        list.sortWith { bean, other -> (bean.up - other.up).toInt() }
        // For up values 5, 20, 8 the list sorts to 5, 8, 20 and 20 is returned. With no samples,
        // last() throws, the catch below handles it, and no report is sent.
        return list.last().up
    }

    private fun findMaxDownward(): Long {
        val list = valuesList
        list.sortWith { bean, other -> (bean.down - other.down).toInt() }
        return list.last().down
    }

    fun postNetFlowData(reporter: ApiEventReporter) {
        // The local copy keeps this record even if startMonitoring replaces the field before the
        // coroutine runs.
        val currentMonitorInfo = currentMonitorInfo ?: return
        // 录入数据，上传数据
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(healthInfo.networkBeans) {
            try {
                currentMonitorInfo.end_time = System.currentTimeMillis()
                val totalUp = sumUpward()
                val totalDown = sumDownward()
                // For example, a total of 1500 after a previous total of 1000 gives a flow of 500.
                val flowUp = totalUp - lastTotalUp
                val flowDown = totalDown - lastTotalDown
                currentMonitorInfo.apply {
                    total_upward_flow = flowUp
                    total_downward_flow = flowDown
                    highest_real_time_downward_flow = findMaxDownward()
                    highest_real_time_upward_flow = findMaxUpward()
                }
                lastTotalUp = totalUp
                lastTotalDown = totalDown
                reporter.reportApiEvent(currentMonitorInfo,true)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // 每次上传完之后重置currentMonitorInfo
                stopMonitoring()
                // Because stopMonitoring clears the beans and the stored totals, the next window
                // counts only samples added after this post, under a new start time.
                startMonitoring()
            }
            }
        }
    }

    fun reset() {
        monitoring = false
        synchronized(healthInfo.networkBeans){
            healthInfo.networkBeans.clear()
        }
        lastTotalDown = 0
        lastTotalUp = 0
    }

    fun startMonitoring() {
        monitoring = true
        currentMonitorInfo = NetworkMonitorInfo().apply {
            start_time = System.currentTimeMillis()
        }
    }

    fun stopMonitoring() {
        monitoring = false
        reset()
    }
}
