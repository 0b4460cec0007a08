package unnamed

/**
 * One empty instance shared by emptyLongMap() and longMapOf() for every V. Writing to it through a
 * cast would change what all callers see.
 */
private val EMPTY_LONG_MAP = LongScatterMap<Any?>(0)

/**
 * Returns the shared empty, read-only [ReadOnlyLongMap].
 */
public fun <V> emptyLongMap(): ReadOnlyLongMap<V> {
    return EMPTY_LONG_MAP as ReadOnlyLongMap<V> // Safe: empty
}

/**
 * Returns the shared empty, read-only [ReadOnlyLongMap].
 */
public fun <V> longMapOf(): ReadOnlyLongMap<V> {
    return EMPTY_LONG_MAP as ReadOnlyLongMap<V> // Safe: empty
}

/**
 * Returns a new read-only [ReadOnlyLongMap] with one key-value pair.
 */
public fun <V> longMapOf(key1: Long, value1: V): ReadOnlyLongMap<V> =
    mutableLongMapOf(key1, value1)

/**
 * Returns a new read-only [ReadOnlyLongMap] with two key-value pairs.
 */
public fun <V> longMapOf(key1: Long, value1: V, key2: Long, value2: V): ReadOnlyLongMap<V> =
    mutableLongMapOf(key1, value1, key2, value2)

/**
 * Returns a new read-only [ReadOnlyLongMap] with three key-value pairs.
 */
public fun <V> longMapOf(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V
): ReadOnlyLongMap<V> =
    mutableLongMapOf(key1, value1, key2, value2, key3, value3)

/**
 * Returns a new read-only [ReadOnlyLongMap] with four key-value pairs.
 */
public fun <V> longMapOf(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V
): ReadOnlyLongMap<V> =
    mutableLongMapOf(key1, value1, key2, value2, key3, value3, key4, value4)

/**
 * Returns a new read-only [ReadOnlyLongMap] with five key-value pairs.
 */
public fun <V> longMapOf(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V,
    key5: Long, value5: V
): ReadOnlyLongMap<V> =
    mutableLongMapOf(key1, value1, key2, value2, key3, value3, key4, value4, key5, value5)

/**
 * Returns a new empty [LongScatterMap].
 */
public fun <V> mutableLongMapOf(): LongScatterMap<V> = LongScatterMap()

/**
 * Returns a new [LongScatterMap] with one key-value pair.
 */
public fun <V> mutableLongMapOf(
    key1: Long, value1: V
): LongScatterMap<V> {
    val map = LongScatterMap<V>()
    map[key1] = value1
    return map
}

/**
 * Returns a new [LongScatterMap] with two key-value pairs.
 */
public fun <V> mutableLongMapOf(
    key1: Long, value1: V, key2: Long, value2: V
): LongScatterMap<V> {
    val map = LongScatterMap<V>()
    map[key1] = value1
    map[key2] = value2
    return map
}

/**
 * Returns a new [LongScatterMap] with three key-value pairs.
 */
public fun <V> mutableLongMapOf(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V
): LongScatterMap<V> {
    val map = LongScatterMap<V>()
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
    return map
}

/**
 * Returns a new [LongScatterMap] with four key-value pairs.
 */
public fun <V> mutableLongMapOf(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V
): LongScatterMap<V> {
    val map = LongScatterMap<V>()
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
    map[key4] = value4
    return map
}

/**
 * Returns a new [LongScatterMap] with five key-value pairs.
 */
public fun <V> mutableLongMapOf(
    key1: Long, value1: V, key2: Long, value2: V, key3: Long, value3: V, key4: Long, value4: V,
    key5: Long, value5: V
): LongScatterMap<V> {
    val map = LongScatterMap<V>()
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
    map[key4] = value4
    map[key5] = value5
    return map
}
