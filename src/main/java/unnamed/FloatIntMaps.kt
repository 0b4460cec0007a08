package unnamed

/**
 * Shared instance: the no-argument read-only factories return this same object each time, not a
 * new map.
 */
val EMPTY = FloatIntMap(0)

/**
 * Returns a read-only map with no entries.
 */
fun floatIntMapOf(): ReadOnlyFloatIntMap = EMPTY

/**
 * Returns a read-only map with no entries.
 */
fun emptyFloatIntMap(): ReadOnlyFloatIntMap = EMPTY

/**
 * Returns a new read-only map with the given entry.
 */
fun floatIntMapOf(
    key1: Float,
    value1: Int
): ReadOnlyFloatIntMap = mutableFloatIntMapOf(key1, value1)

/**
 * Returns a new read-only map with the given entries.
 */
fun floatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int
): ReadOnlyFloatIntMap = mutableFloatIntMapOf(key1, value1, key2, value2)

/**
 * Returns a new read-only map with the given entries.
 */
fun floatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int,
    key3: Float,
    value3: Int
): ReadOnlyFloatIntMap = mutableFloatIntMapOf(key1, value1, key2, value2, key3, value3)

/**
 * Returns a new read-only map with the given entries.
 */
fun floatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int,
    key3: Float,
    value3: Int,
    key4: Float,
    value4: Int
): ReadOnlyFloatIntMap =
    mutableFloatIntMapOf(key1, value1, key2, value2, key3, value3, key4, value4)

/**
 * Returns a new read-only map with the given entries.
 */
fun floatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int,
    key3: Float,
    value3: Int,
    key4: Float,
    value4: Int,
    key5: Float,
    value5: Int
): ReadOnlyFloatIntMap =
    mutableFloatIntMapOf(
        key1,
        value1,
        key2,
        value2,
        key3,
        value3,
        key4,
        value4,
        key5,
        value5
    )

/**
 * Returns a new mutable map with no entries.
 */
fun mutableFloatIntMapOf(): FloatIntMap = FloatIntMap()

/**
 * Entries are written in argument order, so with repeated keys the later value wins. For example,
 * (1f, 1, 1f, 2) gives one entry, 1f=2. The read-only floatIntMapOf overloads build their maps
 * through these functions.
 */
fun mutableFloatIntMapOf(key1: Float, value1: Int): FloatIntMap =
    FloatIntMap().also { it[key1] = value1 }

fun mutableFloatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int
): FloatIntMap = FloatIntMap().also {
    // If key2 equals key1, this overwrites the first value and the map ends with one entry.
    it[key1] = value1
    it[key2] = value2
}

fun mutableFloatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int,
    key3: Float,
    value3: Int
): FloatIntMap = FloatIntMap().also {
    it[key1] = value1
    it[key2] = value2
    it[key3] = value3
}

fun mutableFloatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int,
    key3: Float,
    value3: Int,
    key4: Float,
    value4: Int
): FloatIntMap = FloatIntMap().also {
    it[key1] = value1
    it[key2] = value2
    it[key3] = value3
    it[key4] = value4
}

fun mutableFloatIntMapOf(
    key1: Float,
    value1: Int,
    key2: Float,
    value2: Int,
    key3: Float,
    value3: Int,
    key4: Float,
    value4: Int,
    key5: Float,
    value5: Int
): FloatIntMap = FloatIntMap().also {
    it[key1] = value1
    it[key2] = value2
    it[key3] = value3
    it[key4] = value4
    it[key5] = value5
}
