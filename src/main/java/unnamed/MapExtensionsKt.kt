package unnamed

@SinceKotlin("1.1")
public fun <T, K> Grouping<T, K>.groupingCountOf(): Map<K, Int> {
    val map = mutableMapOf<K, Int>()
    val iterator = sourceIterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        val key = keyOf(element)
        val count = map.getOrElse(key) { 0 }
        map[key] = count + 1
    }
    return map
}

@VersionedAnnotation
@AllowImplicitUnitReturnType
public inline fun  <K, V, R> MutableMap<K, V>.mapValuesInPlace(f: (Map.Entry<K, V>) -> R): Map<K, R> {
    for (entry in entries) {
        @Suppress("UNCHECKED_CAST")
        (entry as MutableMap.MutableEntry<K, R>).setValue(f(entry))
    }
    @Suppress("UNCHECKED_CAST")
    return this as MutableMap<K, R>
}
