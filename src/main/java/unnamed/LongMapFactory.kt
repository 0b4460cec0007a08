/*
 * Builds maps from keys of type K to Long values. create returns a new LongValueMap on every call.
 * of1 to of5 and singleton to quint fill such a map with put calls in argument order; the first
 * set returns the mutable type and the second the ReadOnlyLongMap view. getEmpty and
 * getEmptyShared instead hand out the one shared EMPTY map.
 */
package unnamed

object LongMapFactory {

    /**
     * The unchecked cast lets the single LongValueMap<Any> serve every K, because generic types
     * are erased at run time.
     */
    fun <K> getEmpty(): ReadOnlyLongMap<K> {
        return EMPTY as ReadOnlyLongMap<K>
    }

    fun <K> create(): LongValueMap<K> {
        return LongValueMap()
    }

    fun <K> of1(
        key1: K,
        value1: Long
    ): LongValueMap<K> {
        // Each builder starts from create, so two calls never return the same map.
        return create<K>().apply {
            put(key1, value1)
        }
    }

    fun <K> of2(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long
    ): LongValueMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
        }
    }

    fun <K> of3(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long
    ): LongValueMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
            put(key3, value3)
        }
    }

    fun <K> of4(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long
    ): LongValueMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
            put(key3, value3)
            put(key4, value4)
        }
    }

    fun <K> of5(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long,
        key5: K,
        value5: Long
    ): LongValueMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
            put(key3, value3)
            put(key4, value4)
            put(key5, value5)
        }
    }

    /**
     * Only forwards to getEmpty, so it returns the same object.
     */
    fun <K> getEmptyShared(): ReadOnlyLongMap<K> {
        return getEmpty<K>()
    }

    fun <K> singleton(
        key1: K,
        value1: Long
    ): ReadOnlyLongMap<K> {
        // The object is a mutable LongValueMap; only the declared return type limits callers to
        // ReadOnlyLongMap.
        return create<K>().apply {
            put(key1, value1)
        }
    }

    fun <K> pair(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long
    ): ReadOnlyLongMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
        }
    }

    fun <K> triple(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long
    ): ReadOnlyLongMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
            put(key3, value3)
        }
    }

    fun <K> quad(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long
    ): ReadOnlyLongMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
            put(key3, value3)
            put(key4, value4)
        }
    }

    fun <K> quint(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long,
        key5: K,
        value5: Long
    ): ReadOnlyLongMap<K> {
        return create<K>().apply {
            put(key1, value1)
            put(key2, value2)
            put(key3, value3)
            put(key4, value4)
            put(key5, value5)
        }
    }

    /**
     * Built once with the argument 0 when the object initializes; JvmField exposes it to Java as a
     * static field.
     */
    @JvmField
    val EMPTY: LongValueMap<Any> = LongValueMap(0)
}
