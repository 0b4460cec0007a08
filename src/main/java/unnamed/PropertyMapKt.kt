/*
 * Builds int-to-float maps from zero to five key-value pairs. The two no-argument read-only
 * factories return one shared EmptyIntToFloatMap, while every other factory creates a new
 * MutableIntToFloatMap and puts the pairs in argument order. The read-only results are
 * MutableIntToFloatMap instances typed as IntToFloatMap, so the shared empty instance must never
 * be changed: that change would reach every caller of emptyIntToFloatMap and intToFloatMapOf().
 */
package unnamed

// Shared empty map returned by the parameterless factories
@JvmField
val EmptyIntToFloatMap: MutableIntToFloatMap = MutableIntToFloatMap(0)

/**
 * Returns the same instance on every call, with no allocation.
 */
fun emptyIntToFloatMap(): IntToFloatMap {
    return EmptyIntToFloatMap
}

fun intToFloatMapOf(): IntToFloatMap {
    return EmptyIntToFloatMap
}

/**
 * Pairs go in from left to right, so for intToFloatMapOf(1, 1f, 1, 2f) the put of 2f runs last.
 */
fun intToFloatMapOf(key1: Int, value1: Float): IntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    return map
}

fun intToFloatMapOf(key1: Int, value1: Float, key2: Int, value2: Float): IntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    return map
}

fun intToFloatMapOf(
    key1: Int, value1: Float,
    key2: Int, value2: Float,
    key3: Int, value3: Float
): IntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    return map
}

fun intToFloatMapOf(
    key1: Int, value1: Float,
    key2: Int, value2: Float,
    key3: Int, value3: Float,
    key4: Int, value4: Float
): IntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    map.put(key4, value4)
    return map
}

fun intToFloatMapOf(
    key1: Int, value1: Float,
    key2: Int, value2: Float,
    key3: Int, value3: Float,
    key4: Int, value4: Float,
    key5: Int, value5: Float
): IntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    map.put(key4, value4)
    map.put(key5, value5)
    return map
}

/**
 * Unlike intToFloatMapOf(), this creates a new map on each call, so callers may fill it freely.
 */
fun mutableIntToFloatMapOf(): MutableIntToFloatMap {
    return MutableIntToFloatMap()
}

/**
 * Same fill order as the read-only overloads; only the declared return type differs.
 */
fun mutableIntToFloatMapOf(key1: Int, value1: Float): MutableIntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    return map
}

fun mutableIntToFloatMapOf(key1: Int, value1: Float, key2: Int, value2: Float): MutableIntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    return map
}

fun mutableIntToFloatMapOf(
    key1: Int, value1: Float,
    key2: Int, value2: Float,
    key3: Int, value3: Float
): MutableIntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    return map
}

fun mutableIntToFloatMapOf(
    key1: Int, value1: Float,
    key2: Int, value2: Float,
    key3: Int, value3: Float,
    key4: Int, value4: Float
): MutableIntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    map.put(key4, value4)
    return map
}

fun mutableIntToFloatMapOf(
    key1: Int, value1: Float,
    key2: Int, value2: Float,
    key3: Int, value3: Float,
    key4: Int, value4: Float,
    key5: Int, value5: Float
): MutableIntToFloatMap {
    val map = MutableIntToFloatMap()
    map.put(key1, value1)
    map.put(key2, value2)
    map.put(key3, value3)
    map.put(key4, value4)
    map.put(key5, value5)
    return map
}
