package unnamed

import androidx.annotation.RestrictTo
import androidx.paging.LoadType

/**
 * Presents a combined view of states and errors represented by [LoadState2].
 *
 * @param refresh [LoadState2] of the most recent load for [LoadType.REFRESH], which loads at the beginning, or to
 * refresh content.
 * @param prepend [LoadState2] of the most recent load for [LoadType.PREPEND], which loads content at the start of the
 * list.
 * @param append [LoadState2] of the most recent load for [LoadType.APPEND], which loads content at the end of the list.
 */
public data class LoadStates(
    val refresh: LoadState2,
    val prepend: LoadState2,
    val append: LoadState2,
) {

    /**
     * Iterates through `LoadType` states.
     *
     * @param op a callback to be invoked with the current state for each [LoadType].
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public inline fun forEach(op: (type: LoadType, state: LoadState2) -> Unit) {
        // Visits the types in a fixed order: REFRESH, then PREPEND, then APPEND.
        op(LoadType.REFRESH, refresh)
        op(LoadType.PREPEND, prepend)
        op(LoadType.APPEND, append)
    }

    /**
     * Gets [LoadState2] for a given [LoadType].
     */
    public operator fun get(loadType: LoadType): LoadState2 = when (loadType) {
        // The when covers every LoadType with no else branch, so a new enum value stops this from
        // compiling.
        LoadType.REFRESH -> refresh
        LoadType.APPEND -> append
        LoadType.PREPEND -> prepend
    }

    /**
     * Returns a new instance with only the slot for loadType replaced; the receiver stays
     * unchanged.
     */
    internal fun withState(loadType: LoadType, newState: LoadState2): LoadStates = when (loadType) {
        LoadType.APPEND -> copy(append = newState)
        LoadType.PREPEND -> copy(prepend = newState)
        LoadType.REFRESH -> copy(refresh = newState)
    }

    public companion object {
        /**
         * Starting value in which every load type is LoadState2.NotLoading.ENDED.
         */
        internal val empty = LoadStates(
            LoadState2.NotLoading.ENDED,
            LoadState2.NotLoading.ENDED,
            LoadState2.NotLoading.ENDED
        )
    }
}
