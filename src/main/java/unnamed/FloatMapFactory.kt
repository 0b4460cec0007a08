package unnamed

/**
 * Shared empty map returned by [emptyMutableMap] and [emptyMap].
 */
@JvmField
public val EMPTY: djc<Any?> = djc(0)

/**
 * Returns an empty read-only map of specified type with default implementation.
 */
@Suppress("UNCHECKED_CAST")
public inline fun <K> emptyMutableMap(): y8d<K> = EMPTY as y8d<K>

/**
 * Returns a new empty [djc].
 */
public inline fun <K> newMutableMap(): djc<K> = djc()

/**
 * Returns a new [djc] with a single [key1]/[value1].
 */
public inline fun <K> newMapOf1(key1: K, value1: Float): djc<K> =
        djc<K>().apply {
            // Being public inline, these bodies are copied into callers; changes reach them only
            // when the callers are recompiled.
            l0(key1, value1)
        }

/**
 * Returns a new [djc] with two initial [key1]/[value1]
 * and [key2]/[value2] mapped.
 */
public inline fun <K> newMapOf2(
        key1: K, value1: Float,
        key2: K, value2: Float
): djc<K> =
        djc<K>().apply {
            // Each call builds a new djc, never the shared EMPTY. Pairs go to l0 in argument
            // order, so duplicate keys follow how l0 treats the later one.
            l0(key1, value1)
            l0(key2, value2)
        }

/**
 * Returns a new [djc] with three initial [key1]/[value1],
 * [key2]/[value2] and [key3]/[value3] mapped.
 */
public inline fun <K> newMapOf3(
        key1: K, value1: Float,
        key2: K, value2: Float,
        key3: K, value3: Float
): djc<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
            l0(key3, value3)
        }

/**
 * Returns a new [djc] with four initial [key1]/[value1],
 * [key2]/[value2], [key3]/[value3] and [key4]/[value4] mapped.
 */
public inline fun <K> newMapOf4(
        key1: K, value1: Float,
        key2: K, value2: Float,
        key3: K, value3: Float,
        key4: K, value4: Float
): djc<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
            l0(key3, value3)
            l0(key4, value4)
        }

/**
 * Returns a new [djc] with five initial [key1]/[value1],
 * [key2]/[value2], [key3]/[value3], [key4]/[value4] and
 * [key5]/[value5] mapped.
 */
public inline fun <K> newMapOf5(
        key1: K, value1: Float,
        key2: K, value2: Float,
        key3: K, value3: Float,
        key4: K, value4: Float,
        key5: K, value5: Float
): djc<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
            l0(key3, value3)
            l0(key4, value4)
            l0(key5, value5)
        }

/**
 * Returns an empty read-only map of specified type with default implementation.
 */
@Suppress("UNCHECKED_CAST")
public inline fun <K> emptyMap(): y8d<K> = EMPTY as y8d<K>

/**
 * Returns a new read-only map with a single [key1]/[value1].
 */
public inline fun <K> mapOf1(key1: K, value1: Float): y8d<K> =
        djc<K>().apply {
            // The object is built exactly as in newMapOf1; only the declared y8d type differs.
            l0(key1, value1)
        }

/**
 * Returns a new read-only map with two initial [key1]/[value1]
 * and [key2]/[value2] mapped.
 */
public inline fun <K> mapOf2(
        key1: K, value1: Float,
        key2: K, value2: Float
): y8d<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
        }

/**
 * Returns a new read-only map with three initial [key1]/[value1],
 * [key2]/[value2] and [key3]/[value3] mapped.
 */
public inline fun <K> mapOf3(
        key1: K, value1: Float,
        key2: K, value2: Float,
        key3: K, value3: Float
): y8d<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
            l0(key3, value3)
        }

/**
 * Returns a new read-only map with four initial [key1]/[value1],
 * [key2]/[value2], [key3]/[value3] and [key4]/[value4] mapped.
 */
public inline fun <K> mapOf4(
        key1: K, value1: Float,
        key2: K, value2: Float,
        key3: K, value3: Float,
        key4: K, value4: Float
): y8d<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
            l0(key3, value3)
            l0(key4, value4)
        }

/**
 * Returns a new read-only map with five initial [key1]/[value1],
 * [key2]/[value2], [key3]/[value3], [key4]/[value4] and
 * [key5]/[value5] mapped.
 */
public inline fun <K> mapOf5(
        key1: K, value1: Float,
        key2: K, value2: Float,
        key3: K, value3: Float,
        key4: K, value4: Float,
        key5: K, value5: Float
): y8d<K> =
        djc<K>().apply {
            l0(key1, value1)
            l0(key2, value2)
            l0(key3, value3)
            l0(key4, value4)
            l0(key5, value5)
        }
