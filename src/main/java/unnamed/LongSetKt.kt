package unnamed

internal val EMPTY_LONG_ARRAY: LongArray = longArrayOf()

/**
 * Returns the shared empty [LongScatterSet].
 */
internal fun getEmptyLongSet(): LongScatterSet {
    // Every call returns the same instance, which getEmptySet also returns. It is mutable
    // underneath, so anything added to it would be visible to all callers.
    return EMPTY_SCATTER_SET
}

/**
 * Spreads the bits of the key's hash code.
 */
fun hashLong(k: Long): Int {
    // Long.hashCode folds the high 32 bits into the low ones. The product wraps silently on
    // overflow, and the xor mixes its low 16 bits into the high half. A key of 0 hashes to 0.
    val hash = k.hashCode() * -862048943
    return hash xor (hash shl 16)
}

/**
 * Returns a new [LongScatterSet] with only one element.
 */
fun longSetOf(element: Long): LongScatterSet = mutableLongSetOf(element)

/**
 * Returns a new [LongScatterSet] with two elements.
 */
fun longSetOf(element1: Long, element2: Long): LongScatterSet = mutableLongSetOf(element1, element2)

/**
 * Returns a new [LongScatterSet] with three elements.
 */
fun longSetOf(element1: Long, element2: Long, element3: Long): LongScatterSet =
    mutableLongSetOf(element1, element2, element3)

/**
 * Returns a new [LongScatterSet] with 0 or more elements.
 *
 * @see MutableLongScatterSet
 */
fun longSetOf(vararg elements: Long): LongScatterSet = MutableLongScatterSet(elements.size).apply {
    // Duplicate values collapse, so the set can hold fewer elements than were passed.
    addAll(elements)
}

/**
 * Returns a new empty [MutableLongScatterSet] with the default capacity.
 *
 * @see MutableLongScatterSet
 */
fun mutableLongSet(): MutableLongScatterSet = MutableLongScatterSet()

/**
 * Returns a new [MutableLongScatterSet] with only one element.
 *
 * @see MutableLongScatterSet
 */
fun mutableLongSetOf(element: Long): MutableLongScatterSet = MutableLongScatterSet(1).apply {
    add(element)
}

/**
 * Returns a new [MutableLongScatterSet] with 2 elements.
 *
 * @see MutableLongScatterSet
 */
fun mutableLongSetOf(element1: Long, element2: Long): MutableLongScatterSet =
    MutableLongScatterSet(2).apply {
        // Duplicates collapse here too: mutableLongSetOf(1, 1) has size 1.
        add(element1)
        add(element2)
    }

/**
 * Returns a new [MutableLongScatterSet] with 3 elements.
 *
 * @see MutableLongScatterSet
 */
fun mutableLongSetOf(element1: Long, element2: Long, element3: Long): MutableLongScatterSet =
    MutableLongScatterSet(3).apply {
        add(element1)
        add(element2)
        add(element3)
    }

/**
 * Returns a new [MutableLongScatterSet] with 0 or more elements.
 *
 * @see MutableLongScatterSet
 */
fun mutableLongSetOf(vararg elements: Long): MutableLongScatterSet =
    MutableLongScatterSet(elements.size).apply {
        addAll(elements)
    }

/**
 * Top-level properties are initialized when this file's class loads, before any function here can
 * run. Declaring this after its users is therefore harmless.
 */
private val EMPTY_SCATTER_SET: MutableLongScatterSet = MutableLongScatterSet(0)

/**
 * Returns the shared empty [LongScatterSet].
 */
fun getEmptySet(): LongScatterSet = EMPTY_SCATTER_SET
