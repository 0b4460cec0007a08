/*
 * Builds ObjectIntScatterMap instances from up to five key and Int value pairs, in a mutable
 * family (mapOf1) and a family typed as ReadOnlyObjectIntMap (mapOfReadOnly), plus two accessors
 * for an empty map. Each builder allocates a new map and sets the pairs in argument order, so for
 * a repeated key the later set call runs last. Both empty accessors return one shared instance
 * cast to the requested key type.
 */
package unnamed

/**
 * Created with capacity 0, and it must stay empty because every caller of emptyMap and
 * emptyMapReadOnly receives this same object.
 */
private val EMPTY_MAP = ObjectIntScatterMap<Any>(0)

/**
 * A single instance can serve every K because it holds no keys, and generic types are erased at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
public fun <K> emptyMap(): ReadOnlyObjectIntMap<K> {
    return EMPTY_MAP as ReadOnlyObjectIntMap<K>
}

/**
 * Unlike emptyMap, this allocates a fresh map on each call, so callers may add entries to it.
 */
public fun <K> mutableMapOf1(): ObjectIntScatterMap<K> {
    return ObjectIntScatterMap()
}

public fun <K> mapOf1(key1: K, value1: Int): ObjectIntScatterMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    return result
}

public fun <K> mapOf1(
    key1: K, value1: Int,
    key2: K, value2: Int
): ObjectIntScatterMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    return result
}

public fun <K> mapOf1(
    key1: K, value1: Int,
    key2: K, value2: Int,
    key3: K, value3: Int
): ObjectIntScatterMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    result[key3] = value3
    return result
}

public  fun <K> mapOf1(
    key1: K, value1: Int,
    key2: K, value2: Int,
    key3: K, value3: Int,
    key4: K, value4: Int
): ObjectIntScatterMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    result[key3] = value3
    result[key4] = value4
    return result
}

public  fun <K> mapOf1(
    key1: K, value1: Int,
    key2: K, value2: Int,
    key3: K, value3: Int,
    key4: K, value4: Int,
    key5: K, value5: Int
): ObjectIntScatterMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    result[key3] = value3
    result[key4] = value4
    result[key5] = value5
    return result
}

public fun <K> emptyMapReadOnly(): ReadOnlyObjectIntMap<K> {
    return EMPTY_MAP as ReadOnlyObjectIntMap<K>
}

/**
 * Same construction as mapOf1, but the return type exposes only read operations; the object is
 * still an ObjectIntScatterMap.
 */
public fun <K> mapOfReadOnly(
    key1: K, value1: Int
): ReadOnlyObjectIntMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    return result
}

public fun <K> mapOfReadOnly(
    key1: K, value1: Int, key2: K, value2: Int
): ReadOnlyObjectIntMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    return result
}

public fun <K> mapOfReadOnly(
    key1: K, value1: Int,
    key2: K, value2: Int,
    key3: K, value3: Int
): ReadOnlyObjectIntMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    result[key3] = value3
    return result
}

public fun <K> mapOfReadOnly(
    key1: K, value1: Int,
    key2: K, value2: Int,
    key3: K, value3: Int,
    key4: K, value4: Int
): ReadOnlyObjectIntMap<K> {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    result[key3] = value3
    result[key4] = value4
    return result
}

public fun <K> mapOfReadOnly(
    key1: K, value1: Int,
    key2: K, value2: Int,
    key3: K, value3: Int,
    key4: K, value4: Int,
    key5: K, value5: Int
): ReadOnlyObjectIntMap<K>  {
    val result = ObjectIntScatterMap<K>()
    result[key1] = value1
    result[key2] = value2
    result[key3] = value3
    result[key4] = value4
    result[key5] = value5
    return result
}
