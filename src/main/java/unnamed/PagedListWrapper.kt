/*
 * Wraps a PagedList, passing values read from the wrapped list to the PagedList constructor and
 * delegating T() to it. d0 and e0 return the always-true allowPrepend and allowAppend flags, and
 * N, M and h0 ignore their calls.
 */
package unnamed

import androidx.paging.LoadType
import androidx.paging.PagedList

class PagedListWrapper<T : Any>(val pagedList: PagedList<T>) :
    PagedList<T>(
        pagedList.X(),
        pagedList.Q(),
        pagedList.V(),
        pagedList.c0().a0(),
        pagedList.P()
    ) {
    val allowAppend: Boolean = true
    val allowPrepend: Boolean = true

    override fun N(callback: (LoadType, LoadState2) -> Unit) {
    }

    override fun T(): Any? {
        return pagedList.T()
    }

    override fun d0(): Boolean {
        return allowPrepend
    }

    override fun e0(): Boolean {
        return allowAppend
    }

    override fun M() {
    }

    override fun h0(index: Int) {
    }
}
