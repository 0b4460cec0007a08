package unnamed


import androidx.collection.IntSet
/**
 * One shared instance with capacity 0. emptyIntSet and emptySet both return this same object.
 */
private val EMPTY: IntHashSet = IntHashSet(0)

/**
 * A shared zero-length array has no slots to change, so it can be handed out without copying.
 */
val EMPTY_INT_ARRAY: IntArray = IntArray(0)

/**
 * Returns the shared empty, read-only set.
 *
 */
fun emptyIntSet(): IntSet = EMPTY

/**
 * Returns the given hash codeValue [k] scrambled for better distribution across the hash table
 */
fun hashInt(k: Int): Int {
    // Int multiplication wraps on overflow. The xor folds the low 16 bits into the high half.
    // Example: hashInt(0) is 0.
    var h = k * -862048943
    h = h xor (h shl 16)
    return h
}

/**
 * Returns an empty, read-only set.
 *
 */
fun emptySet(): IntSet = EMPTY

/**
 * Returns a new, read-only set with only the given [element].
 *
 */
fun setOfOne(element: Int): IntSet = mutableSetOfOne(element)

/**
 * Returns a new, read-only set with only the given two integers
 *
 */
fun setOfTwo(element1: Int, element2: Int): IntSet = mutableSetOfTwo(element1, element2)

/**
 * Returns a new, read-only set with only the given three integers
 *
 */
fun setOfThree(element1: Int, element2: Int, element3: Int): IntSet =
        mutableSetOfThree(element1, element2, element3)

/**
 * Returns a new, read-only set with all the given integers
 *
 */
fun setOfVarargs(vararg elements: Int): IntSet =
        IntHashSet(elements.size).also { it.addAllArray(elements) }

/**
 * Returns a new, empty [IntHashSet]
 *
 */
fun newMutableIntSet(): IntHashSet =
        IntHashSet()


/**
 * Returns a new, mutable set with only the given [element].
 *
 */
fun mutableSetOfOne(element: Int): IntHashSet =
        IntHashSet(1).apply { insertElement(element) }


/**
 * Returns a new, mutable set with only the given two integers
 *
 */
fun mutableSetOfTwo(element1: Int, element2: Int): IntHashSet =
        IntHashSet(2).also {
            // Capacity is the exact number of elements passed in.
            it.insertElement(element1)
            it.insertElement(element2)
        }

/**
 * Returns a new, mutable set with only the given three integers
 *
 */
fun mutableSetOfThree(element1: Int, element2: Int, element3: Int): IntHashSet =
        IntHashSet(3).also {
            it.insertElement(element1)
            it.insertElement(element2)
            it.insertElement(element3)
        }
/**
 * Returns a new, mutable set with all the given integers
 *
 */
fun mutableSetOfVarargs(vararg elements: Int): IntHashSet =
        IntHashSet(elements.size).also { it.addAllArray(elements) }
