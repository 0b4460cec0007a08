package unnamed

/** androidx.collection's int-to-long maps under the names that KeyValueMaps uses. */
typealias ValueMap = androidx.collection.IntLongMap

typealias KeyValueMap = androidx.collection.MutableIntLongMap
