/*
 * Mutable state of one paged content wall: observable items and load state (starting empty and
 * idle), paging cursor and counters, and id sets that keep insertion order.
 */
package com.fd.common.wall

import androidx.lifecycle.MutableLiveData
import unnamed.WallItem

// 内容流状态
class WallState {
    val items = MutableLiveData<List<WallItem>>(arrayListOf())
    val loadState = MutableLiveData<LoadState2>(LoadState2.IdleState(false))
    var cursor: String? = null
    var firstPage = 1
    var pageSize = 2
    var currentPage = 0
    var selectedIds: MutableSet<String> = LinkedHashSet()
    val pendingIds: MutableSet<String> = LinkedHashSet()
    val cachedIds: MutableSet<String> = LinkedHashSet()
}
