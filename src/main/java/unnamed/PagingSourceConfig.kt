package unnamed

/** The paging load states (refresh, prepend, append) under the name that PagingAdapter's listeners use. */
typealias PagingSourceConfig = androidx.paging.CombinedLoadStates
