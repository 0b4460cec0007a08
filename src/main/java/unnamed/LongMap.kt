package unnamed

/** androidx.collection's long-to-long maps under the names that the map helpers use. */
typealias LongMap = androidx.collection.LongLongMap

typealias MutableLongMap = androidx.collection.MutableLongLongMap
