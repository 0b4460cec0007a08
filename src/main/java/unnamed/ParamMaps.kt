/*
 * Factory functions that build a ParamMap from one to five Long-to-Float pairs. The mapOf
 * overloads return the same maps typed as ParamBundle. Each paramMapOf call starts from
 * newParamMap, so every non-empty result is a new instance. The empty getters instead hand out the
 * single EMPTY_PARAM_MAP, created once with ParamMap(0).
 */
package unnamed

/**
 * Both empty getters return the one shared EMPTY_PARAM_MAP map rather than a new one.
 */
fun getEmptyMap(): ParamBundle = EMPTY_PARAM_MAP

fun paramBundleOf(): ParamBundle = EMPTY_PARAM_MAP

fun newParamMap() = ParamMap()

@JvmField
private val EMPTY_PARAM_MAP: ParamMap = ParamMap(0)

/**
 * Pairs are put in argument order onto a new map, and the built map is returned by apply.
 */
fun paramMapOf(key1: Long, value1: Float) = newParamMap().apply {
    put(key1, value1)
}

/**
 * Each mapOf only widens the matching paramMapOf result to ParamBundle. Both forms build the same
 * map.
 */
fun mapOf(key1: Long, value1: Float): ParamBundle = paramMapOf(key1, value1)

fun paramMapOf(key1: Long, value1: Float, key2: Long, value2: Float) = newParamMap().apply {
    put(key1, value1)
    put(key2, value2)
}

fun mapOf(key1: Long, value1: Float, key2: Long, value2: Float): ParamBundle = paramMapOf(key1, value1, key2, value2)

fun paramMapOf(key1: Long, value1: Float, key2: Long, value2: Float, key3: Long, value3: Float) = newParamMap().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
}

fun mapOf(key1: Long, value1: Float, key2: Long, value2: Float, key3: Long, value3: Float): ParamBundle =
    paramMapOf(key1, value1, key2, value2, key3, value3)

fun paramMapOf(key1: Long, value1: Float, key2: Long, value2: Float, key3: Long, value3: Float, key4: Long, value4: Float) =
    newParamMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
    }

fun mapOf(key1: Long, value1: Float, key2: Long, value2: Float, key3: Long, value3: Float, key4: Long, value4: Float): ParamBundle =
    paramMapOf(key1, value1, key2, value2, key3, value3, key4, value4)

fun paramMapOf(key1: Long, value1: Float, key2: Long, value2: Float, key3: Long, value3: Float, key4: Long, value4: Float, key5: Long, value5: Float) =
    newParamMap().apply {
        put(key1, value1)
        put(key2, value2)
        put(key3, value3)
        put(key4, value4)
        put(key5, value5)
    }

fun mapOf(key1: Long, value1: Float, key2: Long, value2: Float, key3: Long, value3: Float, key4: Long, value4: Float, key5: Long, value5: Float): ParamBundle =
    paramMapOf(key1, value1, key2, value2, key3, value3, key4, value4, key5, value5)
