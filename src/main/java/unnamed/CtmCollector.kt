/*
 * Gathers ctm strings and reports them in batches. ctmList keeps every string seen so that
 * duplicates are rejected, while ctmSet holds the strings still waiting to be reported. When more
 * than 20 are waiting, flush logs them and sends them to CtmTracker with the page info. The
 * history in ctmList survives a flush, so setPageInfo should be called before strings pile up.
 */
package unnamed

import com.alibaba.fastjson.JSON

/**
 * ctm采集器
 * 累计超过20个时执行一次上报
 */
class CtmCollector {

    /**
     * 当前页面的url
     */
    private var pageUrl: String? = null

    private var customerTrace: String? = null

    private var cTime = 0L

    /**
     * 当前的ctmlist
     */
    private val ctmSet = mutableSetOf<String>()
    private val ctmList = mutableListOf<String>()

    fun add(ctm: String?) {
        if (ctm.isNullOrEmpty()) {
            return
        }
        //查重
        if (ctmList.contains(ctm)) {
            return
        }
        ctmSet.add(ctm)
        ctmList.add(ctm)
        flushIfFull()
    }

    fun addAll(ctmList: List<String>) {
        if (ctmList.isEmpty()) {
            return
        }
        //过滤，只添加当前列表中没有的
        val newList = ctmList.filter { !this.ctmList.contains(it) }
        ctmSet.addAll(newList)
        this.ctmList.addAll(newList)
        flushIfFull()
    }

    fun flushIfFull() {
        // The flush happens at 21 pending entries; with exactly 20 it waits.
        if (ctmSet.size <= 20) {
            return
        }
        flush()
    }

    /**
     * Clears only the history; pending strings in ctmSet stay queued.
     */
    fun clearList() {
        ctmList.clear()

    }

    fun flush() {
        if (ctmSet.isEmpty()) {
            return
        }
        // Copies the set before clearing it, so the list that is logged and reported keeps its
        // entries.
        val list = ArrayList(ctmSet)
        ctmSet.clear()
        Logger4.log("wall_ctm", "fdui:${JSON.toJSONString(list)}")
        CtmTracker.report(list, pageUrl, customerTrace, cTime)
    }

    fun flushAndClear() {
        flush()
        clearList()
    }

    fun setPageInfo(pageUrl: String?, customerTrace: String?, cTime: Long) {
        this.pageUrl = pageUrl
        this.customerTrace = customerTrace
        this.cTime = cTime
    }
}
