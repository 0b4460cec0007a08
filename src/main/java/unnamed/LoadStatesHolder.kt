/*
 * Holds the paging load states of a source and of an optional remote mediator, and derives one
 * merged refresh, prepend and append state from them. setStates and updateState replace stored
 * states and then rerun the merge. updateFromCombined copies all five values exactly as given and
 * does not merge. toCombinedLoadStates packs the current values into a PagingSourceConfig, and
 * forEachState visits the source states before any remote ones.
 */
package unnamed

import androidx.paging.LoadType

internal class LoadStatesHolder {
    private var sourceLoadStates: LoadStates = LoadStates.IDLE
    private var remoteLoadStates: LoadStates? = null
    private var _refresh: LoadState = LoadState.NotLoading.Incomplete
    private var _prepend: LoadState = LoadState.NotLoading.Incomplete
    private var _append: LoadState = LoadState.NotLoading.Incomplete

    /**
     * Picks the merged state for one load type. With no remote, the source state wins. If the
     * previous merged state was not Loading, the remote state replaces it. While it is Loading, it
     * moves on only when both the source refresh and the remote are NotLoading, or when the remote
     * is an Error. Example: previous Loading, source refresh Loading and remote NotLoading keeps
     * Loading.
     */
    private fun resolveState(
        previous: LoadState,
        sourceRefresh: LoadState,
        source: LoadState,
        remote: LoadState?
    ): LoadState {
        return when {
            remote == null -> source
            previous !is LoadState.Loading -> remote
            sourceRefresh is LoadState.NotLoading && remote is LoadState.NotLoading -> remote
            remote is LoadState.Error -> remote
            else -> previous
        }
    }

    fun forEachState(op: (LoadType, Boolean, LoadState) -> Unit) {
        val source = sourceLoadStates
        op(LoadType.REFRESH, false, source.refresh)
        op(LoadType.PREPEND, false, source.prepend)
        op(LoadType.APPEND, false, source.append)

        remoteLoadStates?.let { remote ->
            op(LoadType.REFRESH, true, remote.refresh)
            op(LoadType.PREPEND, true, remote.prepend)
            op(LoadType.APPEND, true, remote.append)
        }
    }

    /**
     * The remote lookup returns null when no mediator states are stored.
     */
    fun getState(type: LoadType, remote: Boolean): LoadState? {
        if (remote) return remoteLoadStates?.get(type)
        return sourceLoadStates!!.get(type)
    }

    fun setStates(source: LoadStates, remote: LoadStates?) {
        this.sourceLoadStates = source
        this.remoteLoadStates = remote
        recomputeStates()
    }

    fun updateFromCombined(combinedLoadStates: PagingSourceConfig) {
        _refresh = combinedLoadStates.refresh
        _prepend = combinedLoadStates.prepend
        _append = combinedLoadStates.append
        sourceLoadStates = combinedLoadStates.source
        remoteLoadStates = combinedLoadStates.mediator
    }

    /**
     * Returns whether the stored LoadStates changed; the first remote update starts from
     * LoadStates.IDLE. The merge runs inside also, so it happens even when nothing changed.
     */
    fun updateState(type: LoadType, remote: Boolean, state: LoadState): Boolean {
        return if (remote) {
            val prev = remoteLoadStates
            val newRemoteLoadStates = (prev ?: LoadStates.IDLE).withState(type, state)
            remoteLoadStates = newRemoteLoadStates
            newRemoteLoadStates != prev
        } else {
            val prev = sourceLoadStates
            val newSourceLoadStates = prev.withState(type, state)
            sourceLoadStates = newSourceLoadStates
            newSourceLoadStates != prev
        }.also {
            recomputeStates()
        }
    }

    fun toCombinedLoadStates(): PagingSourceConfig {
        return PagingSourceConfig(
            refresh = _refresh,
            prepend = _prepend,
            append = _append,
            source = sourceLoadStates!!,
            mediator = remoteLoadStates
        )
    }

    /**
     * True only when the source has reached the end of pagination for this type and the remote has
     * too, or when no remote state exists.
     */
    fun isIdle(loadState: LoadType): Boolean {
        return getState(loadState, false)!!.endOfPaginationReached
                && getState(loadState, true)?.endOfPaginationReached
            ?: true
    }

    private fun recomputeStates() {
        val currentRemoteStates = remoteLoadStates

        _refresh = resolveState(
            previous = _refresh,
            sourceRefresh = sourceLoadStates.refresh,
            source = sourceLoadStates.refresh,
            remote = currentRemoteStates?.refresh
        )

        _prepend = resolveState(
            previous = _prepend,
            sourceRefresh = sourceLoadStates.refresh,
            source = sourceLoadStates.prepend,
            remote = currentRemoteStates?.prepend
        )

        _append = resolveState(
            previous = _append,
            sourceRefresh = sourceLoadStates.refresh,
            source = sourceLoadStates.append,
            remote = currentRemoteStates?.append
        )
    }
}
