/*
 * Creates FloatLongMap instances. emptyMap and emptyMapOf both return the one shared EMPTY map,
 * which was built with capacity 0. Each mapOfN and createMapOfN call gets a new map from createMap
 * and inserts the given pairs in argument order. The mapOfN functions return the map as
 * FloatLongMap, while the createMapOfN functions keep the FloatLongHashMap type so callers can go
 * on inserting.
 */
package unnamed

// Shared empty instance, created with zero capacity
@JvmField
val EMPTY = FloatLongHashMap(0)

/**
 * Every call returns the same EMPTY object, so it is shared by all callers rather than allocated
 * each time.
 */
fun emptyMap(): FloatLongMap {
    return EMPTY
}

/**
 * Same result as emptyMap: both return EMPTY.
 */
fun emptyMapOf(): FloatLongMap {
    return EMPTY
}

fun mapOf1(
    key1: Float,
    value1: Long
): FloatLongMap {
    // Each builder starts from its own map, so the result never shares storage with EMPTY or with
    // any other call's result.
    val map = createMap()
    map.insert(key1, value1)
    return map
}

fun mapOf2(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long
): FloatLongMap {
    val map = createMap()
    map.insert(key1, value1)
    // Pairs go in the order they are passed; what a repeated key does is left to insert.
    map.insert(key2, value2)
    return map
}

fun mapOf3(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long,
    key3: Float,
    value3: Long
): FloatLongMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    return map
}

fun mapOf4(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long,
    key3: Float,
    value3: Long,
    key4: Float,
    value4: Long
): FloatLongMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    return map
}

fun mapOf5(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long,
    key3: Float,
    value3: Long,
    key4: Float,
    value4: Long,
    key5: Float,
    value5: Long
): FloatLongMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    map.insert(key5, value5)
    return map
}

/**
 * Uses the no-argument constructor, unlike EMPTY, which passes capacity 0; every mapOfN and
 * createMapOfN builder starts here.
 */
fun createMap(): FloatLongHashMap {
    return FloatLongHashMap()
}

fun createMapOf1(
    key1: Float,
    value1: Long
): FloatLongHashMap {
    // Same steps as mapOf1, but the caller gets the concrete FloatLongHashMap type.
    val map = createMap()
    map.insert(key1, value1)
    return map
}

fun createMapOf2(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long
): FloatLongHashMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    return map
}

fun createMapOf3(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long,
    key3: Float,
    value3: Long
): FloatLongHashMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    return map
}

fun createMapOf4(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long,
    key3: Float,
    value3: Long,
    key4: Float,
    value4: Long
): FloatLongHashMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    return map
}

fun createMapOf5(
    key1: Float,
    value1: Long,
    key2: Float,
    value2: Long,
    key3: Float,
    value3: Long,
    key4: Float,
    value4: Long,
    key5: Float,
    value5: Long
): FloatLongHashMap {
    val map = createMap()
    map.insert(key1, value1)
    map.insert(key2, value2)
    map.insert(key3, value3)
    map.insert(key4, value4)
    map.insert(key5, value5)
    return map
}
