/*
 * Builds FloatVector values. The inline vectorOf overloads for one to three elements forward to
 * createVector1, createVector2 and createVector3. Those allocate a MutableFloatVector with exactly
 * the needed capacity and add the elements in argument order. The vararg forms copy the whole
 * array with addAll. A request for an empty vector returns the single shared EMPTY instance
 * instead of allocating.
 */
package unnamed

fun emptyVector(): FloatVector {
    return EMPTY
}

fun vectorOf(): FloatVector {
    return EMPTY
}

inline fun vectorOf(
    element: Float
): FloatVector {
    return createVector1(element)
}

inline fun vectorOf(
    element1: Float,
    element2: Float
): FloatVector {
    return createVector2(
        element1 = element1,
        element2 = element2
    )
}

inline fun vectorOf(
    element1: Float,
    element2: Float,
    element3: Float
): FloatVector {
    return createVector3(
        element1 = element1,
        element2 = element2,
        element3 = element3
    )
}

fun vectorOf(
    vararg elements: Float
): FloatVector {
    val vector = MutableFloatVector(capacity = elements.size)
    vector.addAll(elements)
    return vector
}

/**
 * One shared zero-capacity instance, returned by both emptyVector() and the no-argument
 * vectorOf().
 */
val EMPTY: MutableFloatVector =
    MutableFloatVector(capacity = 0)

/**
 * Unlike EMPTY, this returns a fresh vector with MutableFloatVector's default capacity on every
 * call.
 */
inline fun createEmptyVector(): MutableFloatVector {
    return MutableFloatVector()
}

fun createVector1(
    element1: Float
): MutableFloatVector {
    val vector = MutableFloatVector(capacity = 1)
    vector.add(element1)
    return vector
}

fun createVector2(
    element1: Float, element2: Float
): MutableFloatVector {
    val vector = MutableFloatVector(capacity = 2)
    vector.add(element1)
    vector.add(element2)
    return vector
}

fun createVector3(
    element1: Float,
    element2: Float,
    element3: Float
): MutableFloatVector {
    val vector = MutableFloatVector(capacity = 3)
    vector.add(element1)
    vector.add(element2)
    vector.add(element3)
    return vector
}

fun createVectorOfAll(
    vararg elements: Float
): MutableFloatVector {
    val vector = MutableFloatVector(capacity = elements.size)
    vector.addAll(elements)
    return vector
}

// Multiplies the float's hash by a mixing constant, then folds the low bits upward
fun hashFloat(
    value: Float
): Int {
    // The multiply wraps as Int arithmetic. For example, 0f hashes to 0 because its bit pattern is
    // zero, while -0f gives a nonzero hash.
    return (value.hashCode() * 0xcc9e2d51.toInt())
        .let { it xor (it shl 16) }
}

val EMPTY_ARRAY =
    FloatArray(0)
