package unnamed

/** The paging load state under the name that the load-state adapters use. */
typealias LoadState3 = androidx.paging.LoadState
