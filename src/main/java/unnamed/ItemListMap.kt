package unnamed

/** A map that keeps its keys in insertion order: Kotlin's LinkedHashMap. */
typealias ItemListMap<K, V> = LinkedHashMap<K, V>
