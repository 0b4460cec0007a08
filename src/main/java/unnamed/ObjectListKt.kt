package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList

/**
 * A single zero-length array shared by all users.
 */
val EmptyArray: Array<Any?> = emptyArray()


internal fun List<*>.checkElementIndex(index: Int): Unit = checkIndexBounds(index)

/** Checks that [fromIndex] is not greater than [toIndex] and that both are in the range of [0..size]. **/
internal fun List<*>.checkRange(fromIndex: Int, toIndex: Int): Unit = checkRangeBounds(fromIndex, toIndex)


/**
 * Valid indices run from 0 until size. Any other index throws IndexOutOfBoundsException.
 */
private fun List<*>.checkIndexBounds(index: Int) {
    val size: Int = size
    if (index !in 0 until size) throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
}
/**
 * The checks run in this order. toIndex may equal size because it is exclusive. For size 3, (3, 3)
 * passes, while (2, 1), (-1, 0) and (0, 4) all throw.
 */
private fun List<*>.checkRangeBounds(fromIndex: Int, toIndex: Int) {
    val size: Int = size
    if (fromIndex > toIndex) throw IndexOutOfBoundsException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
}

/**
 * One capacity-0 instance is shared by objectListOf() and emptyObjectList(). Their unchecked casts
 * to ObjectList<E> hold only while it stays empty.
 */
internal val EMPTY_OBJECT_LIST: ObjectList<Any?> = MutableObjectList<Any?>(0)

/**
 * Returns the shared empty [ObjectList].
 */
internal fun <E> objectListOf(): ObjectList<E> = EMPTY_OBJECT_LIST as ObjectList<E>

/**
 * Creates a [MutableObjectList] holding the elements specified.
 */
fun <E> mutableObjectListOf(vararg elements: E): MutableObjectList<E> =
    MutableObjectList<E>(elements.size).apply {
        addAll(elements.asList())
    }

/**
 * Creates an empty [MutableObjectList] with the default capacity.
 */
fun <E> mutableObjectListOf(): MutableObjectList<E> = MutableObjectList()

/**
 * Returns the shared empty [ObjectList].
 */
internal fun <E> emptyObjectList(): ObjectList<E> = EMPTY_OBJECT_LIST as ObjectList<E>

/**
 * Returns a new [MutableObjectList] with one element.
 */
internal fun <E> objectListOf1(element1: E): MutableObjectList<E> = MutableObjectList<E>(1).apply { add(element1) }

/**
 * Returns a new [MutableObjectList] with two elements.
 */
internal fun <E> objectListOf2(element1: E, element2: E): MutableObjectList<E> =
    MutableObjectList<E>(2).apply { add(element1); add(element2) }

/**
 * Returns a new [MutableObjectList] with three elements.
 */
internal fun <E> objectListOf3(element1: E, element2: E, element3: E): MutableObjectList<E> =
    MutableObjectList<E>(3).apply { add(element1); add(element2); add(element3) }

/**
 * Returns a new [ObjectList] with the elements specified.
 */
internal fun <E> objectListOf(vararg elements: E): ObjectList<E> =
    MutableObjectList<E>(elements.size).apply { addAll(elements.asList()) }

/**
 * Returns a new [ObjectList] with one element.
 */
internal fun <E> objectListOfOne(element1: E): ObjectList<E> = objectListOf1(element1)

/**
 * Returns a new [ObjectList] with two elements.
 */
internal fun <E> objectListOfTwo(element1: E, element2: E): ObjectList<E> = objectListOf2(element1, element2)

/**
 * Returns a new [ObjectList] with three elements.
 */
internal fun <E> objectListOfThree(element1: E, element2: E, element3: E): ObjectList<E> = objectListOf3(element1, element2, element3)
