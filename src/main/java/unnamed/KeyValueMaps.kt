/*
 * Builds small maps from Int keys to Long values. The "of" helpers return them typed as ValueMap,
 * and the "create" helpers return them typed as KeyValueMap. Each helper fills a fresh KeyValueMap
 * by calling put with its pairs in argument order. getEmpty and getEmptyShared both hand out one
 * instance, built once with 0 passed to its constructor.
 */
package unnamed

/**
 * One object serves both empty getters, so every caller gets the same instance, not a new map per
 * call.
 */
private val EMPTY_VALUE_MAP = KeyValueMap(0)
fun getEmpty(): ValueMap{
    return EMPTY_VALUE_MAP
}
fun getEmptyShared(): ValueMap{
    return EMPTY_VALUE_MAP
}

/**
 * Pairs are put in argument order, so a repeated key is written again by the later call. What it
 * then holds depends on how put treats an existing key.
 */
fun ofOne(key1: Int, value1: Long): ValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
    }
}
fun ofTwo(key1: Int, value1: Long, key2: Int, value2: Long): ValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
    }
}
fun ofThree(key1: Int, value1: Long, key2: Int, value2: Long, key3: Int, value3: Long): ValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
    }
}
fun ofFour(key1: Int, value1: Long, key2: Int, value2: Long, key3: Int, value3: Long, key4: Int, value4: Long): ValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
    }
}
fun ofFive(key1: Int, value1: Long, key2: Int, value2: Long, key3: Int, value3: Long, key4: Int, value4: Long, key5: Int, value5: Long): ValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
        put(key5, value5)
    }
}

/**
 * Gives a new map on each call, unlike EMPTY_VALUE_MAP.
 */
fun create(): KeyValueMap{
    return KeyValueMap()
}
/**
 * Unlike the "of" helpers, these return the concrete KeyValueMap type, so the caller can go on
 * calling put on the result.
 */
fun createOne(key1: Int, value1: Long): KeyValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
    }
}
fun createTwo(key1: Int, value1: Long, key2: Int, value2: Long): KeyValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
    }
}
fun createThree(key1: Int, value1: Long, key2: Int, value2: Long, key3: Int, value3: Long): KeyValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
    }
}
fun createFour(key1: Int, value1: Long, key2: Int, value2: Long, key3: Int, value3: Long, key4: Int, value4: Long): KeyValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
    }
}
fun createFive(key1: Int, value1: Long, key2: Int, value2: Long, key3: Int, value3: Long, key4: Int, value4: Long, key5: Int, value5: Long): KeyValueMap{
    return KeyValueMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
        put(key5, value5)
    }
}
