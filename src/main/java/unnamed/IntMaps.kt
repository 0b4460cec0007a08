/*
 * Factories for int-keyed maps. The empty ones share one cached IntObjectMap, and the others build
 * a new IntObjectMap and insert each pair in argument order. The intMapOf forms return it typed as
 * IntObjectMapBase, while mutableIntMap and mutableIntMapOf return the IntObjectMap type itself.
 */
package unnamed

/** This contains no entries and is immutable. */
private val EmptyStorage  = IntObjectMap<Any?>(0)

/**
 * Returns an empty immutable [IntObjectMapBase].
 * The backing storage is cached as a static field, so after being initially instantiated there's
 * no further heap allocation.
 */
public fun <V> emptyIntMap(): IntObjectMapBase<V> = EmptyStorage as IntObjectMapBase<V>

/**
 * Returns the same cached empty [IntObjectMapBase] as [emptyIntMap].
 * The backing storage is cached as a static field, so after being initially instantiated there's
 * no further heap allocation.
 */
public fun <V> emptyMutableIntMap(): IntObjectMapBase<V> = EmptyStorage as IntObjectMapBase<V>

public fun <V> intMapOf(key1: Int, value1: V): IntObjectMapBase<V> {
    val map = IntObjectMap<V>()
    // Pairs are inserted one by one, so when keys repeat, what the map holds is decided by insert.
    map.insert(key1, value1)
    return  map
}

public fun <V> intMapOf(key1: Int, value1: V, key2:Int, value2: V): IntObjectMapBase<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    return  map
}

public fun <V> intMapOf(key1: Int, value1: V, key2:Int, value2: V, key3:Int, value3:V): IntObjectMapBase<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    return  map
}

public fun <V> intMapOf(key1: Int, value1: V, key2:Int, value2: V, key3:Int, value3:V, key4:Int, value4:V): IntObjectMapBase<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    return  map
}

/**
 * Five pairs is the largest fixed form; more entries need mutableIntMap followed by further insert
 * calls.
 */
public fun <V> intMapOf(key1: Int, value1: V, key2:Int, value2: V, key3:Int, value3:V, key4:Int, value4:V, key5:Int, value5: V): IntObjectMapBase<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    map.insert(key5, value5)
    return  map
}

/**
 * Unlike the empty factories, this allocates a fresh map on each call.
 */
public fun <V> mutableIntMap(): IntObjectMap<V> = IntObjectMap()

/**
 * Same insertion order as intMapOf, but the result keeps its IntObjectMap type.
 */
public fun <V> mutableIntMapOf(key1: Int, value1: V): IntObjectMap<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    return  map
}

public fun <V> mutableIntMapOf(key1: Int, value1: V, key2:Int, value2: V): IntObjectMap<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    return  map
}

public fun <V> mutableIntMapOf(key1: Int, value1: V, key2:Int, value2: V, key3:Int, value3: V): IntObjectMap<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    return  map
}

public fun <V> mutableIntMapOf(key1: Int, value1: V, key2:Int, value2: V, key3:Int, value3:V, key4:Int, value4: V): IntObjectMap<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    return  map
}

public fun <V> mutableIntMapOf(key1: Int, value1: V, key2:Int, value2: V, key3:Int, value3:V, key4:Int, value4:V, key5:Int, value5: V): IntObjectMap<V> {
    val map = IntObjectMap<V>()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    map.insert(key5, value5)
    return  map
}
