package unnamed

import androidx.paging.LoadType

// Lookup tables from LoadType ordinals to branch indexes
object PagingLoadTypeSwitchMap {
    // PREPEND and APPEND only
    @JvmField
    val boundaryLoadTypeIndex = IntArray(LoadType.values().size).apply {
        // Unset entries stay 0, so REFRESH maps to 0 here while PREPEND and APPEND map to 1 and 2.
        this[LoadType.PREPEND.ordinal] = 1
        this[LoadType.APPEND.ordinal] = 2
    }

    // REFRESH, PREPEND and APPEND
    @JvmField
    val loadTypeIndex = IntArray(LoadType.values().size).apply {
        // Every LoadType gets a nonzero index here.
        this[LoadType.REFRESH.ordinal] = 1
        this[LoadType.PREPEND.ordinal] = 2
        this[LoadType.APPEND.ordinal] = 3
    }
}
